/*
 * Shows a row of novel tags where exactly one is highlighted. selectedPosition starts at 0, so the
 * first tag is highlighted before any tap. A tap stores the new position and redraws every row.
 * That lets convert restyle the old selection as plain and the new one as highlighted.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.view.View
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedNovelTagEntiy
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SlipcaseNovelAdapter : BaseQuickAdapter<RecommedNovelTagEntiy, BaseViewHolder>(R.layout.ad_slipcase_novel), OnItemClickListener{
    /**
     * Holds the index of the highlighted row. It is compared against each holder's
     * bindingAdapterPosition during binding.
     */
    private var selectedPosition = 0

    init {
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: RecommedNovelTagEntiy) {
        val tv_novel_name = R.id.tv_novel_name
        baseViewHolder.setText(tv_novel_name,s.type_name)
        // A match gets the bordered drawable and the "on" text colour. Every other row is reset to
        // a transparent background and the "off" colour, so recycled rows don't keep an old
        // highlight.
        if (selectedPosition == baseViewHolder.bindingAdapterPosition) {
            baseViewHolder.setBackgroundResource(R.id.ll_tag_layout, R.drawable.common_storeke_corner_4dp_color_fa7268)
            baseViewHolder.setTextColor(tv_novel_name, ResLoaderUtils.getColor(R.color.nav_txt_on))
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_tag_layout, ResLoaderUtils.getColor(R.color.transparent))
            baseViewHolder.setTextColor(tv_novel_name, ResLoaderUtils.getColor(R.color.nav_txt_off))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        val selectedId = "$selectedPosition"
        // A full refresh is used because both the previously selected row and the new one must be
        // rebound.
        notifyDataSetChanged()
    }
}
