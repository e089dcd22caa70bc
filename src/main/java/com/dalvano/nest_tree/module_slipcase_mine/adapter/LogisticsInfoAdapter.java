/*
 * Binds each logistics step to a timeline row with a title, a remark and a time. The icon, the
 * visibility of tv_view and the text colors depend on whether the step is marked first, last or
 * neither. The first step gets the arrive icon and colorFA text. The remaining steps get the
 * arrived icon and color7B text.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder> {
    public LogisticsInfoAdapter(List<LogisticsInfoBean> data) {
        super(R.layout.item_logisticsinfo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LogisticsInfoBean item) {
        helper.setText(R.id.tv_opeTitle,item.getOpeTitle());
        helper.setText(R.id.tv_opeRemark,item.getOpeRemark());
        helper.setText(R.id.tv_opeTime,item.getOpeTime());
        // This sets a default remark color, and each branch below then overwrites it.
        helper.setTextColor(R.id.tv_opeRemark,getContext().getResources().getColor(R.color.color7B));
        // This check comes first, so an item flagged both first and last is styled as first.
        if (item.getIsFirst())
        {
            helper.setVisible(R.id.tv_view,true);
            helper.setImageResource(R.id.img,R.mipmap.arrive);
            helper.setTextColor(R.id.tv_opeRemark,getContext().getResources().getColor(R.color.colorFA));
            helper.setTextColor(R.id.tv_opeTime,getContext().getResources().getColor(R.color.colorFA));
        }else if (item.getIsLast())
        {
            // Only the last step removes tv_view from the layout. The other two branches make it
            // visible again, so recycled rows are restored.
            helper.setGone(R.id.tv_view,true);
            helper.setImageResource(R.id.img,R.mipmap.arrived);
            helper.setTextColor(R.id.tv_opeRemark,getContext().getResources().getColor(R.color.color7B));
            helper.setTextColor(R.id.tv_opeTime,getContext().getResources().getColor(R.color.color7B));
        }else if (!item.getIsFirst()&&!item.getIsLast())
        {
            // Handles the middle steps. It looks the same as the last step except that tv_view
            // stays visible.
            helper.setVisible(R.id.tv_view,true);
            helper.setImageResource(R.id.img,R.mipmap.arrived);
            helper.setTextColor(R.id.tv_opeRemark,getContext().getResources().getColor(R.color.color7B));
            helper.setTextColor(R.id.tv_opeTime,getContext().getResources().getColor(R.color.color7B));
        }
    }

}
