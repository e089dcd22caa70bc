/*
 * Binds each order to an item_orderlist row, showing its number, creation time and a status label,
 * and forwards taps on tv_input and rl to the child-click listener. The status view's text from
 * the inflated layout is kept in a view tag, so a recycled row can be reset to it after a shipped
 * or signed order has overwritten it.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.OrderManageListDataBean;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<OrderManageListDataBean, BaseViewHolder> {
    public AllOrderAdapter(@Nullable List<OrderManageListDataBean> data) {
        super(R.layout.item_orderlist, data);
        addChildClickViewIds(R.id.tv_input, R.id.rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageListDataBean item) {
        TextView tvInput = helper.getView(R.id.tv_input);
        TextView tvStatus = helper.getView(R.id.tv_order_status);
        // The tag is stored only on the first bind of each view, while it still holds the layout
        // text; later binds must not replace it, or the "已发货" text could become the saved default.
        if (tvStatus.getTag(R.id.tv_order_status) == null) {
            tvStatus.setTag(R.id.tv_order_status, tvStatus.getText());
        }
        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrder_number());
        helper.setText(R.id.tv_created_at, item.getCreated_at());
        // Status 2 and 3 hide the input button; other statuses restore the layout's status text and
        // show the button.
        if (item.getOrder_status() == 2) {
            helper.setText(R.id.tv_order_status, "已发货");
            tvInput.setVisibility(View.GONE);
        } else if (item.getOrder_status() == 3) {
            helper.setText(R.id.tv_order_status, "已签收");
            tvInput.setVisibility(View.GONE);
        } else {
            tvStatus.setText((CharSequence) tvStatus.getTag(R.id.tv_order_status));
            tvInput.setVisibility(View.VISIBLE);
        }
    }
}
