/*
 * Lists the user's receiving addresses with addressee, mobile and a full address, and shows tv_one
 * only for addresses whose type is 1. Taps on rl_edit and rl_addressDetail go to the child-click
 * listener.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.UserReceiveAddressListBean;

import java.util.List;

public class AddressReceivingGoodsAdapter extends BaseQuickAdapter<UserReceiveAddressListBean, BaseViewHolder> {
    public AddressReceivingGoodsAdapter(@Nullable List<UserReceiveAddressListBean> data) {
        super(R.layout.item_addressreceivinggoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReceiveAddressListBean item) {
        TextView tvOne = helper.getView(R.id.tv_one);
        if (item.getType() == 1) {
            tvOne.setVisibility(View.VISIBLE);
        } else {
            tvOne.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_addressee, item.getAddressee());
        helper.setText(R.id.tv_mobile, item.getMobile());
        // The parts are joined with no separator, in the order province, city, area, street,
        // detail. Under Java string concatenation, a null part shows up as the text "null".
        helper.setText(R.id.tv_detail_address, item.getProvince() + item.getCity() + item.getArea() + item.getStreet() + item.getDetail_address());
        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.rl_addressDetail);
    }
}
