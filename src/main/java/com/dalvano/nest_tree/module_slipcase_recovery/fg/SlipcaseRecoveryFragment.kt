/*
 * Fragment for the recovery tab that lists a short FAQ, shows an optional activity banner and
 * starts the book recovery flow. loadData asks the presenter for the FAQ list only when a user
 * access token exists, and always asks for recycle activities. The presenter's answers come back
 * through showFaqList and showActivities, which fill the adapter and the banner. The scan-code
 * click and an RxDataEvent with code 22005 both go through startBookRecovery. The rule text opens
 * the common problems page, and the title bar's right action opens the user's own recovery page.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.fg

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_recovery.R
import com.dalvano.nest_tree.module_slipcase_recovery.act.BookRecoveryActivity
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.SlipcaseRecoveryAdapter
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.FgSlipcaseRecoveryBinding
import com.dalvano.nest_tree.module_slipcase_recovery.impl.SlipcaseRecoveryViewImpl
import com.dalvano.nest_tree.module_slipcase_recovery.presenter.SlipcaseRecoveryPresenter
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@Route(path = "/recovery/SlipcaseRecoveryFragment")
class SlipcaseRecoveryFragment :
    AppTitleFragment<FgSlipcaseRecoveryBinding, SlipcaseRecoveryPresenter>(),
    SlipcaseRecoveryViewImpl {

    /**
     * Created only in initRecyclerView, together with adapter, so both stay null while no access
     * token was present when loadData ran.
     */
    private var faqList: ArrayList<FaqListBean>? = null

    private var adapter: SlipcaseRecoveryAdapter? = null

    var pending = false

    private fun initRecyclerView() {
        faqList = arrayListOf()
        // The adapter is built with the same list field that showFaqList later fills and hands
        // back through setList.
        adapter = SlipcaseRecoveryAdapter(faqList)
        mBaseBinding!!.recyclerFaqlist.layoutManager = LinearLayoutManager(attachActivity)
        mBaseBinding!!.recyclerFaqlist.adapter = adapter

    }

    /*进入回收流程*/
    private fun startBookRecovery() {
        // Stores "isJoin" as true before opening BookRecoveryActivity, so every path into the
        // recovery screen sets the flag first.
        PsqSavePreference.putBoolean("isJoin", true)
        startActivityClass(BookRecoveryActivity::class.java)
    }

    override fun initView() {
        // The banner starts hidden and becomes visible only when showActivities finds an entry
        // equal to "2".
        mBaseBinding!!.ivRecyclingActivities.visibility = View.GONE
        setClickViews(
            mBaseBinding!!.tvMoreRule,
            mBaseBinding!!.tvScanCode
        )
        // The integer resource is treated as dp and converted to pixels with the screen density,
        // e.g. a value of 20 at density 3.0 gives 60 px of horizontal padding.
        mBaseBinding!!.titleBar.setChildPaddingHorizontal(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                attachActivity.resources.displayMetrics
            ).toInt()
        )

    }

    /**
     * Relies on loadData having called initRecyclerView; the list and adapter are dereferenced
     * with !! and throw if the token check failed.
     */
    override fun showFaqList(faqListBean: ArrayList<FaqListBean>) {
        /*只显示前两条常见问题*/
        for (i in 0 until minOf(2, faqListBean.size)) {
            // Copies id, title and content into a new FaqListBean with false as the last argument;
            // 5 entries give 2 rows, 1 gives 1, and an empty input adds nothing. New rows are
            // appended to whatever the list already holds.
            faqList!!.add(
                FaqListBean(
                    faqListBean[i].id, faqListBean[i].title, faqListBean[i].content, false
                )
            )
        }
        adapter!!.setList(faqList)

    }

    @CheckLogin
    override fun onStartLazyLoad(first: Boolean) {
        super.onStartLazyLoad(first)

    }

    override fun createPresenter(): SlipcaseRecoveryPresenter {
        return SlipcaseRecoveryPresenter(attachActivity)
    }

    override fun loadData() {
        // Without a token the FAQ list is neither set up nor requested, but the activities request
        // below still runs.
        if (AppGlobal.SlipcaseGlobal().getUserAccessToken() != null) {

            initRecyclerView()
            presenter!!.faqlist("1")
        }

        presenter!!.getRecycleActivities()

    }

    override fun showActivities(b: List<RecyActivityEntiy>?) {
        // A null or empty result leaves the banner hidden.
        if (b == null || b.isEmpty()) {
            return
        }

        // Only the first activity is read; each "2" in its activity_entr shows the banner, loads
        // suspend_img and sets the click listener.
        for (s in b[0].activity_entr) {
            if (s == "2") {
                mBaseBinding!!.ivRecyclingActivities.visibility = View.VISIBLE
                // Crops the image to the view, then rounds its corners by 8 dp, e.g. 16 px at
                // density 2.0.
                GlideApp.with(requireContext()).asBitmap().load(b[0].suspend_img).transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f,
                                requireContext().resources.displayMetrics
                            ).toInt()
                        )
                    )
                )
                    .into(mBaseBinding!!.ivRecyclingActivities)
                mBaseBinding!!.ivRecyclingActivities.setOnClickListener {
                    val bundle = BundleAction.EMPTY_BUNDLE
                    // The shared BundleAction.EMPTY_BUNDLE is used as is, and the !! throws if it is
                    // null. The activity id is passed as a string under "act_id".
                    bundle!!.putString("act_id", b[0].id.toString())
                    // Opens the web view route with the bundle that carries the activity id.
                    NAV.openFromActivityWithBundle(
                        getContext() as AppCompatActivity,
                        "/home/webViewActivity",
                        0,
                        0,
                        bundle
                    )
                }

            }
        }

    }

    override fun onClick(view: View) {
        // Matches the clicked view against the two views registered in initView; any other view
        // does nothing.
        when (view) {
            mBaseBinding!!.tvMoreRule -> {
                NAV.open(attachActivity, "/recovery/CommonProblemActivity")
            }
            mBaseBinding!!.tvScanCode -> {
                startBookRecovery()

            }

        }

    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)

        when (event) {
            is RxDataEvent -> {
                // Only code 22005 starts recovery; other RxDataEvents and other event types are
                // left to the base handler.
                if (event.code == 22005) {
                    startBookRecovery()

                }

            }

        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRightClick(view: View) {
        // The title bar's right action opens the user's recovery records page.
        NAV.navigate("/mine/MyRecoveryActivity")
    }

    /**
     * Inverts the base class default instead of returning a constant.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return !super.isImmersionBarEnabled()
    }

    /** No base class asks this; the tab shows no loading page. */
    fun isLoadingDisabled(): Boolean {
        return true
    }
}
