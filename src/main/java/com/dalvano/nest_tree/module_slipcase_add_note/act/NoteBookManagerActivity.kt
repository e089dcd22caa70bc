/*
 * Shows the user's books in a grid where several can be selected and deleted, and reloads the list
 * on pull-to-refresh. initData and onRefresh both ask the presenter to load books, and the
 * presenter answers through showBookList, which swaps in the new list and hands it to the adapter.
 * Tapping the delete text view takes the adapter's current selection and asks the presenter to
 * delete each book in turn. Each confirmed deletion comes back through onBookDeleted, which drops
 * the book from both the local list and the adapter data. The right title button flips between
 * selecting and clearing every item.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteBookManagerAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteBookManagerBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.NoteBookManagerImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.NoteBookManagerPresenter
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @describe 录入笔记-书籍管理
 */
@Route(path = "/add_note/NoteBookManagerActivity")
open class NoteBookManagerActivity : AppActivity<ActNoteBookManagerBinding, NoteBookManagerPresenter>(),
    NoteBookManagerImpl, OnRefreshListener {
    /**
     * Holds the list last delivered by showBookList, replaced as a whole on each load;
     * onBookDeleted removes entries from it one at a time.
     */
    private var bookList: MutableList<BookInfoEntiy>? = ArrayList()
    /**
     * Snapshot of the adapter's selection taken at the moment the delete view is tapped;
     * selectedCount below is its size.
     */
    private var selectedBooks: List<BookInfoEntiy>? = ArrayList()
    private var selectedCount = 0
    /**
     * Toggled by the right title button; decides whether the next tap selects or clears all items.
     */
    private var allSelected = false
    /**
     * Created once in initView and given the delete text view, so it exists before any load result
     * reaches showBookList.
     */
    private var adapter: NoteBookManagerAdapter? = null
    override fun createPresenter(): NoteBookManagerPresenter? {
        return NoteBookManagerPresenter()
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    override fun initData() {
        presenter.loadBooks()
    }

    /**
     * Returns the opposite of whatever the AppActivity base reports, so this screen inverts the
     * default swipe-back setting.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_note_book_manager
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        val titleBar: TitleBar = titleBar!!
        titleBar.setLeftIcon(null)
        titleBar.setLeftSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleBar.setRightSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleBar.setTitleColor(ContextCompat.getColor(activity, R.color.common_text_color))
        titleBar.setRightColor(ContextCompat.getColor(activity, R.color.common_text_color))
        setRightTitle("全选")
        setLeftTitle("取消")
        // The guard keeps the adapter, layout manager, item decoration and refresh listener from
        // being set up twice if initView runs again; a second addItemDecoration would stack extra
        // spacing.
        if (adapter == null) {
            val deleteNums: AppCompatTextView = binding!!.tvDeleteNums
            adapter = NoteBookManagerAdapter(deleteNums)
            binding!!.includeNoteBookManager.commonRecy.layoutManager =
                GridLayoutManager(activity, ResLoaderUtils.getInteger(R.integer.number_3))
            binding!!.includeNoteBookManager.commonRecy
                .adapter = adapter

            binding!!.includeNoteBookManager.commonRecy
                .addItemDecoration(
                    RecyclerViewGridItemDecoration.Builder(activity)
                        .horizontalSpacing(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_12)
                                    .toFloat(), resources.displayMetrics
                            ).toInt()
                        )
                        .verticalSpacing(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_12)
                                    .toFloat(), resources.displayMetrics
                            ).toInt()
                        )
                        .color(ResLoaderUtils.getInteger(R.color.transparent))
                        .borderVisible(true)
                        .create()
                )

            //设置上拉加载，下拉刷新

            binding!!.includeNoteBookManager.commonRefreshLayout.setEnableLoadMore(false)
            // Load-more is turned off, so pull-down refresh is the only gesture and it leads to
            // onRefresh, which reloads every book.
            binding!!.includeNoteBookManager.commonRefreshLayout.setOnRefreshListener(this)
        }
        setOnClickListeners(this, binding!!.tvDeleteNums)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (binding!!.tvDeleteNums == view) {
            selectedBooks = adapter!!.getSelectedBooks()
            // The total is passed along with every single deletion, so the presenter sees how many
            // books are in the batch as each one is deleted.
            selectedCount = selectedBooks!!.size
            for (entiy in selectedBooks!!) {
                presenter.deleteBook(entiy, selectedCount)
                binding!!.tvDeleteNums.setText("删除")
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadBooks()
    }

    /**
     * Called by the presenter once per deleted book; the index check skips a book that is no
     * longer in the adapter, for example after a reload.
     */
    override fun onBookDeleted(bookinfoentiy: BookInfoEntiy) {
        val index: Int = indexOfBook(bookinfoentiy)
        if (index != -1) {
            bookList!!.remove(bookinfoentiy)
            adapter!!.data.remove(bookinfoentiy)
            // The whole grid is redrawn rather than a single removed position.
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Scans the adapter data in order using Kotlin == (equals) and returns the first match's
     * position, or -1; with data [A, B, C], looking up B returns 1.
     */
    fun indexOfBook(bookinfoentiy: BookInfoEntiy): Int {
        var index = 0
        for (entiy in adapter!!.data) {
            if (entiy == bookinfoentiy) {
                return index
            }
            index++
        }
        return -1
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // The right button toggles select-all; it also updates its own title text to match the
        // new state.
        if (allSelected) {
            setRightTitle("全选")
            allSelected = false
            adapter?.clearSelection()
            // Called after each bulk selection change so the adapter recomputes its selected count
            // for the new state.
            adapter!!.updateSelectedCount()
        } else {
            setRightTitle("取消全选")
            allSelected = true
            adapter?.selectAll()
            adapter!!.updateSelectedCount()
        }
    }

    override fun onLeftClick(view: View?) {
        super.onLeftClick(view)
        // The left button closes the screen.
        ActivityManager.finishCurrentActivity()
    }

    /**
     * The presenter calls this with each load result; finishRefresh stops the pull-to-refresh
     * indicator for loads started by initData and by a pull alike.
     */
    override fun showBookList(racklist: MutableList<BookInfoEntiy>) {
        binding!!.includeNoteBookManager.commonRefreshLayout.finishRefresh()
        if (bookList!!.size != 0) {
            bookList!!.clear()
        }
        // The field is pointed at the list the presenter supplied, and the adapter receives that
        // same reference.
        bookList = racklist
        adapter!!.setList(bookList)
    }
}
