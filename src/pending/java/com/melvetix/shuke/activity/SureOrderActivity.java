/*
 * Order confirmation screen that takes the chosen cart ids, the totals and the book count from
 * intent extras. It requests the cart list, the freight and the user's remaining book currency,
 * and each reply comes back through onUpdateView under its request id. The cart reply (13) keeps
 * only the chosen items, builds the goods JSON and only then requests freight (67). The freight
 * reply folds postage into totalDiscountPrice and works out the currency deduction, which the
 * currency switch later adds back or subtracts. Pay sends the address, message, goods and totals
 * to the payment screen, and a bus event of type 3 or 4 closes this screen.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.SureOrderAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.GoodsBean;
import com.melvetix.shuke.bean.ShopCartListBean;
import com.melvetix.shuke.bean.ShopFreightBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.SurplusCurrencyBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 确认订单页面
 */
public class SureOrderActivity extends BaseActivity implements OnDialog {
    @BindView(R.id.tv_addressee)
    TextView tv_addressee;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.recycler_sureorder)
    RecyclerView recycler_sureorder;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_total_book_currency)
    TextView tv_total_book_currency;
    @BindView(R.id.tv_total_discount_price)
    TextView tv_total_discount_price;
    @BindView(R.id.img_go1)
    ImageView img_go1;
    @BindView(R.id.img_go2)
    ImageView img_go2;
    @BindView(R.id.edt_message)
    EditText edt_message;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.img_currency_type)
    ImageView img_currency_type;
    @BindView(R.id.tv_bookSize)
    TextView tv_bookSize;
    @BindView(R.id.tv_bookTotalPrice)
    TextView tv_bookTotalPrice;
    @BindView(R.id.tv_bookCurrencyDeduction)
    TextView tv_bookCurrencyDeduction;
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rl_bookCurrencyDeduction)
    RelativeLayout rl_bookCurrencyDeduction;

    /**
     * currency_type "1" means the book currency deduction is on and "2" means it is off.
     * totalDiscountPrice changes over time: first it holds the extra, then the total with postage,
     * then that total minus any deduction.
     */
    private String balance, choiceId[], totalBookCurrency, totalDiscountPrice, postage,
            time, token, addressee, mobile, region, detail_address, message, goods, currency_type = "1";
    private SureOrderAdapter sureOrderAdapter;
    private List<ShopCartListBean> shopCartListBeanList;
    private ShopCartListBean shopCartListBean;
    private List<GoodsBean> goodsBeanList;
    private Bundle bundle;
    private ShopFreightBean shopFreightBeans;
    private BaseResponse bs;
    private int shop_num;
    /**
     * money is the deduction amount, set in reply 67. It is the total with postage times
     * currency_ratio, capped by the balance.
     */
    private double currency_ratio, money;
    private Subscription rx;
    private DecimalFormat df;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_sureorder;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        in_tvTitle.setText(getString(R.string.sureOrder));
        img_right.setVisibility(View.VISIBLE);
        token = PsqSavePreference.getString("token");
        // The "choiceId" extra must be present, or this call throws. Empty entries, such as those
        // from a leading or doubled ";", are skipped later in reply 13.
        choiceId = getIntent().getExtras().getString("choiceId").split(";");
        totalBookCurrency = getIntent().getExtras().getString("totalBookCurrency");
        totalDiscountPrice = getIntent().getExtras().getString("totalDiscountPrice");
        shop_num = getIntent().getExtras().getInt("shop_num");
        img_right.setImageResource(R.mipmap.nav_help);
        // The list and adapter are created before any request, so the cart reply has a list to
        // fill.
        mySureOrderList();
        // The freight request is not sent here, because it needs goods, which only the cart reply
        // builds.
        getShopCartListImpl();
        // The reply to request 4 sets balance, and the reply to request 67 parses it, treating a
        // balance that has not arrived as no deduction.
        getUserSurplusCurrencyImpl();
        // "#.00" always gives two decimals and drops a leading zero, e.g. 0.5 becomes ".50". The
        // symbols are Locale.US, since its results are parsed back with Double.valueOf.
        df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Highlights the totalBookCurrency part of the label, using the value from the extras,
        // since no reply has arrived yet.
        PsqUtils.tvChangeColor(tv_total_book_currency, "合计书币￥:" + totalBookCurrency, totalBookCurrency, getResources().getColor(R.color.color18D2));
        // The subscription is kept in rx so that onDestroy can unsubscribe. Event types 3 and 4
        // both just close the screen.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if (rxDataEvent.type == 4) {
                    finish();
                } else if (rxDataEvent.type == 3) {
                    finish();
                }
            }
        });

        // Bundle.getInt gives 0 when "shop_num" is absent.
        tv_bookSize.setText("共" + shop_num + "本");

    }

    @OnClick({R.id.rl_back, R.id.tv_payNow, R.id.rl_location, R.id.img_right, R.id.img_currency_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_right://帮助

                bundle = new Bundle();
                bundle.putInt("pos", 1);
                startActivity(CommonProblemActivity.class, bundle);
                break;
            case R.id.tv_payNow:
                message = edt_message.getText().toString();//留言
                // The address counts as present only once onActivityResult has set addressee.
                // Otherwise a dialog opens, and confirming it with choice 1 goes to the address
                // picker through onSure.
                if (!TextUtils.isEmpty(addressee)) {
                    bundle = new Bundle();
                    bundle.putString("addressee", addressee);
                    bundle.putString("mobile", mobile);
                    bundle.putString("region", region);
                    bundle.putString("detail_address", detail_address);
                    bundle.putString("message", message);
                    bundle.putString("goods", goods);
                    // Both totals are passed as they stand now, so they depend on the switch
                    // position and on whether reply 67 has arrived.
                    bundle.putString("total_currency", totalBookCurrency);
                    bundle.putString("total_price", totalDiscountPrice);
                    bundle.putString("currency_type", currency_type);
                    startActivity(PayOrderActivity.class, bundle);
                } else {
                    PsqUtils.tipDialog(mActivity, mContext, this, getString(R.string.hint7), getString(R.string.hint10), 1);
                }
                break;
            case R.id.rl_location:
                bundle = new Bundle();
                bundle.putBoolean("isPay", true);
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(AddressReceivingGoodsActivity.class, bundle, 1);
                break;
            case R.id.img_currency_type:
                // The switch moves the deduction in or out of the total. For example, with money 9
                // and the deduction on, "81.00" becomes "90.00" when it is turned off. Before
                // reply 67, money is still 0 and the total is only reformatted.
                if (currency_type.equals("1")) {
                    currency_type = "2";
                    img_currency_type.setBackgroundResource(R.mipmap.switch_off);
                    rl_bookCurrencyDeduction.setVisibility(View.GONE);
                    totalDiscountPrice = df.format(Double.valueOf(totalDiscountPrice) + money);
                    PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计: ￥" + totalDiscountPrice, "￥" + totalDiscountPrice, getResources().getColor(R.color.colorFA), 20, true);
                } else if (currency_type.equals("2")) {
                    currency_type = "1";
                    img_currency_type.setBackgroundResource(R.mipmap.switch_control);
                    rl_bookCurrencyDeduction.setVisibility(View.VISIBLE);
                    totalDiscountPrice = df.format(Double.valueOf(totalDiscountPrice) - money);
                    PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计: ￥" + totalDiscountPrice, "￥" + totalDiscountPrice, getResources().getColor(R.color.colorFA), 20, true);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves the earlier address and labels as they were.
        if (requestCode == 1 && data != null) {
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            region = data.getStringExtra("region");
            detail_address = data.getStringExtra("detail_address");
            tv_addressee.setVisibility(View.VISIBLE);
            tv_mobile.setVisibility(View.VISIBLE);
            tv_detail_address.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
            tv_addressee.setText(addressee);
            tv_mobile.setText(mobile);
            // Region and detail address are joined with no separator.
            tv_detail_address.setText(region + detail_address);
            img_go1.setVisibility(View.GONE);
            img_go2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取用户剩余书币
     */
    private void getUserSurplusCurrencyImpl() {
        // Each request follows the same pattern: a timestamp from the current time, a list of
        // SignBean pairs turned into a map and a signature, and an id (4 here) under which the
        // reply returns to onUpdateView.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        presenter.getUserSurplusCurrency(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 4);
    }

    /**
     * 订单页面获取购物车列表
     */
    private void getShopCartListImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        presenter.getShopCartList(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 13);
    }

    /**
     * 获取运费
     */
    private void getShopFreightImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("goods", goods));
        list.add(new SignBean("time", time));
        // Needs goods, so it is called only from reply 13, after the goods JSON is built.
        presenter.getShopFreight(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 67);
    }


    /**
     * 确认订单列表页面
     */
    private void mySureOrderList() {
        shopCartListBeanList = new ArrayList<>();
        sureOrderAdapter = new SureOrderAdapter(shopCartListBeanList);
        recycler_sureorder.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_sureorder.setAdapter(sureOrderAdapter);
        sureOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_image:
                        // position indexes shopCartListBeanList, which is the same list the
                        // adapter shows.
                        ImagePreview.getInstance().setContext(mActivity).setImage(shopCartListBeanList.get(position).getImage()).start();
                        break;
                    case R.id.rl:
                        bundle = new Bundle();
                        bundle.putString("id", shopCartListBeanList.get(position).getBook_id());
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });

    }

    @Override
    public void onSure(int choice) {
        // Choice 1 comes from the tip dialog that pay opens when no address has been chosen.
        if (choice == 1) {
            bundle = new Bundle();
            bundle.putBoolean("isPay", true);
            startActivityForResult(AddressReceivingGoodsActivity.class, bundle, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rx != null) {
            // Stops bus events from reaching this activity after it is destroyed.
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int id, Object obj) {
        super.onUpdateView(id, obj);
        switch (id) {
            case 13://获取购物车列表
                bs = (BaseResponse) obj;
                List<ShopCartListBean> data = (List<ShopCartListBean>) bs.data;
                // Compares every cart item with every chosen id and copies each match into a new
                // bean. For example, choice ids 3 and 7 against cart ids 3, 5 and 7 keep items 3
                // and 7. An id listed twice adds its item twice, and a non-numeric id makes
                // parseInt throw.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < choiceId.length; j++) {
                        if (!TextUtils.isEmpty(choiceId[j]) && data.get(i).getShop_cart_id() == Integer.parseInt(choiceId[j])) {
                            shopCartListBean = new ShopCartListBean();
                            shopCartListBean.setShop_cart_id(data.get(i).getShop_cart_id());
                            shopCartListBean.setBook_id(data.get(i).getBook_id());
                            shopCartListBean.setBook_name(data.get(i).getBook_name());
                            shopCartListBean.setAuthor_name(data.get(i).getAuthor_name());
                            shopCartListBean.setImage(data.get(i).getImage());
                            shopCartListBean.setPrice(data.get(i).getPrice());
                            shopCartListBean.setShop_num(data.get(i).getShop_num());
                            shopCartListBean.setTop_type_name(data.get(i).getTop_type_name());
                            shopCartListBean.setSon_type_name(data.get(i).getSon_type_name());
                            shopCartListBean.setDiscount_price(data.get(i).getDiscount_price());
                            shopCartListBean.setBook_currency(data.get(i).getBook_currency());
                            shopCartListBeanList.add(shopCartListBean);
                        }
                    }
                }
                // Hands the adapter the same list the click handler indexes.
                sureOrderAdapter.setNewData(shopCartListBeanList);
                goodsBeanList = new ArrayList<>();
                for (int i = 0; i < shopCartListBeanList.size(); i++) {
                    goodsBeanList.add(new GoodsBean(shopCartListBeanList.get(i).getShop_cart_id(), shopCartListBeanList.get(i).getShop_num()));
                }
                // Holds one GoodsBean per chosen item, with its cart id and quantity. The same
                // string goes to the freight request and to the payment screen.
                goods = new Gson().toJson(goodsBeanList).toString();
                getShopFreightImpl();//获取运费价格
                break;
            case 67:
                bs = (BaseResponse) obj;
                shopFreightBeans = (ShopFreightBean) bs.data;
                // With non-zero postage, the label shows how much more to spend for free shipping:
                // free minus the total before postage. For example, 99 - 80 gives 19.0.
                if (Float.parseFloat(shopFreightBeans.getPostage()) == 0) {
                    tv_free.setText(getString(R.string.freight));
                    tv_postage.setText("免运费");
                    postage = "0";
                } else {
                    postage = shopFreightBeans.getPostage();
                    Float freight = Float.parseFloat(shopFreightBeans.getFree()) - Float.parseFloat(totalDiscountPrice);
                    tv_free.setText(getString(R.string.freight) + "(再买" + freight + "元免运费)");
                    tv_postage.setText("￥" + shopFreightBeans.getPostage());
                }

                // From here on, totalDiscountPrice includes postage, e.g. 80 + 10 gives "90.00".
                // String.format uses Locale.US, since the Float parsers below expect a "."
                // decimal point.
                totalDiscountPrice = String.format(Locale.US, "%.2f", Float.parseFloat(postage) + Float.parseFloat(totalDiscountPrice));
                tv_bookTotalPrice.setText("￥" + totalDiscountPrice);

                currency_ratio = shopFreightBeans.getCurrency_ratio();
                // The deduction is the total with postage times the ratio, then capped by the
                // balance. For example, 90.00 × 0.1 = 9, and with a balance of 5 money becomes 5.
                // When the two are equal, the else branch keeps the same value.
                money = Double.valueOf(totalDiscountPrice) * currency_ratio;
                double available = balance == null ? 0 : Double.valueOf(balance);
                if (available > money) {
                    // totalBookCurrency is replaced by the deduction amount, and that amount is
                    // what pay sends as total_currency.
                    totalBookCurrency = df.format(money);
                    tv_bookCurrencyDeduction.setText("- ￥" + df.format(money));
                } else {
                    money = available;
                    totalBookCurrency = df.format(money);
                    tv_bookCurrencyDeduction.setText("- ￥" + df.format(money));
                }
                // With the deduction on, totalDiscountPrice now holds the amount after deduction; the
                // currency toggle adds to or subtracts from this value.
                if (currency_type.equals("1")) {
                    totalDiscountPrice = df.format(Double.valueOf(totalDiscountPrice) - money);
                }
                PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计: ￥" + totalDiscountPrice, "￥" + totalDiscountPrice, getResources().getColor(R.color.colorFA), 20, true);
                break;

            case 4:
                bs = (BaseResponse) obj;
                SurplusCurrencyBean data2 = (SurplusCurrencyBean) bs.data;
                balance = data2.getSurplus_currency();
                // The balance is shown as received, and it is parsed only in reply 67.
                tv_balance.setText("(书币余额:" + balance + ")");
                break;
        }
    }
}
