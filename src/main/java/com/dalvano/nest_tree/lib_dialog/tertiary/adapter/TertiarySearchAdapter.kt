/*
 * Shows each string of its data list as one row of item_tertiary_search, setting it as the text of
 * tv_search_result when the row is bound.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter

import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TertiarySearchAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_tertiary_search) {
    override fun convert(baseViewHolder: BaseViewHolder, item: String) {
        baseViewHolder.setText(R.id.tv_search_result, item)
    }
}
