/*
 * Shows saved search history entries as tags and runs a search again when one is tapped. A tap
 * hands a lookup of the entry's content to a pool thread and adds the content to history only when
 * no matching row exists. The same tap then opens the sell-book route or SearchListActivity,
 * depending on searchType, and does not wait for the database work. The adapter sets itself as its
 * own click listener in init.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchHistoryTagAdapter(search_type: Int) :
    BaseQuickAdapter<SearchContentHistoryEntiy, BaseViewHolder>(R.layout.ad_search_history_tag),
    OnItemClickListener {
    /**
     * The pool thread keeps DBManager queries and inserts off the click's thread.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    /**
     * Zero means SearchListActivity, and any other value means the /home/SellBookActivity route;
     * this can be reassigned after construction.
     */
    var searchType = search_type

    init {
        setOnItemClickListener(this)
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        entiy: SearchContentHistoryEntiy
    ) {
        // Each tag shows the stored content text of its history entry.
        baseViewHolder.setText(R.id.tv_search_name, entiy!!.content)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entiy = adapter.data[position] as SearchContentHistoryEntiy

        threadPool.execute {
            //查询是否插入历史
            var list: List<SearchContentHistoryEntiy>? = null
            // The lookup is keyed on content, the same text that is shown on the tag.
            entiy.content?.let {
                list = DBManager.obtain(context).querySearchHistory(value = it)
            }
            // An empty result means this content has no history row yet, so it is inserted once.
            if (list!!.isEmpty()) {
                entiy.content?.let {
                    DBManager.obtain(context).insertSearchHistory(name = it)
                }
            }
        }

        // Example: searchType 2 routes with slipcase_home_search_name set to the content, while
        // searchType 0 starts SearchListActivity.
        if (searchType!=0){
            val bundle = Bundle()
            bundle.putString("slipcase_home_search_name", entiy.content)
            NAV.openFromActivityWithBundle(
                context as AppCompatActivity,
                "/home/SellBookActivity",
                0,
                0,
                bundle
            )
        }else {

            val intent = Intent()
            intent.setClass(context, SearchListActivity::class.java)
            // The content goes under slipcase_add_note_search_content, the key this branch uses
            // for SearchListActivity.
            val b = BundleAction.EMPTY_BUNDLE!!
            b.putString(
                "slipcase_add_note_search_content",
                entiy.content
            )
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }

}
