/*
 * Renders each purchase order as an item_mybuy row with its number, a status label and button text
 * picked from order_status, a split-sized price and currency, and a nested list of its goods. Each
 * bind builds a new MyBuyDataAdapter for that order's goods. Tapping a good's image opens a
 * full-screen preview, and tapping its row opens OrderDetailBuyActivity for the order. Taps on the
 * more icon, status button, row and nested list go to the host's item-child listener.
 */
package com.melvetix.shuke.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.OrderDetailBuyActivity;
import com.melvetix.shuke.bean.OrderListDataBean;
import com.melvetix.shuke.bean.OrderListDataGoodsBean;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.List;

public class MyBuyAdapter extends BaseQuickAdapter<OrderListDataBean, BaseViewHolder> {
    private MyBuyDataAdapter myBuyDataAdapter;
    private Bundle bundle;

    public MyBuyAdapter(List<OrderListDataBean> data) {
        super(R.layout.item_mybuy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListDataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_data);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_currency = helper.getView(R.id.tv_currency);
        PsqCustomBorderAndRadiusView btn_status = helper.getView(R.id.btn_status);


        helper.setText(R.id.tv_order_number,"订单："+item.getOrder_number());


        // Status 0 sets text only when pay_status is 1; other pay states clear the text.
        btn_status.setVisibility(View.VISIBLE);
        // The button is made visible first because a recycled holder may still be hidden from a
        // cancelled row. Status values outside 0 to 4 set no text, so the row keeps whatever its
        // recycled views last showed.
        if (item.getOrder_status()==0){
            if (item.getPay_status()==1){
                helper.setText(R.id.tv_order_status,mContext.getString(R.string.toBePaid));
                helper.setText(R.id.btn_status,mContext.getString(R.string.payNow));
            }else {
                helper.setText(R.id.tv_order_status,"");
                helper.setText(R.id.btn_status,"");
            }
        }else if (item.getOrder_status()==1){
            helper.setText(R.id.tv_order_status,mContext.getString(R.string.toBeDelivered));
            helper.setText(R.id.btn_status,mContext.getString(R.string.afterDelivery));
        }else  if (item.getOrder_status()==2){
            helper.setText(R.id.tv_order_status,mContext.getString(R.string.delivered));
            helper.setText(R.id.btn_status,mContext.getString(R.string.afterDelivery));
        } else if (item.getOrder_status()==3){
            helper.setText(R.id.tv_order_status,mContext.getString(R.string.signedIn));
            helper.setText(R.id.btn_status,mContext.getString(R.string.againBuy));
        }else if (item.getOrder_status()==4){
            // Cancelled orders (status 4) hide the button; its text is still set but is not seen.
            btn_status.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status,mContext.getString(R.string.cancelled));
            helper.setText(R.id.btn_status,mContext.getString(R.string.resBuy));
        }


        // The resize range runs from index 0 to the first ".", so "35.80" covers "35".
        tv_price.setText(PsqUtils.changTvSize(item.getPrice(), 0, item.getPrice().indexOf("."), 16));
        tv_currency.setText(PsqUtils.changTvSize(item.getCurrency(), 0, item.getCurrency().indexOf("."), 16));

        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.btn_status);
        helper.addOnClickListener(R.id.lin);
        helper.addOnClickListener(R.id.recycler_data);


        //购买数据展示
         myBuyDataAdapter = new MyBuyDataAdapter(item.getGoods());

        // The nested list gets a new layout manager and adapter on every bind, replacing those
        // from the holder's previous row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myBuyDataAdapter);

        myBuyDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_image:
                        // The listener captures this row's item, so position indexes into that
                        // order's goods list.
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                // 设置需要显示的图片链接 网络图片和文件路径均可
                                .setImage(item.getGoods().get(position).getImage())
                                .start();
                        break;
                    case R.id.rl:
                        // order_id carries the order's id, not the good's, so every good in one
                        // order opens the same detail screen.
                        bundle = new Bundle();
                        bundle.putInt("order_id",item.getId());
                        Intent intent = new Intent(mContext, OrderDetailBuyActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
