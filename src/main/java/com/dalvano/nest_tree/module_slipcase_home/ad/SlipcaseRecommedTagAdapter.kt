/*
 * Binds the sub-tags inside a recommendation row and routes a tap to one of two screens. convert
 * only sets the tag name. onItemClick picks the route from the name's prefix: either a router path
 * with an empty bundle, or an explicit Intent to SlipcaseNovelActivity that carries the tag's
 * children, id and title.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecommedTagEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.act.SlipcaseNovelActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SlipcaseRecommedTagAdapter : BaseQuickAdapter<RecommedTagEntiy, BaseViewHolder>(
    R.layout.ad_recommed_tag
), OnItemClickListener {

    init {
        // Self-registration means every tap on a tag lands in onItemClick below.
        setOnItemClickListener(this)
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        recommedTagEntiy: RecommedTagEntiy,
    ) {
        baseViewHolder.setText(R.id.tv_recommed_name, recommedTagEntiy.type_name)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as RecommedTagEntiy
        // Group-buy tags open the group list, other tags open the novel list
        if (bean.type_name!!.startsWith("拼团")) {
            // The adapter's context must be an AppCompatActivity, or this cast throws.
            NAV.openFromActivityWithBundle(
                context as AppCompatActivity,
                "/group/GroupListActivity",
                0,
                0,
                BundleAction.EMPTY_BUNDLE
            )
        } else {
            val intent = Intent()
            // The cast requires son to be an ArrayList of Parcelable items; any other list type
            // throws ClassCastException.
            intent.putParcelableArrayListExtra(
                "slipcase_home_novel_tag_list",
                bean.son as java.util.ArrayList<out Parcelable>
            )
            intent.putExtra("slipcase_home_novel", bean.id)
            intent.putExtra("slipcase_home_novel_title", bean.type_name)
            intent.setClass(context, SlipcaseNovelActivity::class.java)
            // The screen is started from the activity that ActivityManager reports on top, not
            // from the adapter's context.
            ActivityManager.getTopActivity().startActivity(intent)
        }
    }

}
