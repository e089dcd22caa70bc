/*
 * Binds each ReserveTimeBean to a row that shows its time and colors the lin container by whether
 * the item is checked. A tap on that container is passed on as an item-child click, so the owning
 * screen decides which item becomes checked.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.ReserveTimeBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DateTimeAdapter  extends BaseQuickAdapter<ReserveTimeBean, BaseViewHolder> {
    public DateTimeAdapter( List<ReserveTimeBean> data) {
        super(R.layout.item_datetime, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReserveTimeBean item) {
        helper.setText(R.id.tv_date,item.getTime());
        // The checked item gets colorFF1D and all other items get colorF716. Both branches set a
        // color, so recycled rows do not keep stale highlighting.
        if (item.getIsCheck())
        {
            helper.setBackgroundColor(R.id.lin,getContext().getResources().getColor(R.color.colorFF1D));
        }else {
            helper.setBackgroundColor(R.id.lin,getContext().getResources().getColor(R.color.colorF716));
        }
        // The position is read when the tap happens rather than at bind time. The click therefore
        // points at the row's current place even after the list has shifted.
        helper.getView(R.id.lin).setOnClickListener(v -> setOnItemChildClick(v,helper.getLayoutPosition()));
    }
}
