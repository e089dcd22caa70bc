/*
 * Screen where the user gives reasons for asking to have a book recovered, from a list of
 * checkable reasons and a free-text box. On submit, the typed text and the ticked reasons become
 * one string. initData asks the presenter to load the list. showRecoveryError fills the adapter
 * with any list it is given. The value read under "isbn" is sent with the reason text through
 * submitFeedback. The submit button's background switches between two drawables as the adapter or
 * the text box reports a count.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.act

import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.SearchBookBean
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.module_slipcase_recovery.R
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.ApplyBookAdapter
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.ActivityApplyBookBinding
import com.dalvano.nest_tree.module_slipcase_recovery.impl.BookRecoveryViewImpl
import com.dalvano.nest_tree.module_slipcase_recovery.presenter.BookRecoveryPresent
import com.dalvano.nest_tree.widget_ui.edit.CountEditText
import com.hjq.toast.ToastUtils

class ApplyBookAct :
    AppActivity<ActivityApplyBookBinding, BookRecoveryPresent>(),
    BookRecoveryViewImpl {
    /**
     * Read in initView. It is lateinit, so the submit click relies on initView having run first.
     */
    private lateinit var mIsBn: String
    /**
     * Built on first use in initView. showRecoveryError and the submit handler share this one
     * instance.
     */
    private val adapter: ApplyBookAdapter by lazy {
        ApplyBookAdapter()
    }

    /**
     * This method and the next return the opposite of the base class defaults for the status bar
     * and its font.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun createPresenter(): BookRecoveryPresent {
        return BookRecoveryPresent(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_book
    }

    fun getLoadingViewId(): Int {
        return 0
    }

    override fun initData() {
        presenter.loadBookList()
    }

    override fun initView() {
        titleBar.setTitle("申请回收")
        mIsBn = getString("isbn")
        val rvApplyCause = mViewBinding.rvApplyCause
        rvApplyCause.layoutManager = LinearLayoutManager(this)
        rvApplyCause.adapter = adapter
        // Two spans on one TextView: a larger dark label followed by a smaller, lighter note.
        SpannableStringUtils.builder(mViewBinding.tvApplyCause)
            .append("申请原因")
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_181818))
            .setFontSize(16, true)
            .append("（可多选）")
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_D2D2D2))
            .setFontSize(12, true)
            .create()

        mViewBinding.tvSubmit.setOnClickListener {
            val inputText = mViewBinding.etInputContent.text.toString().trim()
            // Typed text and the comma-joined checked reasons are joined with a comma when both
            // are present, e.g. "torn" + "Stained,Missing" gives "torn,Stained,Missing".
            val selectedReasons = adapter.getSelectedReasons()
            val text = if (!TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(selectedReasons)) {
                inputText + "," + selectedReasons
            } else {
                inputText + selectedReasons
            }
            // Empty only when nothing was typed and nothing was ticked, because trim makes
            // whitespace-only input empty.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("请勾选或者输入申请原因")
                return@setOnClickListener
            }
            presenter.submitFeedback(mIsBn,text)
        }

        adapter.setOnItemClickCallBack(object : ApplyBookAdapter.OnItemClickCallBack {
            override fun onSelectionChanged(count: Int) {
                // The adapter sends 1 when at least one reason is ticked and 0 otherwise. This
                // listener and the text listener each set the background from their own input
                // only, so the latest event decides the colour.
                if (count == 1){
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_corner_6dp_color_18)
                }else {
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_corner_6dp_color_d2)
                }
            }
        })

        mViewBinding.etInputContent.setOnCallbackListener(object :
            CountEditText.OnTextChangedCallback {
            override fun onHasInput(count: Int) {
                // Only a count of exactly 1 selects the _18 drawable, and any other value selects
                // _d2.
                if (count == 1){
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_corner_6dp_color_18)
                }else {
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_corner_6dp_color_d2)
                }
            }
        })

    }

    override fun showLoading() {

    }


    override fun showMessage(string: String?) {

    }


    override fun showRecoveryError(respond: Any?) {
        // Only an ArrayList replaces the adapter's rows, and any other response is ignored. The
        // adapter's checked flags are keyed by position and are not cleared here, so earlier ticks
        // stay on the same positions.
        if (respond is ArrayList<*>){
            adapter.setNewInstance(respond as MutableList<String>)
        }
    }

    override fun showSearchBook(searchBookBean: SearchBookBean?) {

    }

    override fun showComputedProfit(recoveryComputeProfitBean: RecoveryComputeProfitBean?) {

    }

    override fun onResponse(response: Any, reqId: Int) {
    }
}
