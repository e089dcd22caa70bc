/*
 * Shows one book's notes as a paged list under a collapsing header that holds the book's cover and
 * details. initData asks the presenter for the first page, and the presenter answers through
 * showNoteDetail: page 1 replaces the list and any later page is appended. The refreshing flag
 * decides what nextPageIndex returns, so pull-to-refresh, onResume and event 2002 all reload from
 * page 1, while load-more steps forward. A deletion goes from the adapter's callback to the
 * presenter and comes back through onNoteDeleted(). The scroll and app-bar listeners share the
 * collapsed, atTop, atBottom and fabHidden flags, which decide when the floating camera button is
 * shown.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.Manifest
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AnimatorUtil
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteDeatilAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteDeatilsBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteDeatilImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.NoteDeatilPresenter
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

import kotlin.jvm.JvmField

/**
 * ARouter opens this screen by this path, and the caller passes the book under the key on
 * bookInfo.
 */
@Route(path = "/add_note/NoteDeatilActivity")
class NoteDeatilActivity : AppActivity<ActNoteDeatilsBinding, NoteDeatilPresenter>()
    , NoteDeatilImpl, OnRefreshListener, NoteDeatilAdapter.CallBackDeleteListener {


    /**
     * Injected by ARouter before initData runs; initData, the reload paths and the load-more
     * listener dereference it with !!, so a caller that omits it makes them throw.
     */
    @JvmField
    @Autowired(name = "slipcase_add_note_to_deatils")
    var bookInfo: BookInfoEntiy? = null


    private var refreshing: Boolean = false //是否下拉刷新
    /**
     * Holds the last page number requested. It starts at 0, so the first nextPageIndex call
     * returns 1.
     */
    private var pageIndex: Int = 0
    private var adapter: NoteDeatilAdapter? = null
    /**
     * Becomes true only once the first page has been shown. It separates the first fill from later
     * reloads, and it stops onResume from loading while that first page is still pending.
     */
    private var loaded = false //首次加载标志
    private var noteBean: NoteBookDeatilsEntiy.NoteBean? = null
    private var fabHidden = false
    private var atBottom = false
    private var atTop = false
    private var collapsed = false
    private var resetPending = false //复位标志，为 true 时重新设置列表数据
    /**
     * Holds -1 until a delete is started.
     */
    private var selectedPosition = -1 //选择删除笔记的条目


    override fun getLayoutId(): Int = R.layout.act_note_deatils

    override fun initData() {
        showLoading()
        // The request is sent before the header fields are filled in. The reply arrives later
        // through showNoteDetail, which ends the loading state through showContent.
        presenter!!.loadNoteDetail(bookInfo!!.book_id, nextPageIndex())
        mViewBinding!!.tvBookName.text = bookInfo!!.book_name
        mViewBinding!!.tvBookAuthor.text = bookInfo!!.author_name
        mViewBinding!!.tvBookPress.text = bookInfo!!.press
        mViewBinding!!.tvBookPubDate.text = bookInfo!!.publish_year.plus(" 出版")
        // SIZE_ORIGINAL makes Glide decode the cover at its source size. The 4 dp corner radius is
        // converted to pixels for RoundedCorners.
        val requestOptions: RequestOptions = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        GlideApp.with(ContextProvider.getInstance().getAppContext()).applyDefaultRequestOptions(requestOptions)
            .load(bookInfo!!.book_pic).transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                        resources.displayMetrics
                    ).toInt()
                )
            ).into(mViewBinding!!.ivBookConver)

    }

    override fun createPresenter(): NoteDeatilPresenter = NoteDeatilPresenter()


    /**
     * Called by the presenter with one page of results.
     */
    override fun showNoteDetail(notebean: NoteBookDeatilsEntiy.NoteBean) {
        if (this.noteBean != null) {
            this.noteBean = null
        }
        this.noteBean = notebean

        // refreshing is not cleared here. It stays true until the load-more listener clears it, so
        // later reloads keep asking for page 1.
        if (refreshing) {
            mViewBinding!!.commonRefreshLayout.finishRefresh(true)
        }

        // A missing current_page counts as 0, so that reply is appended like any page after the
        // first. Example: current_page 3 adds its rows to the end and re-enables load-more.
        if ((noteBean?.current_page ?: 0) != 1) {
            adapter!!.addData(noteBean?.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else {
            // The title shows the total across all pages, for example 42 followed by the 条笔记
            // suffix, and it is only updated on page 1.
            this.title = noteBean?.total.toString().plus("条笔记")
            if (!loaded) {
                showContent()
                loaded = true
                adapter!!.setList(noteBean?.data)
                adapter!!.setNoteBookId(bookInfo?.book_id!!)
            } else {
                // resetPending is set only by onResume and by event 2002, and then the list data
                // is replaced. A plain pull-to-refresh also replaces the list data.
                if (resetPending) {
                    adapter!!.setList(noteBean?.data)
                    resetPending = false
                } else {
                    adapter!!.setList(noteBean?.data)
                }
            }

        }

        // Paging ends once the last row index reaches the total. For example, to 40 and total 40
        // ends load-more, and after one second the end call is repeated with true.
        if (noteBean!!.to != null && noteBean!!.to!! == noteBean!!.total) {
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({
                adapter!!.loadMoreModule.loadMoreEnd(true)
            }, 1000)
        }
    }

    /**
     * Called by the refresh layout on a pull-down. Setting refreshing first makes nextPageIndex
     * return 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        presenter!!.loadNoteDetail(bookInfo!!.book_id, nextPageIndex())
    }

    /***
     * 页码自增
     */
    fun nextPageIndex(): Int {
        // A refresh resets to 1, and any other call steps forward. Example: 0→1 on start, 1→2→3 on
        // load-more, back to 1 on refresh, then 2 on the next load-more, because that listener
        // clears refreshing.
        pageIndex = if (!refreshing) {
            pageIndex + 1
        } else {
            1
        }
        return pageIndex
    }


    /**
     * Adapter callback: the position is kept and the presenter is asked to delete the note by its
     * id.
     */
    override fun onNoteDeleted(id: Int, position: Int) {
        this.selectedPosition = position
        presenter!!.deleteNote(id)
    }

    override fun onNoteDeleted() {
        // The adapter has already removed the row at selectedPosition when the delete was
        // confirmed, so only a redraw is left here.
        adapter!!.notifyDataSetChanged()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {

        // The adapter, divider and basic list setup are built only while adapter is null. The
        // listeners below are added on every call.
        if (adapter == null) {
            adapter = NoteDeatilAdapter()
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.commonRecy.layoutManager = LinearLayoutManager(ContextProvider.getInstance().getContext())
            // Draws dividers in the common divider colour, with none above the first row or below
            // the last. The padding and thickness come from integer resources, read as dp and
            // converted to pixels.
            mViewBinding!!.commonRecy.addItemDecoration(
                RecyclerViewItemDecoration.Builder(ContextProvider.getInstance().getContext())
                    .color(resources.getColor(R.color.common_slipcase_divider_color, null))
                    .firstLineVisible(false)
                    .lastLineVisible(false).paddingStart(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .paddingEnd(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .thickness(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_1).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .create()
            )
            adapter!!.animationEnable = true
            // Load-more comes from the adapter's module, which starts by itself near the end but
            // not when the first page does not fill the screen. The refresh layout's own load-more
            // is turned off.
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.commonRecy.adapter = adapter
            mViewBinding!!.commonRefreshLayout.setEnableLoadMore(false)
            mViewBinding!!.commonRefreshLayout.setOnRefreshListener(this)
            adapter!!.setDeleteListener(this)
            adapter!!.setBookInfo(bookInfo)
        }

        // Clearing refreshing makes nextPageIndex step past the current page instead of returning
        // 1.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            refreshing = false
            presenter!!.loadNoteDetail(bookInfo!!.book_id, nextPageIndex())
        }

        mViewBinding!!.commonRecy.addOnScrollListener(object : RecyclerView.OnScrollListener(),
            View.OnScrollChangeListener {


            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // canScrollVertically(1) is false once nothing is left below, and (-1) is false
                // once nothing is left above. These flags keep the camera button from being hidden
                // at either end of the list.
                atBottom = !v!!.canScrollVertically(1)
                atTop = !v.canScrollVertically(-1)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The button is only animated while the header is collapsed. It reappears when
                // scrolling stops. While dragging or settling it hides once, and fabHidden stops
                // the hide animation from repeating.
                if (collapsed) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            fabHidden = false
                            AnimatorUtil.show(mViewBinding!!.ivFbCamera)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!fabHidden && !atBottom && !atTop) {
                                fabHidden = true
                                AnimatorUtil.hide(mViewBinding!!.ivFbCamera)
                            }
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> if (!fabHidden && !atBottom && !atTop) {
                            fabHidden = true
                            AnimatorUtil.hide(mViewBinding!!.ivFbCamera)
                        }
                    }
                }
            }
        })


        //设置RecyclerView和下拉框不冲突
        mViewBinding!!.commonRefreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            // A refresh may start only when the list sits at its very top (offset 0), so a pull in
            // the middle of the list scrolls it instead.
            override fun canRefresh(content: View): Boolean {
                return if (mViewBinding!!.commonRecy == null) false else mViewBinding!!.commonRecy.computeVerticalScrollOffset() == 0
            }

            override fun canLoadMore(content: View): Boolean {
                if (mViewBinding!!.commonRecy == null) return false
                val rvHeight = mViewBinding!!.commonRecy.height
                val range = mViewBinding!!.commonRecy.computeVerticalScrollRange()
                val offset = mViewBinding!!.commonRecy.computeVerticalScrollOffset()
                val extent = mViewBinding!!.commonRecy.computeVerticalScrollExtent()
                // A list shorter than its view never loads more. Otherwise the bottom is reached
                // when offset plus extent covers the range, for example 1800 + 1200 >= 3000.
                return if (mViewBinding!!.commonRecy.height > range) {
                    false
                } else {
                    range <= offset + extent
                }
            }

        })

        mViewBinding!!.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Collapsed means the bar has scrolled away exactly the height of the book-info
                // block. For example, a 480 px block is collapsed at offset -480. The camera
                // button is shown only then and is GONE at any other offset.
                collapsed = Math.abs(verticalOffset) == mViewBinding!!.llBookInfo.height
                if (collapsed) {
                    mViewBinding!!.ivFbCamera.visibility = View.VISIBLE
                    AnimatorUtil.show(mViewBinding!!.ivFbCamera)
                } else {
                    mViewBinding!!.ivFbCamera.visibility = View.GONE
                }
            }

        })


        setOnClickListeners(this, mViewBinding!!.tvAddNote, mViewBinding!!.ivFbCamera)
    }

    /**
     * The lib_aop annotations mark this handler as needing the CAMERA permission and as a
     * single-click handler.
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    @SingleClick
    override fun onClick(view: View?) {
        // Both buttons do the same thing: post event 2001 carrying the current book, then open the
        // camera screen with the top-in and top-out animations.
        if (view == mViewBinding!!.tvAddNote) {
            val message = EventMessage<BookInfoEntiy>(2001)
            message.data = bookInfo
            EventBusUtils.sendEvent(message)
            NAV.openWithTransition(
                this,
                "/add_note/CameraActivity",
                R.anim.top_in_window,
                R.anim.top_out_window
            )
        }

        if (view == mViewBinding!!.ivFbCamera) {
            val message = EventMessage<BookInfoEntiy>(2001)
            message.data = bookInfo
            EventBusUtils.sendEvent(message)
            NAV.openWithTransition(
                this,
                "/add_note/CameraActivity",
                R.anim.top_in_window,
                R.anim.top_out_window
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    // The book picked or posted elsewhere arrives as a sticky event, so this screen subscribes.
    override fun isEventBusEnabled(): Boolean = true

    /**
     * The event is cast to EventMessage, and any code other than 2002 is ignored.
     */
    override fun onReceiveStickyEvent(event: Any?) {
        when ((event as EventMessage<*>).code) {
            2002 -> {
                // Same reload as onResume: page 1 is fetched and, in showNoteDetail, replaces the
                // list.
                refreshing = true
                resetPending = true
                presenter!!.loadNoteDetail(
                    bookInfo!!.book_id,
                    nextPageIndex()
                )
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }


    override fun onResume() {
        super.onResume()
        // The first resume is skipped through loaded, and every later return to this screen
        // reloads page 1.
        if (loaded) {
            refreshing = true
            resetPending = true
            presenter!!.loadNoteDetail(
                bookInfo!!.book_id,
                nextPageIndex()
            )
        }
    }

    /**
     * Supplies the exit animation used when this screen closes.
     */
    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    /**
     * Returns the opposite of the base class default, and isTitleBarVisible below does the same.
     */
    override fun isSwipeBackDisabled(): Boolean {
        return !super.isSwipeBackDisabled()
    }

    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    /**
     * Touch events pass through to the base class unchanged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
