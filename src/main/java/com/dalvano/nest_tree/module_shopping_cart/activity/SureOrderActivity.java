/*
 * Shows the order confirmation screen for the cart items picked earlier, and hands the order to
 * the pay page. initView reads the chosen cart ids and the totals from the launching intent. It
 * then asks the presenter for the coin balance, the regions that cannot be delivered to and the
 * cart list, which come back through showSurplusCurrency, showDisableAddress and showOrderItems.
 * Picking an address returns through onActivityResult, which requests freight, and showFreight
 * recomputes the total. totalPrice is a running string that each step changes by adding or
 * subtracting, so freight, the coin toggle and the reset must each undo what the previous step
 * added.
 */
package com.dalvano.nest_tree.module_shopping_cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.GoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopFreightBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.lib_base.utils.LogUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.adapter.SureOrderAdapter;
import com.dalvano.nest_tree.module_shopping_cart.databinding.ActivitySureorderBinding;
import com.dalvano.nest_tree.module_shopping_cart.impl.OnDialog;
import com.dalvano.nest_tree.module_shopping_cart.impl.SureOrderViewImpl;
import com.dalvano.nest_tree.module_shopping_cart.presenter.SureOrderPresenter;
import com.dalvano.nest_tree.module_shopping_cart.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * 确认订单
 */
@Route(path = "/shoppingcart/SureOrderActivity")
public class SureOrderActivity extends AppActivity<ActivitySureorderBinding, SureOrderPresenter> implements SureOrderViewImpl, OnDialog {

    /**
     * Reused by every navigation in this screen; each use first replaces it with a new Bundle.
     */
    private Bundle navBundle;
    private SureOrderAdapter orderAdapter;
    private String accessToken;
    /**
     * "1" means the coin deduction is on and already subtracted from totalPrice; "2" means it is
     * off. resetCurrencyDeduction sets "2" at startup and after every freight result.
     */
    private String currencyType = "1";//书币使用开关
    /**
     * Set from each freight response; the deduction is totalPrice times this ratio.
     */
    private double currencyRatio;//书币抵用比例
    /**
     * Amount of coins taken off, or available to take off, totalPrice; showFreight caps it at the
     * coin balance.
     */
    private double currencyDeduction;//书币抵用金额
    /**
     * Filled from the "choiceId" extra split on ";" and compared with shop_cart_id after
     * Integer.parseInt.
     */
    private String[] cartIds;//购物车id
    private DisableAddressBean disableAddress;//不支持地区
    private List<ShopCartListBean> cartItems;//购物车列表
    private ShopCartListBean selectedCartItem;//选中的购物车数据
    private int bookCount;//商品数量
    /**
     * Postage already included in totalPrice; showFreight subtracts it before adding the new
     * postage, so picking several addresses does not stack freight.
     */
    private String lastPostage = "0";//上次运费价格
    private String postage;//运费
    /**
     * Payable total as a two-decimal string; it starts as "0" so the reset in initView can parse
     * it before the intent value is read.
     */
    private String totalPrice = "0";//总价
    /**
     * Goods total from the intent; it is shown as the book total and is not changed by freight or
     * coins.
     */
    private String discountPrice = "";//折扣价
    private String totalBookCurrency;//总书币
    /**
     * Locale.US symbols keep '.' as the decimal point, so Double.valueOf and Double.parseDouble
     * can read formatted values back.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * goodsJson is the Gson form of goodsList, sent with the freight request and to the pay page.
     */
    private String addressee, mobile, region, detailAddress, message, goodsJson, surplusCurrency, province;//姓名\电话\地址\省份,留言
    private OnDialog dialogListener;
    private List<GoodsBean> goodsList;

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public SureOrderPresenter createPresenter() {
        return new SureOrderPresenter(getActivityContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sureorder;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showOrderItems(List<ShopCartListBean> shopCartListBeanList) {
        // Each returned item is checked against every chosen id, so an id listed twice adds the
        // item twice. Empty ids from leading or doubled ";" are skipped, and a non-numeric id
        // makes Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < shopCartListBeanList.size(); i++) {

            for (String id : cartIds) {
                if (!TextUtils.isEmpty(id)) {
                    if (shopCartListBeanList.get(i).getShop_cart_id() == Integer.parseInt(id)) {
                        // Copies the listed fields into a new bean instead of adding the returned
                        // object.
                        selectedCartItem = new ShopCartListBean();
                        selectedCartItem.setShop_cart_id(shopCartListBeanList.get(i).getShop_cart_id());
                        selectedCartItem.setBook_id(shopCartListBeanList.get(i).getBook_id());
                        selectedCartItem.setBook_name(shopCartListBeanList.get(i).getBook_name());
                        selectedCartItem.setAuthor_name(shopCartListBeanList.get(i).getAuthor_name());
                        selectedCartItem.setImage(shopCartListBeanList.get(i).getImage());
                        selectedCartItem.setPrice(shopCartListBeanList.get(i).getPrice());
                        selectedCartItem.setShop_num(shopCartListBeanList.get(i).getShop_num());
                        selectedCartItem.setTop_type_name(shopCartListBeanList.get(i).getTop_type_name());
                        selectedCartItem.setSon_type_name(shopCartListBeanList.get(i).getSon_type_name());
                        selectedCartItem.setDiscount_price(shopCartListBeanList.get(i).getDiscount_price());
                        selectedCartItem.setBook_currency(shopCartListBeanList.get(i).getBook_currency());
                        cartItems.add(selectedCartItem);
                    }
                }
            }

        }
        orderAdapter.setList(cartItems);
        // Pairs each kept cart id with its quantity; the list is serialized into goodsJson.
        goodsList = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            goodsList.add(new GoodsBean(cartItems.get(i).getShop_cart_id(), cartItems.get(i).getShop_num()));
        }

        goodsJson = new Gson().toJson(goodsList);
    }

    @Override
    public void showFreight(ShopFreightBean shopFreightBeans) {
        // Postage is parsed as a float, so "0" and "0.00" both count as free; postage is then
        // stored as "0" so later parsing works.
        if (Float.parseFloat(shopFreightBeans.getPostage()) == 0) {
            binding.tvFree.setText("运费");
            binding.tvPostage.setText("免运费");
            postage = "0";
        } else {
            postage = shopFreightBeans.getPostage();
            if (!TextUtils.isEmpty(shopFreightBeans.getFree())) {
                // Free-shipping threshold minus the current totalPrice.
                Float moreNum = Float.parseFloat(shopFreightBeans.getFree()) - Float.parseFloat(totalPrice);
                binding.tvFree.setText("运费(再买" + moreNum + "元免运费)");
            }
            binding.tvFree.setText("运费");
            binding.tvPostage.setText("￥" + shopFreightBeans.getPostage());
        }

        // Undoes the last step before adding new freight: the deduction is added back if the
        // switch is on, and the previous postage is taken off. Example: totalPrice "50.00", switch
        // off, lastPostage "0", postage "8" gives 50 + 0 - 0 = 50 and newTotal 58.
        Float totalDis = Float.parseFloat(totalPrice) + ("1".equals(currencyType) ? (float) currencyDeduction : 0f) - Float.parseFloat(lastPostage);
        Float newTotal = Float.parseFloat(postage) + totalDis;
        lastPostage = postage;
        totalPrice = String.format(Locale.US, "%.2f", newTotal);
        // Shows the goods total from the intent, not the running total.
        binding.tvBookTotalPrice.setText("￥" + priceFormat.format(Double.valueOf(discountPrice)));
        currencyRatio = shopFreightBeans.getCurrency_ratio();
        // The deduction is based on the new total, including postage. Example: 58.00 × 0.1 = 5.8.
        currencyDeduction = Double.parseDouble(totalPrice) * currencyRatio;
        // Until showSurplusCurrency has stored the balance, the balance counts as zero.
        double balance = TextUtils.isEmpty(surplusCurrency) ? 0 : Double.parseDouble(surplusCurrency);
        // The deduction is capped at the balance. Example: with a balance of 3 and 5.8 available,
        // the deduction becomes 3 and totalBookCurrency becomes "3.00".
        if (balance > currencyDeduction) {
            totalBookCurrency = priceFormat.format(currencyDeduction);
            binding.tvBookCurrencyDeduction.setText("- ￥" + priceFormat.format(currencyDeduction));
        } else {
            currencyDeduction = balance;
            totalBookCurrency = priceFormat.format(balance);
            binding.tvBookCurrencyDeduction.setText("- ￥" + priceFormat.format(currencyDeduction));
        }
        // Subtracts the deduction whatever the switch state. Example: 58.00 - 3 = 55.00.
        totalPrice = priceFormat.format(Double.parseDouble(totalPrice) - currencyDeduction);
        Utils.setStyledText(binding.tvTotalDiscountPrice
                , "合计: " + "￥" + totalPrice
                , "￥" + totalPrice, getResources().getColor(R.color.nav_txt_on), 20, true);
        // Turns the switch off and adds the deduction back, so the shown total after a freight
        // result excludes coins. Example: 55.00 becomes 58.00.
        resetCurrencyDeduction();
    }


    @Override
    public void showDisableAddress(DisableAddressBean bean) {
        // Stays null until this response arrives; onActivityResult and the pay button both check
        // it.
        disableAddress = bean;
    }

    @Override
    public void initView() {
        // Runs before the intent totals are read: totalPrice "0" plus a deduction of 0 gives
        // "0.00", which is then overwritten.
        resetCurrencyDeduction();
        TitleBar toolbar = getTitleBar();
        toolbar.setTitle("确认订单");
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        // Expects the intent to carry extras; "choiceId" holds cart ids separated by ";".
        cartIds = getIntent().getExtras().getString("choiceId").split(";");
        totalBookCurrency = getIntent().getExtras().getString("totalBookCurrency");
        totalPrice = getIntent().getExtras().getString("totalDiscountPrice");
        // Keeps the goods total apart, because totalPrice changes later.
        discountPrice = totalPrice;
        String surplusMoney = "" + totalPrice;
        bookCount = getIntent().getExtras().getInt("shop_num");
        toolbar.setRightIcon(R.mipmap.nav_help);
        presenter.loadSurplusCurrency(accessToken);//余额查询
        presenter.loadDisableAddress(accessToken);//不支持地区查询
        // Creates cartItems and orderAdapter, which showOrderItems fills, so it runs before the
        // cart list request.
        initRecycler();
        presenter.shopCartList(accessToken);//购物车数据

        Utils.setColorText(binding.tvTotalBookCurrency, "合计书币￥:" + totalBookCurrency, totalBookCurrency, getResources().getColor(R.color.common_text_color));
        binding.tvBookSize.setText("共" + bookCount + "本");
        dialogListener = this;
        setClickViews(binding.rlLocation, binding.imgCurrencyType, binding.tvPayNow,binding.tvPostage);
        // Calls initData one second later on the UI thread, through the view's handler.
        binding.tvBookSize.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by every navigation to the address picker in this screen.
        if (requestCode == 100 && data != null) {

            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            region = data.getStringExtra("region");
            province = data.getStringExtra("province");
            detailAddress = data.getStringExtra("detail_address");
            binding.tvAddressee.setVisibility(View.VISIBLE);
            binding.tvMobile.setVisibility(View.VISIBLE);
            binding.tvDetailAddress.setVisibility(View.VISIBLE);
            binding.tvHint.setVisibility(View.GONE);
            binding.tvAddressee.setText(addressee);
            binding.tvMobile.setText(mobile);
            binding.tvDetailAddress.setText(region + detailAddress);
            binding.imgGo1.setVisibility(View.GONE);
            binding.imgGo2.setVisibility(View.VISIBLE);

            // disableAddress comes from the earlier getDisableAddress request and is checked once
            // it has arrived. No freight is requested for a province in its buy list.
            if (disableAddress != null && disableAddress.getBuy().contains(province)) {
                ToastUtils.show("暂不支持该地区");
                return;
            }
            LogUtils.d(province);
            // Sends goodsJson, built in showOrderItems, with the province; the reply arrives in
            // showFreight.
            presenter.loadFreight(accessToken, goodsJson, province);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.rlLocation) {
            ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isPay", true).navigation(SureOrderActivity.this, 100);
        } else if (view == binding.imgCurrencyType) {
            // Turning the switch off adds the deduction back, and turning it on subtracts it.
            // Example: 55.00 + 3 gives 58.00.
            if (currencyType.equals("1")) {
                currencyType = "2";
                binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_off);
                binding.rlBookCurrencyDeduction.setVisibility(View.GONE);
                totalPrice = priceFormat.format(Double.valueOf(totalPrice) + currencyDeduction);
                Utils.setStyledText(binding.tvTotalDiscountPrice
                        , "合计: " + "￥" + totalPrice
                        , "￥" + totalPrice, getResources().getColor(R.color.nav_txt_on), 20, true);
            } else if (currencyType.equals("2")) {
                currencyType = "1";
                binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_control);
                binding.rlBookCurrencyDeduction.setVisibility(View.VISIBLE);
                totalPrice = priceFormat.format(Double.valueOf(totalPrice) - currencyDeduction);
                Utils.setStyledText(binding.tvTotalDiscountPrice
                        , "合计: " + "￥" + totalPrice
                        , "￥" + totalPrice, getResources().getColor(R.color.nav_txt_on), 20, true);
            }
        } else if (view == binding.tvPayNow) {
            message = binding.edtMessage.getText().toString();
            if (!TextUtils.isEmpty(province)) {
                // onActivityResult skips this check while disableAddress is still null, so the pay
                // button checks again.
                if (disableAddress != null && disableAddress.getBuy().contains(province)) {
                    ToastUtils.show("暂不支持该地区");
                    return;
                }
            }

            // addressee is only set once an address comes back from the picker.
            if (!TextUtils.isEmpty(addressee)) {
                navBundle = new Bundle();
                navBundle.putString("addressee", addressee);
                navBundle.putString("mobile", mobile);
                navBundle.putString("region", region);
                navBundle.putString("detail_address", detailAddress);
                navBundle.putString("message", message);
                navBundle.putString("goods", goodsJson);
                // The total, coin total and switch state are sent as they currently stand.
                navBundle.putString("total_currency", totalBookCurrency);
                navBundle.putString("total_price", totalPrice);
                navBundle.putString("currency_type", currencyType);
                NAV.INSTANCE.navigateWithBundle("/shoppingcart/PayOrderActivity", navBundle);
            } else {
                // The final 1 is the type that comes back to onSureClick when the dialog is
                // confirmed.
                Utils.showTipDialog(this, getContext(), this, "没有收货地址", "无法完成本次支付，没有填写订单收货地址，请先选择或填写收货地址", 1);
            }
        }else if(view==binding.tvPostage){
            // Opens the picker only while the postage label still shows the address prompt.
            if(binding.tvPostage.getText().toString().trim().equals("请选择地址")){
                ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isPay", true).navigation(SureOrderActivity.this, 100);
            }
        }
    }

    @Override
    public void onEventBus(Object event) {
        super.onEventBus(event);
        if (event instanceof RxDataEvent) {
            // Any of these three event codes closes this screen.
            if (((RxDataEvent) event).code == 4) {
                finish();
            } else if (((RxDataEvent) event).code == 3) {
                finish();
            }else if(((RxDataEvent) event).code == 11223344){
                finish();
            }
        }
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void onRightClick(View view) {
        // The help icon opens the common-problems page with pos 1.
        navBundle = new Bundle();
        navBundle.putInt("pos", 1);
        NAV.INSTANCE.navigateWithBundle("/recovery/CommonProblemActivity", navBundle);
    }

    @Override
    public void showSurplusCurrency(SurplusCurrencyBean surplusCurrencyBeans) {
        // Kept as a string; showFreight parses it and treats an empty value as zero.
        surplusCurrency = surplusCurrencyBeans.getSurplus_currency();
        binding.tvBalance.setText("(书币余额:" + surplusCurrency + ")");
    }

    /**
     * Forces the deduction off: it updates the switch image, hides both coin rows and adds
     * currencyDeduction back into totalPrice. This is correct when the deduction has already been
     * subtracted, as at the end of showFreight.
     */
    private void resetCurrencyDeduction() {
        currencyType = "2";
        binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_off);
        binding.rlBookCurrencyDeduction.setVisibility(View.GONE);
        binding.lyShuBi.setVisibility(View.GONE);
        totalPrice = priceFormat.format(Double.valueOf(totalPrice) + currencyDeduction);
        Utils.setStyledText(binding.tvTotalDiscountPrice
                , "合计: " + "￥" + totalPrice
                , "￥" + totalPrice, getResources().getColor(R.color.nav_txt_on), 20, true);
    }

    private void initRecycler() {
        cartItems = new ArrayList<>();
        orderAdapter = new SureOrderAdapter(cartItems);
        binding.recyclerSureorder.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.recyclerSureorder.setAdapter(orderAdapter);
        // Only taps on these two child views reach the listener below.
        orderAdapter.addChildClickViewIds(R.id.rl, R.id.img_image);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                // Tapping a row opens book detail with the book id as a string; tapping the image
                // opens a full-screen preview.
                if (id == R.id.rl) {
                    navBundle = new Bundle();
                    navBundle.putString("id", cartItems.get(position).getBook_id() + "");
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", navBundle);
                } else if (id == R.id.img_image) {
                    ImagePreview
                            .getInstance()
                            .setContext(getActivityContext())
                            .setImage(cartItems.get(position).getImage())
                            .start();
                }
            }
        });
    }

    @Override
    public void onSureClick(int type) {
        // Type 1 comes from the missing-address dialog and opens the address picker.
        if (type == 1) {
            ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isPay", true).navigation(SureOrderActivity.this, 100);
        }
    }
}
