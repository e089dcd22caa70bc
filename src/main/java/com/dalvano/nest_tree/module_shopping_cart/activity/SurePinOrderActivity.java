/*
 * Confirms a single-item group-buy order before payment. initView reads the totals, stock id and
 * pin fields from the launching intent's extras, shows the one ShopCartListBean passed in, and
 * asks the presenter for the user's book-currency balance. When the balance arrives,
 * showSurplusCurrency decides whether the currency deduction starts on. The chosen address comes
 * back through onActivityResult with request code 100, and the pay button forwards the address,
 * message, price and pin fields to the payment screen. The currencyType flag and the
 * totalDiscountPrice string are shared by the switch handler, the balance callback and the pay
 * bundle.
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
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopFreightBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@Route(path = "/shoppingcart/SurePinOrderActivity")
public class SurePinOrderActivity extends AppActivity<ActivitySureorderBinding, SureOrderPresenter> implements SureOrderViewImpl, OnDialog {

    /**
     * Reused for each navigation; every use first replaces it with a new Bundle.
     */
    private Bundle bundle;
    private OnDialog onDialog;
    private double amount;
    private List<ShopCartListBean> shopCartList;

    private SureOrderAdapter orderAdapter;
    private String accessToken;
    /**
     * "1" means the book-currency deduction is taken off totalDiscountPrice and "2" means it is
     * not; the value is sent to payment as currency_type.
     */
    private String currencyType = "1";
    private String totalBookCurrency;
    /**
     * Held as a formatted string and reparsed on every toggle, so it must stay parseable by
     * Double.
     */
    private String totalDiscountPrice;
    private String tempString;
    private String addressee;
    private String mobile;
    private String region;
    private String detailAddress;
    private String message;
    private String surplusCurrency;
    private String stockNumId;
    /**
     * shopNum, pinType and pinLogsId are copied from the intent; the two pin fields are passed on
     * to payment unchanged.
     */
    private int shopNum;
    private int pinType;
    private int pinLogsId;

    /**
     * US symbols make the decimal separator a '.', which Double.parseDouble can read back on the
     * next toggle; a comma-based locale format would not reparse.
     */
    private DecimalFormat priceFormat;

    @Override
    public boolean isSwipeBackEnabled() {//是否允许侧滑返回
        // Returns the inverse of the base class default.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public SureOrderPresenter createPresenter() {
        return new SureOrderPresenter(getActivity());
    }

    /**
     * 设置布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sureorder;
    }

    public int getStatusBarColor() {
        return 0;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Replaced later by showOrderItems; the click listener reads the field at click time, so
        // it indexes the list the adapter shows.
        shopCartList = new ArrayList<>();
        orderAdapter = new SureOrderAdapter(shopCartList);
        binding.recyclerSureorder.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerSureorder.setAdapter(orderAdapter);

        //注册需要响应点击的子控件
        orderAdapter.addChildClickViewIds(R.id.rl, R.id.img_image);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                // The row opens the book detail page, passing book_id as a string.
                if (id == R.id.rl) {
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(shopCartList.get(position).getBook_id()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);
                } else if (id == R.id.img_image) {
                    // The thumbnail opens a full-screen preview of that item's image.
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setImage(shopCartList.get(position).getImage())
                            .start();
                }

            }
        });
    }


    @Override
    public void showOrderItems(List<ShopCartListBean> shopCartListBeanList) {
        // Keeps the field and the adapter on the same list. Freight is fixed as free here, and
        // showFreight does nothing.
        shopCartList = shopCartListBeanList;
        orderAdapter.setList(shopCartListBeanList);
        binding.tvFree.setText("运费");
        binding.tvPostage.setText("免运费");
    }


    @Override
    public void initView() {
        // Must be created before any price arithmetic below.
        priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        titleBar.setTitle("确认订单");

        // When no one is logged in, accessToken stays null and is passed as is to
        // loadSurplusCurrency.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }

        //获取书币抵用额
        totalBookCurrency = getIntent().getExtras().getString("totalBookCurrency");
        binding.tvBookCurrencyDeduction.setText("- ¥" + totalBookCurrency);

        //获取价格
        totalDiscountPrice = getIntent().getExtras().getString("totalDiscountPrice");
        binding.tvBookTotalPrice.setText("¥" + totalDiscountPrice);
        // The ¥ amount inside the total line is styled apart from the label. The price shown here
        // is still undeducted until the balance callback runs.
        Utils.setStyledText(binding.tvTotalDiscountPrice, "合计: ¥" + totalDiscountPrice, "¥" + totalDiscountPrice, getResources().getColor(R.color.nav_txt_on), 20, true);

        stockNumId = getIntent().getExtras().getString("stock_num_id");
        // Bundle.getInt gives 0 for a missing key.
        pinType = getIntent().getExtras().getInt("pin_type");
        pinLogsId = getIntent().getExtras().getInt("pin_logs_id");
        shopNum = getIntent().getExtras().getInt("shop_num");

        //显示帮助图标
        titleBar.setRightIcon(R.mipmap.nav_help);
        initRecycler();

        // The single serialized item is wrapped in a list so it shares the showOrderItems path.
        // shopCartList then holds exactly one element, which onClick reads at index 0.
        ShopCartListBean shopCartListBean = (ShopCartListBean) getIntent().getExtras().getSerializable("shopCartListBean");
        List<ShopCartListBean> shopCartListBeans = new ArrayList<>();
        shopCartListBeans.add(shopCartListBean);
        showOrderItems(shopCartListBeans);

        //获取书币余额
        presenter.loadSurplusCurrency(accessToken);

        //设置合计书币
        Utils.setColorText(binding.tvTotalBookCurrency, "合计书币¥:" + totalBookCurrency, totalBookCurrency, getResources().getColor(R.color.common_text_color));
        // The book count comes from the shop_num extra, not from the list size.
        binding.tvBookSize.setText("共" + shopNum + "本");
        onDialog = this;
        // Clicks on these views are dispatched to onClick.
        setClickViews(binding.rlLocation, binding.imgCurrencyType, binding.tvPayNow);

    }

    /**
     * 选择地址的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址
        if (requestCode == 100 && data != null) {
            // Request code 100 matches both address-picker launches. A cancelled pick with null
            // data leaves the earlier address untouched.
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            region = data.getStringExtra("region");
            detailAddress = data.getStringExtra("detail_address");
            // Shows the three address fields, hides the hint and swaps imgGo1 for imgGo2.
            binding.tvAddressee.setVisibility(View.VISIBLE);
            binding.tvMobile.setVisibility(View.VISIBLE);
            binding.tvDetailAddress.setVisibility(View.VISIBLE);

            binding.tvHint.setVisibility(View.GONE);
            binding.tvAddressee.setText(addressee);
            binding.tvMobile.setText(mobile);
            // Region and detail are joined with no separator.
            binding.tvDetailAddress.setText(region + detailAddress);

            binding.imgGo1.setVisibility(View.GONE);
            binding.imgGo2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == binding.rlLocation) {
            //选择地址
            ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isPay", true).navigation(getActivity(), 100);
        } else if (v == binding.imgCurrencyType) {
            //切换要需要抵扣的书币
            if (currencyType.equals("1")) {
                // Turning the deduction off adds the currency back: price "30.00" and currency
                // "5.00" give "35.00". Formatting to two places keeps double rounding noise out of
                // the string.
                currencyType = "2";
                binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_off);
                binding.rlBookCurrencyDeduction.setVisibility(View.GONE);
                totalDiscountPrice = priceFormat.format(Double.valueOf(totalDiscountPrice) + Double.parseDouble(totalBookCurrency));
                Utils.setStyledText(binding.tvTotalDiscountPrice, "合计: ¥" + totalDiscountPrice, "¥" + totalDiscountPrice, getResources().getColor(R.color.nav_txt_on), 20, true);


            } else if (currencyType.equals("2")) {
                currencyType = "1";
                binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_control);
                binding.rlBookCurrencyDeduction.setVisibility(View.VISIBLE);
                // Turning the deduction back on subtracts it again: "35.00" minus "5.00" gives
                // "30.00".
                totalDiscountPrice = priceFormat.format(Double.parseDouble(totalDiscountPrice) - Double.parseDouble(totalBookCurrency));
                Utils.setStyledText(binding.tvTotalDiscountPrice, "合计: ¥" + totalDiscountPrice, "¥" + totalDiscountPrice, getResources().getColor(R.color.nav_txt_on), 20, true);


            }
        } else if (v == binding.tvPayNow) {
            //点击提交订单前先判断是否拥有收货地址，没有收货地址，跳转去设置
            message = binding.edtMessage.getText().toString();
            // A non-empty addressee is the only check. It is set only by an address pick, so
            // paying requires choosing an address first.
            if (!TextUtils.isEmpty(addressee)) {
                bundle = new Bundle();
                bundle.putString("addressee", addressee);
                bundle.putString("mobile", mobile);
                bundle.putString("region", region);
                bundle.putString("detail_address", detailAddress);
                bundle.putString("message", message);
                bundle.putString("total_currency", totalBookCurrency);
                bundle.putString("total_price", totalDiscountPrice);
                bundle.putString("currency_type", currencyType);
                bundle.putString("stock_num_id", stockNumId);
                bundle.putInt("pin_type", pinType);
                bundle.putInt("pin_logs_id", pinLogsId);
                // The bean is updated and stored after navigation is requested; the payment screen
                // receives the price through the bundle, not from this stored object.
                NAV.INSTANCE.navigateWithBundle("/shoppingcart/PayOrderActivity", bundle);


                // Relies on initView having put exactly one item in the list.
                ShopCartListBean shopCartListBean = shopCartList.get(0);
                shopCartListBean.setDiscount_price(totalDiscountPrice);
                SharedPreferencesUtil.getInstance(this).putObject("shopCartListBean", shopCartListBean);


            } else {
                // Passes this activity as the OnDialog; type 1 makes onSureClick open the address
                // picker.
                Utils.showTipDialog(getActivity(), getContext(), this,
                        "没有收货地址", "无法完成本次支付，没有填写订单收货地址，请先选择或填写收货地址", 1);
            }
        }
    }


    /**
     * RxBus在此接收，收到对应事件时关闭当前页面
     */
    @Override
    public void onEventBus(Object event) {
        // Event types 3 and 4 both close this page; other types and other event classes are
        // ignored here.
        super.onEventBus(event);
        if (event instanceof RxDataEvent) {
            RxDataEvent rxDataEvent = (RxDataEvent) event;
            if (rxDataEvent.type == 4) {
                finish();
            } else if (rxDataEvent.type == 3) {
                finish();
            }
        }
    }

    /**
     * 打开帮助中心
     */
    @Override
    public void onRightClick(View view) {
        // Opens the help page with pos 1.
        bundle = new Bundle();
        bundle.putInt("pos", 1);
        NAV.INSTANCE.navigateWithBundle("/recovery/CommonProblemActivity", bundle);
    }

    /**
     * 显示余额
     * 这里有一个验证，直接放在了显示中，验证的是当前余额与最大抵用值的关系，
     * 当余额大于最大抵用值时，就把以前抵用的钱减去即可
     */
    @Override
    public void showSurplusCurrency(SurplusCurrencyBean surplusCurrencyBeans) {
        // The balance and the currency total must both be numeric strings, or parseDouble throws.
        surplusCurrency = surplusCurrencyBeans.getSurplus_currency();
        binding.tvBalance.setText("(书币余额:" + surplusCurrency + ")");
        // The balance check is strict: a balance exactly equal to the currency total leaves the
        // price undeducted, and the switch is then shown as off with currencyType "2".
        if (Double.parseDouble(surplusCurrency) > Double.parseDouble(totalBookCurrency)) {
            // The deduction is applied only here, once, after the balance is known. For example, a
            // balance of 10, currency 5 and price "35.00" become "30.00" while the switch stays
            // on.
            totalDiscountPrice = priceFormat.format(Double.parseDouble(totalDiscountPrice) - Double.parseDouble(totalBookCurrency));
            Utils.setStyledText(binding.tvTotalDiscountPrice, "合计: ¥" + totalDiscountPrice, "¥" + totalDiscountPrice, getResources().getColor(R.color.nav_txt_on), 20, true);


        } else {
            // The price stays undeducted, and the switch is shown off to match.
            currencyType = "2";
            binding.imgCurrencyType.setBackgroundResource(R.mipmap.switch_off);
            binding.rlBookCurrencyDeduction.setVisibility(View.GONE);
        }
    }


    /**
     * 运费回调
     */
    @Override
    public void showFreight(ShopFreightBean shopFreightBeans) {
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showDisableAddress(DisableAddressBean disableAddressBean) {
    }

    /**
     * Does nothing; all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    /**
     * 选择结果
     */
    @Override
    public void onSureClick(int type) {
        // Type 1 is the missing-address dialog, and it reuses the same route and request code as
        // tapping the address row.
        if (type == 1) {
            //选择地址
            ARouter.getInstance().build("/mine/AddressReceivingGoodsActivity").withBoolean("isPay", true).navigation(getActivity(), 100);
        }

    }
}
