/*
 * Shows one stock entry per item: a condition label taken from string resources for type ids 1 to
 * 3, the shelf number, the count and the discount. Four areas are registered as child-click views:
 * the whole row, the count, the discount and the shelf number.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.StockNumInfoNumBean;

import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<StockNumInfoNumBean, BaseViewHolder> {

    public StockDetailAdapter(List<StockNumInfoNumBean> data) {
        super(R.layout.item_stockdetail, data);
        addChildClickViewIds(R.id.lin, R.id.lin_num, R.id.tv_discount, R.id.lin_shelf_number);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockNumInfoNumBean item) {

        if (item.getStock_num_type_id() == 1){
            holder.setText(R.id.tv_stock_num_type_id,getContext().getString(R.string.newAll));
         }else if (item.getStock_num_type_id() == 2){
            holder.setText(R.id.tv_stock_num_type_id,getContext().getString(R.string.good));
        }else  if (item.getStock_num_type_id() == 3){
            holder.setText(R.id.tv_stock_num_type_id,getContext().getString(R.string.commonly));
        }

        holder.setText(R.id.tv_shelf_number,item.getShelf_number());
        // String.valueOf is needed here, because passing the int directly would select the setText
        // overload that reads it as a string resource id.
        holder.setText(R.id.tv_num,String.valueOf(item.getNum()));
        // The ratio string loses its "0." and gains 折, so "0.85" becomes "85折" and "0.5" becomes
        // "5折".
        holder.setText(R.id.tv_discount,item.getDiscount_price_ratio().replace("0.","")+"折");

    }
}
