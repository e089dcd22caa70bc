/*
 * Shows the screen after a purchase or claim succeeds, with buttons for the order detail and for
 * returning home, plus a paged three-column "guess you like" grid. initData reads order and
 * group-buy fields from the intent extras. When pin_type is positive it requests group-buy info,
 * and the reply builds a share link and opens sharing. Recommendation pages go through the
 * presenter with request code 31, and group-buy info with 249. Both replies come back to
 * showPayResult, which branches on that code.
 */
package com.dalvano.nest_tree.module_shopping_cart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.Constant;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.ShareUtils;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.SurplusCurrencyBean;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartRecommendAdapter;
import com.dalvano.nest_tree.module_shopping_cart.databinding.ActivityPayresultBinding;
import com.dalvano.nest_tree.module_shopping_cart.impl.PayOrderViewImpl;
import com.dalvano.nest_tree.module_shopping_cart.presenter.PayOrderPresenter;
import com.dalvano.nest_tree.module_shopping_cart.utils.UIUtils;
import com.dalvano.nest_tree.module_shopping_cart.view.GridSpacingItemDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//购买、领取支付成功页面
@Route(path = "/shoppingcart/PayResultActivity")
public class PayResultActivity extends AppActivity<ActivityPayresultBinding, PayOrderPresenter> implements PayOrderViewImpl {
    /**
     * Last page whose reply has arrived; requestPage is the page being asked for, so a failed
     * load-more leaves this unchanged and the next pull asks for the same page again.
     */
    private int page = 1;//猜你喜欢页码
    private int requestPage = 1;
    private int orderId;//购买-订单id
    private String recoveryId;//书籍回收-订单id
    private Bundle bundle;
    private String stockNumId;
    /**
     * Any pinType above zero starts the group-buy request; a missing extra reads as 0 and skips
     * it.
     */
    private int pinType,pinLogsId;
    private List<BookGuessLikeDataBean> recommendList;//猜你喜欢
    private MyCartRecommendAdapter recommendAdapter;
    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter(getActivityContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payresult;
    }
    @Override
    public void initData() {
        bundle=new Bundle();
        bundle=getIntent().getExtras();
        // Without extras, orderId stays 0, recoveryId stays null and pinType stays 0, so no
        // group-buy request is made and the order button opens the buy detail with id 0.
        if (bundle != null) {
            orderId = getIntent().getExtras().getInt("order_id");//购买-订单id
            recoveryId = getIntent().getExtras().getString("recovery_id");//书籍回收-订单id
            pinType = getIntent().getExtras().getInt("pin_type");
            stockNumId = getIntent().getExtras().getString("stock_num_id");
            pinLogsId = getIntent().getExtras().getInt("pin_logs_id");
        }
        if(pinType>0){
            requestPinResult();
        }
        // The list and adapter must exist before the first request, because its reply appends to
        // recommendList and refreshes recommendAdapter.
        setupRecommendList();
        loadRecommendBooks();
        //下拉刷新头部
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false));
        binding.smartrefresh.setOnRefreshListener(this::refreshRecommend);
        //上拉加载
        binding.smartrefresh.setOnLoadMoreListener(this::loadMoreRecommend);
    }

    @Override
    public void initView() {
        bindClickIds(R.id.tv_order,
                R.id.tv_backHome);
    }

    @Override
    public void showSurplusCurrency(SurplusCurrencyBean surplusCurrencyBean) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBusUtils.post(new RxDataEvent(4,""));
    }

    @Override
    public void onClick(View v) {
        int mId = v.getId();
        // A non-empty recoveryId selects the book-recovery detail over the purchase detail.
        if (mId == R.id.tv_order) {
        bundle=new Bundle();
            if(!TextUtils.isEmpty(recoveryId)){
                bundle.putString("recovery_id", recoveryId);
                NAV.INSTANCE.navigateWithBundle("/mine/OrderDetailBookRecoveryActivity", bundle);
            }else{
                bundle.putInt("order_id", orderId);
                NAV.INSTANCE.navigateWithBundle("/mine/OrderDetailBuyActivity", bundle);
            }
        } else if (mId == R.id.tv_backHome) {
            EventBusUtils.post(new RxDataEvent(3,""));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBusUtils.post(new RxDataEvent(4,""));
                finish();
                break;
        }
        return false;
    }

    @Override
    public void showPayResult(int requestCode, Object o) {
        // Code 31 is the one loadRecommendBooks sends, so this branch handles recommendation
        // pages.
        if (requestCode == 31) {
            // Both finish calls run because the same reply may answer either a refresh or a
            // load-more.
            binding.smartrefresh.finishRefresh();
            binding.smartrefresh.finishLoadMore();
            // The requested page is confirmed only here, once data arrived; e.g. page 2, load-more
            // asks 3, and only this line makes page 3.
            page = requestPage;
            BookGuessLikeBean likeBean = JsonUtils.Companion.fromJson(o.toString(), BookGuessLikeBean.class);
            // After a refresh the list was cleared beforehand, so appending here yields just page
            // 1.
            recommendList.addAll(likeBean.getData());
            recommendAdapter.setList(recommendList);
        }else  if(requestCode==249){
            // If parsing fails or "date" is absent, startTime stays 0 while an already read
            // pinLogsId is kept.
            long startTime=0;
            try {
                JSONObject object=new JSONObject(o.toString());
                // A new group's id is known only from the reply; joining keeps the id it was sent.
                pinLogsId=object.optInt("pin_logs_id",pinLogsId);
                String date=object.getString("date");
                startTime= DataTimeUtils.dateToMillis(date,"yyyy-MM-dd HH:mm:ss");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The share link carries the stock, the group and the order.
            String url="http://prize.shop.example/#/pin?stocknumid="+stockNumId+"&pinlogsid="+pinLogsId+"&orderid="+orderId;
            // The cart item saved under "shopCartListBean" supplies the price, name and image; an
            // empty bean is the fallback when nothing is stored.
            ShopCartListBean shopCartListBean=(ShopCartListBean)SharedPreferencesUtil.getInstance(this).getObject("shopCartListBean", new ShopCartListBean());
            // The share gets the group's start time and a duration of Constant.ONE_DAY_MILLIS
            // along with the item details.
            ShareUtils.share(getContext(),startTime, Constant.ONE_DAY_MILLIS,shopCartListBean.getDiscount_price(),shopCartListBean.getBook_name(),url,shopCartListBean.getImage());
        }
    }
/**
 * 猜你喜欢-------start
 */
// 初始化 猜你喜欢的列表
private void setupRecommendList(){
    recommendList = new ArrayList<>();
    recommendAdapter = new MyCartRecommendAdapter(recommendList);
    // Three columns with 10dp spacing, matching the span count of the grid layout manager below.
    binding.recyclerMycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(getContext(), 10), true));
    binding.recyclerMycartRecommend.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
    binding.recyclerMycartRecommend.setAdapter(recommendAdapter);
    recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        if (view.getId() == R.id.lin) {
            bundle = new Bundle();
            // The clicked item's id is passed to the book detail screen as a string.
            bundle.putString("id", String.valueOf(recommendList.get(position).getId()));
            NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);
        }
    });
}
// 请求猜你喜欢接口
private void loadRecommendBooks() {
    // The current time is sent with each request and is part of the list that getSign signs.
    String dates = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
    List<SignBean> signList = new ArrayList<>();
    // requestPage, not page, is sent, so load-more fetches the pending page before it is
    // confirmed.
    signList.add(new SignBean("page", String.valueOf(requestPage)));
    signList.add(new SignBean("time", dates));
    // Request code 31 routes the reply to the recommendation branch of showPayResult.
    presenter.requestPayStatus(PsqUtils.getParams(signList), PsqUtils.getSign(signList),31);
}
//猜你喜欢刷新
private void refreshRecommend(RefreshLayout layout) {
    // Both counters reset so the reply confirms page 1.
    page = requestPage = 1;
    // Cleared before requesting so the old rows are not kept alongside the fresh first page.
    recommendList.clear();
    loadRecommendBooks();
}
//猜你喜欢上拉加载
private void loadMoreRecommend(RefreshLayout layout) {
    // The next page is requested; page itself is advanced only when the reply arrives.
    requestPage = page + 1;
    loadRecommendBooks();
}
/**
 * 猜你喜欢-------end
 */
// 请求拼团信息，结果用于分享
private void requestPinResult(){
    // Unlike the recommendation request, this one also signs the access token along with the
    // group-buy fields.
    String dates = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
    List<SignBean> signList = new ArrayList<>();
    signList.add(new SignBean("type", String.valueOf(pinType)));
    signList.add(new SignBean("stock_num_id", stockNumId));
    signList.add(new SignBean("pin_logs_id", String.valueOf(pinLogsId)));
    signList.add(new SignBean("order_id", String.valueOf(orderId)));
    signList.add(new SignBean("time", dates));
    signList.add(new SignBean("accesstoken", getAccessToken()));
    // Request code 249 routes the reply to the sharing branch of showPayResult.
    presenter.requestPayOrder(PsqUtils.getParams(signList), PsqUtils.getSign(signList),249);
}
}
