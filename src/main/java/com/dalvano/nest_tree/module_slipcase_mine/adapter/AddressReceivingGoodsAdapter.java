/*
 * Binds each received-address record to a list row in the item_addressreceivinggoods layout. The
 * row shows the addressee, the phone number, a full address built from the region fields, and the
 * tv_one marker for type 1 records. The edit and detail areas are registered as child-click views,
 * so the screen that owns this adapter handles taps on them.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddressReceivingGoodsAdapter extends BaseQuickAdapter<UserReceiveAddressListBean, BaseViewHolder> {
    public AddressReceivingGoodsAdapter(List<UserReceiveAddressListBean> data) {
        super(R.layout.item_addressreceivinggoods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserReceiveAddressListBean item) {
        TextView tv_one=helper.getView(R.id.tv_one);
        // Only type 1 shows tv_one. Every other type hides it, so a recycled row never keeps the
        // marker from the record it showed before.
        if (item.getType()==1)
        {
            tv_one.setVisibility(View.VISIBLE);
        }else {
            tv_one.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_addressee,item.getAddressee());
        helper.setText(R.id.tv_mobile,item.getMobile());
        // The region parts are joined with no separators. A null part shows up as the text "null",
        // because Java string concatenation turns null into "null".
        helper.setText(R.id.tv_detail_address,item.getProvince()+item.getCity()
                +item.getArea()+item.getStreet()+item.getDetail_address());
        // This runs on every bind with the same two ids. It makes taps on these areas go to the
        // item-child click listener, which tells them apart by view id.
        addChildClickViewIds(R.id.rl_edit,R.id.rl_addressDetail);

    }
}
