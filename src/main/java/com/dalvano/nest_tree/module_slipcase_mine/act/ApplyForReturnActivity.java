/*
 * Shows the return-application screen with the total price passed in, a delivery address and a pay
 * button. initData reads the token and extras, shows the price, and requests the address list
 * under request id 17. onRequestSuccess then fills the fields with the first address returned.
 * Choosing another address opens AddressReceivingGoodsActivity in return mode, and its result code
 * 2 overwrites those fields in onActivityResult. The pay button forwards the current fields,
 * recovery id and price to the pay-order route.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityApplyforreturnBinding;
import com.dalvano.nest_tree.module_slipcase_mine.impl.OrderDetailViewImpl;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyForReturnPresent;

import java.util.Map;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的-->申请归还页面
 */
public class ApplyForReturnActivity extends AppActivity<ActivityApplyforreturnBinding, MyForReturnPresent> implements OrderDetailViewImpl {
    public Bundle bundle;
    /**
     * These fields are shared state: written by the list response or the picker result, and read
     * when the pay button builds its bundle.
     */
    public String accessToken, province, city, area, street, totalPrice, time;
    public String region, addressee, mobile, detailAddress, recoveryId;//region：省市区街道，addressee：收货人，mobile：电话

    @Override
    public MyForReturnPresent createPresenter() {
        return new MyForReturnPresent(getActivity());
    }

    @Override
    public boolean isSwipeBackDisabled() {
        return !super.isSwipeBackDisabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyforreturn;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.applyForReturn));
        // Without a stored login bean the token stays null and is passed on as null.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        //接收上一张页面回传的数据，总价
        totalPrice = getIntent().getExtras().getString("total_price");
        recoveryId = getIntent().getExtras().getString("recovery_id");
        // Only a trailing zero decimal is stripped, for example "12.0" becomes "12"; other
        // decimals are kept, for example "10.05" stays "10.05".
        String priceText = "￥" + totalPrice.replaceAll("\\.0+$", "");
        //显示总价，并改变字体大小。（数字--单位：人民币）
        binding.tvTotalPrice.setText(PsqUtils.changeTextSize(priceText, 0, 1, 10));
        requestAddressList();
    }


    @Override
    public void initView() {
        bindClickIds(R.id.rl_choiceCity, R.id.tv_payNow);
    }

    //获取收获地址列表--接口
    private void requestAddressList() {
        // The same timestamp string goes into both the parameter map and the signature, which are
        // built from one SignBean list.
        time = PsqUtils.formatDate(PsqUtils.getNowDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", time));
        // The request id 17 is what onRequestSuccess checks to recognise this response.
        presenter.submitReturn(PsqUtils.buildSignParams(list), PsqUtils.buildSign(list), 17);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code; code 2 is what the address picker
        // returns in its return and pay modes.
        switch (resultCode) {
            case 2:
                if (data != null) {
                    addressee = data.getStringExtra("addressee");//接受intent传递过来的数据
                    mobile = data.getStringExtra("mobile");
                    region = data.getStringExtra("region");
                    detailAddress = data.getStringExtra("detail_address");
                    binding.tvAddressee.setVisibility(View.VISIBLE);
                    binding.tvMobile.setVisibility(View.VISIBLE);
                    binding.tvDetailAddress.setVisibility(View.VISIBLE);
                    binding.tvAddressee.setText(addressee);
                    binding.tvMobile.setText(mobile);
                    // Only region is updated from the picker; province, city, area and street keep
                    // the values from the list response.
                    binding.tvDetailAddress.setText(region + detailAddress);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // isApplyForReturn makes the picker reply with result code 2 and finish on an address tap.
        if (id == R.id.rl_choiceCity) {
            bundle = new Bundle();
            bundle.putBoolean("isApplyForReturn", true);
            openActivityForResult(AddressReceivingGoodsActivity.class, bundle, 2);
        } else if (id == R.id.tv_payNow) {
            // Sends whatever address fields are current; if no address was loaded or picked, they
            // are null.
            bundle = new Bundle();
            bundle.putBoolean("isApplyForReturn", true);
            bundle.putString("recovery_id", recoveryId);
            bundle.putString("addressee", addressee);
            bundle.putString("mobile", mobile);
            bundle.putString("region", region);
            bundle.putString("detail_address", detailAddress);
            bundle.putString("total_priceApply", totalPrice);
            NAV.INSTANCE.navigateWithBundle("/shoppingcart/PayOrderActivity", bundle);
        }
    }


    @Override
    public void onRequestSuccess(@NotNull Object response, int reqId) {
        // Responses to other request ids are ignored.
        if (reqId != 17) {
            return;
        }
        try {
            // An empty list makes get(0) throw, which the catch below absorbs, leaving the address
            // fields and labels unchanged.
            List<UserReceiveAddressListBean> addressList = JsonUtils.Companion.parseList(response.toString(), UserReceiveAddressListBean.class);
            addressee = addressList.get(0).getAddressee();//收货人
            mobile = addressList.get(0).getMobile();//手机号
            province = addressList.get(0).getProvince();//省
            city = addressList.get(0).getCity();//市
            area = addressList.get(0).getArea();//区
            street = addressList.get(0).getStreet();//街道
            detailAddress = addressList.get(0).getDetail_address();//详情地址
            //显示收货人信息
            binding.tvMobile.setText(addressList.get(0).getMobile());//手机号
            binding.tvAddressee.setText(addressList.get(0).getAddressee());//收货人
            // Built the same way as the picker's region, so the pay screen gets one format from
            // either source.
            region = province + city + area + street;
            binding.tvDetailAddress.setText(province + city + area + street + detailAddress);//详情地址
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
