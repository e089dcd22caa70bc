/*
 * Lists reservation time slots. Each row shows time_str and a selected or unselected icon read
 * from isCheck, and taps on rl go to the child-click listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import com.dalvano.nest_tree.common_entiy.slipcase.mine.ReserveTimeItemsBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TimeAdapter:BaseQuickAdapter<ReserveTimeItemsBean,BaseViewHolder>(R.layout.item_time) {
    init {
        addChildClickViewIds(R.id.rl)
    }
   override fun convert(helper: BaseViewHolder, item: ReserveTimeItemsBean) {

       helper.setText(R.id.tv_time,item.time_str)
       // The adapter only reads isCheck, so a changed flag shows once the row is bound again.
       if(item.isCheck){
           helper.setBackgroundResource(R.id.img_select,R.mipmap.nav_check_selected)
       }else{
           helper.setBackgroundResource(R.id.img_select,R.mipmap.un_select)
       }
    }

}
