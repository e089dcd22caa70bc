/*
 * Binds a list of strings to RecyclerView rows built from ad_common_stroke_round_corner_6dp,
 * writing each string into the tv_stroke text view.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter

import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotCityAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.ad_common_stroke_round_corner_6dp) {
    override fun convert(baseViewHolder: BaseViewHolder, item: String) {
        baseViewHolder.setText(R.id.tv_stroke,item)
    }
}
