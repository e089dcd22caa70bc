/*
 * Shows the user's books in a pull-to-refresh grid, with a title-bar menu that opens the camera,
 * book search and book management screens. Loads start from lazyLoad, onResumeLazyLoad or
 * onRefresh, and each calls the presenter's loadBookList. Results come back through showBookList
 * or onLoadFailed, which put a null at index 0 of bookList, hand the list to the adapter and end
 * the refresh. The loaded flag is shared state: the first result swaps the loading view for
 * content, and resume reloads only after that.
 */
package com.dalvano.nest_tree.module_slipcase_note.fg

import android.Manifest
import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.service.note.AddNoteService
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.AnimAction
import com.dalvano.nest_tree.lib_base.pop.BasePopupWindow
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_dialog.ListPopup
import com.dalvano.nest_tree.module_slipcase_note.R
import com.dalvano.nest_tree.module_slipcase_note.ad.SlipcaseNoteAdapter
import com.dalvano.nest_tree.module_slipcase_note.databinding.FgSlipcaseNoteBinding
import com.dalvano.nest_tree.module_slipcase_note.impl.SlipcaseNoteImpl
import com.dalvano.nest_tree.module_slipcase_note.presenter.SlipcaseNotePresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Registered under this router path so other modules can open it by path.
 */
@Route(path = "/note/SlipcaseNoteFragment")
class SlipcaseNoteFragment :
    AppTitleFragment<FgSlipcaseNoteBinding, SlipcaseNotePresenter<*>?>(),
    SlipcaseNoteImpl, OnRefreshListener {
    var adapter: SlipcaseNoteAdapter?=null
    /**
     * Stays false until the first showBookList or onLoadFailed, and decides whether the loading
     * view, the one-time showContent and resume reloads happen.
     */
    private var loaded = false
    private var addNoteService: AddNoteService?=null
    var items: List<Any> = ArrayList()
    var intent = Intent()
    private var bookInfos: List<BookInfoEntiy> = ArrayList<BookInfoEntiy>()
    /**
     * List the adapter shows; after any result, index 0 is null and books follow.
     */
    private var bookList: MutableList<BookInfoEntiy?> = ArrayList()
    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * Returns the opposite of the base class default.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return !super.isImmersionBarEnabled()
    }

    /**
     * Returns the opposite of the base class lazy-load default, just as the immersion setting
     * above does.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return !super.isLazyLoadEnabled()
    }

    override fun createPresenter(): SlipcaseNotePresenter<SlipcaseNoteImpl>? {
        return SlipcaseNotePresenter()
    }

    override fun initView() {
        // The integer resource is read as dp and converted to pixels for the title bar's
        // horizontal child padding.
        mBaseBinding!!.titleBar.setChildPaddingHorizontal(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                attachActivity.resources.displayMetrics
            ).toInt()
        )
        // The view can be rebuilt while the fragment instance lives on; the adapter is kept and
        // each new recycler and refresh layout is set up again.
        if (adapter == null) {
            adapter = SlipcaseNoteAdapter()
        }
        run {
            // The grid's column count comes from an integer resource.
            mBaseBinding!!.includeSlipcaseNote.commonRecy.setLayoutManager(GridLayoutManager(attachActivity,
                ResLoaderUtils.getInteger(R.integer.number_3)))
            mBaseBinding!!.includeSlipcaseNote.commonRecy.setAdapter(adapter)
            // The same dp value is converted to pixels for both horizontal and vertical spacing
            // between cells.
            mBaseBinding!!.includeSlipcaseNote.commonRecy.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(attachActivity)
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_12).toFloat(),
                            getResources().getDisplayMetrics()
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_12).toFloat(),
                            getResources().getDisplayMetrics()
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
            // Only pull-to-refresh is enabled, and it calls onRefresh on this fragment.
            mBaseBinding!!.includeSlipcaseNote.commonRefreshLayout.setEnableLoadMore(false)
            mBaseBinding!!.includeSlipcaseNote.commonRefreshLayout.setOnRefreshListener(this)
        }
    }

    /**
     * The annotation names the camera permission, which the camera route opened below relies on.
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    fun initPicture() {
        NAV.openWithTransition(attachActivity, "/add_note/CameraActivity", R.anim.top_in_window, R.anim.top_out_window)
    }

    @SingleClick
    override fun onRightClick(view: View?) {
        // The -20 and -50 dp offsets become pixels that shift the popup left and up from the
        // anchor view. onSelected matches the labels by string, so they must stay identical in
        // setList and in the when.
        ListPopup.Builder(attachActivity, false, 0, 0)
            .setList("添加笔记", "添加书籍", "书籍管理")
            .setXOffset(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -20f,
                    getResources().getDisplayMetrics()
                ).toInt()
            )
            .setYOffset(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -50f,
                    getResources().getDisplayMetrics()
                ).toInt()
            )
            .addOnShowListener { }
            .addOnDismissListener { }
            .setAnimStyle(AnimAction.SCALE_ANIM)
            .setListener(object : ListPopup.OnListener<String?> {
                override fun onSelected(popupWindow: BasePopupWindow?, position: Int, data: String?) {
                    // A label with no matching branch does nothing.
                    when (data) {
                        "添加笔记" -> initPicture()
                        "添加书籍" -> NAV.openWithTransition(
                            attachActivity,
                            "/add_note/NoteSearchActivity",
                            R.anim.top_in_window,
                            R.anim.top_out_window
                        )
                        "书籍管理" -> NAV.openWithTransition(
                            attachActivity,
                            "/add_note/NoteBookManagerActivity",
                            R.anim.top_in_window,
                            R.anim.top_out_window
                        )
                    }
                }
            })
            .showAsDropDown(view)
    }

    /**
     * Either branch leaves only the placeholder. On a first failure bookList is still empty, so it
     * becomes [null]. On a later failure, a list of [null, b1, b2] is cleared and becomes [null],
     * so stale books disappear.
     */
    override fun onLoadFailed() {
        if (!loaded) {
            showContent()
            // Leading null entry serves as a placeholder item
            bookList.add(0, null)
            adapter!!.setList(bookList)
            loaded = true
        } else {
            bookList.clear()
            bookList.add(0, null)
            adapter!!.setList(bookList)
        }
        // Stops the refresh spinner, which onRefresh may have started.
        mBaseBinding!!.includeSlipcaseNote.commonRefreshLayout.finishRefresh(true)
    }

    /**
     * The annotation adds a login check before the base lazy-load start runs.
     */
    @CheckLogin
    override fun onStartLazyLoad(first: Boolean) {
        super.onStartLazyLoad(first)
    }

    /**
     * Before the first result, lazyLoad drives loading, so resume adds no second request.
     */
    override fun onResumeLazyLoad() {
        if (loaded) {
            presenter!!.loadBookList()
        }
    }

    override fun lazyLoad() {
        // The loading view is shown until the first result, and showBookList or onLoadFailed
        // replaces it on that result.
        if (!loaded) showLoading(view)
        presenter!!.loadBookList()
    }

    /**
     * Reuses the normal load; showBookList or onLoadFailed stops the spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter!!.loadBookList()
    }

    /**
     * The presenter's list object becomes bookList and gets a null inserted into it. For example,
     * [a, b] becomes [null, a, b], and the grid then shows three cells.
     */
    override fun showBookList(racklist: MutableList<BookInfoEntiy?>) {
        if (!loaded) {
            showContent()
            loaded = true
        }
        // Empties the previous list object before the reference moves to racklist.
        if (bookList.size != 0) {
            bookList.clear()
        }
        bookList = racklist
        bookList.add(0, null)
        mBaseBinding!!.includeSlipcaseNote.commonRefreshLayout.finishRefresh(true)
        adapter!!.setList(bookList)
    }

}
