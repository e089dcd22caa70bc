/*
 * Screen for requesting a recycling pickup, opened with a total_price and recovery_id. It shows
 * the price, asks the server for the user's saved addresses (type 17), and fills in the first one
 * returned. The user can pick another address through AddressReceivingGoodsActivity, which
 * replaces the same fields in onActivityResult. The pay button sends the recovery id, the chosen
 * address and the price on to PayOrderActivity.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.UserReceiveAddressListBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请回收
 */

public class ApplyForReturnActivity extends BaseActivity {


    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    //收货地址
    @BindView(R.id.tv_addressee)
    TextView tv_addressee;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;




    public String time;
    public String token;


    /* 收货人 */
    public String addressee;
    /* 收货人手机 */
    public String mobile;
    /* 省 */
    public String province;
    /* 市 */
    public String city;
    /* 地区 */
    public String area;
    /*  街道 */
    public String street;
    /* 详细地址 */
    public String detail_address;
    /* 区 回收地址省 市 区 */
    public String region;

    //id
    public String recovery_id;
    //回收总价
    public String total_price;



    public Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {

        in_tvTitle.setText(getString(R.string.applyForReturn));

        // Stored access token, sent with the address request.
        token = PsqSavePreference.getString("token");

        // total_price must be present in the extras, since replaceAll below runs on it directly.
        total_price = getIntent().getExtras().getString("total_price");
        recovery_id = getIntent().getExtras().getString("recovery_id");

        // Only a trailing fraction of all zeros is removed: "25.0" becomes "25" but "10.05" stays
        // as it is.
        String price = "￥" + total_price.replaceAll("\\.0+$", "");

        tv_total_price.setText(PsqUtils.changTvSize(price, 0, 1, 10));

        //可用地址
        getUserReceiveAddressListImpl();



    }


    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_applyforreturn;
    }


    @OnClick({R.id.rl_choiceCity, R.id.tv_payNow})
    public void onClick(View view) {
        switch (view.getId()) {

            //选择地址跳到列表
            case R.id.rl_choiceCity:
                // Opens the address list with request code 2; the reply is matched in
                // onActivityResult by its result code, not this request code.
                bundle = new Bundle();
                bundle.putBoolean("isApplyForReturn", true);
                startActivityForResult(AddressReceivingGoodsActivity.class, bundle, 2);
                break;
            //申请回收
            case R.id.tv_payNow:
                // The address fields hold whatever was last loaded or picked; if neither has
                // happened they are still null here.
                bundle = new Bundle();
                bundle.putBoolean("isApplyForReturn", true);
                bundle.putString("recovery_id", recovery_id);
                bundle.putString("addressee", addressee);
                bundle.putString("mobile", mobile);

                // region and detail_address are sent separately, region being the joined province,
                // city, area and street.
                bundle.putString("region", region);
                bundle.putString("detail_address", detail_address);
                bundle.putString("total_priceApply", total_price);

                startActivity(PayOrderActivity.class, bundle);

                break;
        }
    }

    private void getUserReceiveAddressListImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBean4List = new ArrayList<>();
        signBean4List.add(new SignBean("accesstoken", token));
        signBean4List.add(new SignBean("time", time));
        // 17 is the reply type handled in onUpdateView.
        presenter.getUserReceiveAddressList(PsqUtils.map(signBean4List), PsqUtils.signatureParamCode(signBean4List), 17);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned address overwrites the one filled from the server list, so the pay button
        // uses the user's latest choice.
        switch (resultCode) {
            case 2:
                if (data != null) {

                    addressee = data.getStringExtra("addressee");
                    mobile = data.getStringExtra("mobile");
                    region = data.getStringExtra("region");
                    detail_address = data.getStringExtra("detail_address");

                    tv_addressee.setVisibility(View.VISIBLE);
                    tv_mobile.setVisibility(View.VISIBLE);
                    tv_detail_address.setVisibility(View.VISIBLE);

                    tv_addressee.setText(addressee);
                    tv_mobile.setText(mobile);
                    // Joined with no separator, the same way onUpdateView builds the shown
                    // address.
                    tv_detail_address.setText(region + detail_address);
                }
                break;
        }
    }


    @Override
    public void onUpdateView(int type, Object result) {
        super.onUpdateView(type, result);
        switch (type) {
            case 17:
                BaseResponse bs = (BaseResponse) result;
                List<UserReceiveAddressListBean> userReceiveAddressListBeanList = (List<UserReceiveAddressListBean>) bs.data;
                // no saved address yet: leave the fields empty
                if (userReceiveAddressListBeanList == null || userReceiveAddressListBeanList.isEmpty()) {
                    break;
                }
                // Only the first saved address is used.
                addressee = userReceiveAddressListBeanList.get(0).getAddressee();
                mobile = userReceiveAddressListBeanList.get(0).getMobile();
                province = userReceiveAddressListBeanList.get(0).getProvince();
                city = userReceiveAddressListBeanList.get(0).getCity();
                area = userReceiveAddressListBeanList.get(0).getArea();
                street = userReceiveAddressListBeanList.get(0).getStreet();
                detail_address = userReceiveAddressListBeanList.get(0).getDetail_address();
                tv_mobile.setText(userReceiveAddressListBeanList.get(0).getMobile());
                tv_addressee.setText(userReceiveAddressListBeanList.get(0).getAddressee());
                // Java concatenation turns a null part into "null"; example: parts "A", "B", "C",
                // "D" give region "ABCD", shown followed by detail_address.
                region = province + city + area + street;
                tv_detail_address.setText(province + city + area + street + detail_address);
                break;
        }
    }


}
