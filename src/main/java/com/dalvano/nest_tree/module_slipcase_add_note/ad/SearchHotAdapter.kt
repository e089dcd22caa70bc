/*
 * Lists hot search terms and, on a tap, opens a search for the tapped term. No history is recorded
 * here, so the tap goes straight to navigation on the calling thread. The adapter registers itself
 * in init as its own item click listener.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchHotAdapter(search_type: Int) :
    BaseQuickAdapter<HotSearchEntiy, BaseViewHolder>(R.layout.ad_search_hot),
    OnItemClickListener {

    /**
     * Zero opens SearchListActivity, and any non-zero value opens the sell-book route; the value
     * is mutable after construction.
     */
    var searchType = search_type

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: HotSearchEntiy) {
        // Each row shows the term's search_name.
        holder.setText(R.id.tv_hot_search_name, item.search_name)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The cast assumes the clicked adapter holds HotSearchEntiy items, which is true when this
        // adapter is its own listener.
        val entiy = adapter.data[position] as HotSearchEntiy

        // Example: searchType 1 passes search_name under slipcase_home_search_name to
        // /home/SellBookActivity.
        if (searchType != 0) {
            val bundle = Bundle()
            bundle.putString("slipcase_home_search_name", entiy.search_name)
            // The cast throws unless context is an AppCompatActivity.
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
            // The term is sent under slipcase_add_note_search_content, unlike the routed branch's
            // key.
            val b = BundleAction.EMPTY_BUNDLE!!
            b.putString(
                "slipcase_add_note_search_content",
                entiy.search_name
            )
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }
}
