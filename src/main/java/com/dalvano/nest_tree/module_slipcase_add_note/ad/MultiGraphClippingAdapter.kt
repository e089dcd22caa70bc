/*
 * Binds nothing: each UcropEntiy item only inflates the ad_multigraph_clipping layout, so every
 * row shows that layout's default content.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiGraphClippingAdapter : BaseQuickAdapter<UcropEntiy?, BaseViewHolder>(R.layout.ad_multigraph_clipping) {
    override fun convert(holder: BaseViewHolder, item: UcropEntiy?) {}
}
