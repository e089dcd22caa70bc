/*
 * Binds recommendation categories, where each row shows a category name above a three-column grid
 * of its sub-tags. On every bind, convert builds a fresh SlipcaseRecommedTagAdapter and stores it
 * in tagAdapter. It then sets a new GridLayoutManager on the nested RecyclerView, adds spacing
 * only once per view, and hands the row's son list to the new adapter.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedEntiy
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SlipcaseRecommedAadapter : BaseQuickAdapter<RecommedEntiy, BaseViewHolder>(
    R.layout.ad_slipcase_recommed,
), LoadMoreModule {

    /**
     * Holds only the tag adapter from the latest convert call, since each bind replaces it.
     */
    var tagAdapter: SlipcaseRecommedTagAdapter? = null
    override fun convert(holder: BaseViewHolder, item: RecommedEntiy) {
        holder.setText(R.id.tv_recommed_name, item.type_name)
        tagAdapter = SlipcaseRecommedTagAdapter()
        holder.itemView.findViewById<RecyclerView>(R.id.rcy_container).layoutManager =
            GridLayoutManager(context, 3)
        // Recycled rows keep their decorations, so the count check stops spacing from piling up
        // each time a row is rebound. Both gaps are the number_12 integer read as dp, so at
        // density 3.0 a value of 12 gives 36px.
        holder.itemView.findViewById<RecyclerView>(R.id.rcy_container)
            .takeIf { it.itemDecorationCount == 0 }
            ?.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(context)
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_12).toFloat(),
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_12).toFloat(),
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
        holder.itemView.findViewById<RecyclerView>(R.id.rcy_container).adapter = tagAdapter
        // The !! cannot fail because tagAdapter was assigned earlier in this same call.
        tagAdapter!!.setList(item.son)
    }


}
