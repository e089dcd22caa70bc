/*
 * Shows fuzzy search suggestions, one book name per row, and turns a tap on a row into a search.
 * On a tap, onItemClick hands a history check and insert for the book name to a pool thread. It
 * then opens either the routed sell-book screen or SearchListActivity at once, chosen by
 * searchType, without waiting for that write. The adapter registers itself as its own click
 * listener in init, so callers need no extra setup.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class SearchFuzzyAdapter(search_type: Int) :
    BaseQuickAdapter<FuzzySearchBean, BaseViewHolder>(R.layout.ad_search_fuzzy),
    OnItemClickListener {
    /**
     * The pool runs the database lookup and insert away from the thread that delivers the click.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    /**
     * Zero sends taps to SearchListActivity, and any other value sends them to the sell-book
     * route; it is a var, so the target can change after construction.
     */
    var searchType = search_type

    init {
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, entiy: FuzzySearchBean) {
        baseViewHolder.setText(R.id.tv_book_name, entiy?.book_name)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entiy = adapter.data[position] as FuzzySearchBean
        // Querying first keeps the same name from being inserted twice; if book_name is null, list
        // stays null, the check below is false and nothing is written.
        threadPool.execute {
            //查询是否插入历史
            var list: List<SearchContentHistoryEntiy>? = null
            entiy.book_name?.let {
                list = DBManager.obtain(context).querySearchHistory(value = it)
            }
            if (list?.isEmpty() == true) {
                entiy.book_name?.let {
                    DBManager.obtain(context).insertSearchHistory(name = it)
                }
            }
        }

        // Example: searchType 1 opens /home/SellBookActivity with the name under
        // slipcase_home_search_name, while searchType 0 takes the else branch.
        if (searchType != 0) {
            val bundle = Bundle()
            bundle.putString("slipcase_home_search_name", entiy.book_name)
            // The cast throws unless the adapter's context is an AppCompatActivity.
            NAV.openFromActivityWithBundle(
                context as AppCompatActivity,
                "/home/SellBookActivity",
                0,
                0,
                bundle
            )
        } else {

            val intent = Intent()
            intent.setClass(context, SearchListActivity::class.java)
            // This branch passes the name under slipcase_add_note_search_content, a different key
            // from the routed branch.
            val b = BundleAction.EMPTY_BUNDLE!!
            b.putString(
                "slipcase_add_note_search_content",
                entiy.book_name
            )
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }
}
