/*
 * Shows the signed-in user's shopping cart and runs checkout and cart management from it. Every
 * network call goes through presenter with an integer flag, and onUpdateView dispatches the result
 * on that flag: 13 is the cart, 31 recommendations, 11 a book's spec options, 43 a spec change, 38
 * a delete and 21 a move to favourites. The cart response is split into an in-stock list and an
 * out-of-stock list, each shown in its own swipe list. Selection in the in-stock list drives the
 * shared running totals (totalBook, totalDiscountPrice, totalBookCurrency) and the id strings
 * deleteId, collectId and choiceId. isDelete and isOpen switch the screen between checkout mode
 * and manage mode. An RxBus subscription closes the screen on event type 4 and reloads the cart on
 * type 11223344.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.ChoiceGoodTypeAdapter;
import com.melvetix.shuke.adapter.MyCartAdapter;
import com.melvetix.shuke.adapter.MyCartLackAdapter;
import com.melvetix.shuke.adapter.MyCartRecommendAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.BookGuessLikeBean;
import com.melvetix.shuke.bean.BookGuessLikeDataBean;
import com.melvetix.shuke.bean.ChoiceGoodsBean;
import com.melvetix.shuke.bean.ShopCartListBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.GridSpacingItemDecoration;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MyCartActivity extends BaseActivity {
    //购物车列表
    @BindView(R.id.recycler_mycart)
    SwipeRecyclerView recycler_mycart;
    //购物车缺货列表
    @BindView(R.id.recycler_mycart_lack)
    SwipeRecyclerView recycler_mycart_lack;
    /**
     * Three-column grid of recommended books, filled page by page through flag 31.
     */
    @BindView(R.id.recycler_mycartRecommend)
    RecyclerView recycler_mycartRecommend;
    //购物车适配器
    private MyCartAdapter myCartAdapter;
    //购物车适配器
    private MyCartLackAdapter myCartLackAdapter;
    //购物车列表数据
    private List<ShopCartListBean> shopCartListBeanList = new ArrayList<>();
    //非商品缺货
    private List<ShopCartListBean> shopCartNoLackListBeanList;
    //商品缺货
    private List<ShopCartListBean> shopCartLackListBeanList;
    //加载更多，下拉刷新
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    //标题
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    //右边
    @BindView(R.id.tv_right)
    TextView tv_right;
    //左边
    @BindView(R.id.tv_left)
    TextView tv_left;
    /**
     * Back-arrow image; it is hidden while manage mode is open and shown again when the screen
     * returns to checkout mode.
     */
    @BindView(R.id.img_left)
    ImageView img_left;
    /**
     * Select-all checkbox image; it shows the selected state only when every in-stock row is
     * chosen.
     */
    @BindView(R.id.img_select)
    ImageView img_select;
    //缺货数目
    @BindView(R.id.tv_lack)
    TextView tv_lack;
    //合计
    @BindView(R.id.tv_total_discount_price)
    TextView tv_total_discount_price;
    //书币合计
    @BindView(R.id.tv_total_book_currency)
    TextView tv_total_book_currency;
    //结算或删除
    @BindView(R.id.tv_settlementOrDelete)
    TextView tv_settlementOrDelete;
    //弹出
    private AlertDialog dialog;
    //书币
    private String book_currency;
    //折扣价
    private String discount_price;
    //分类名称
    private String type_name;
    //控制全选
    private boolean isAll;
    //购物车id
    private String shop_cart_id;
    //规则id
    private String stock_num_id;
    //全选购物车id
    private String choiceId = "";
    //删除购物车id
    private String deleteId = "";
    //移入收藏夹图书id
    private String collectId;
    //页码
    private int page = 1;
    /**
     * Page being requested; page only takes this value when a flag 31 response arrives, so if a
     * load-more gets no response, the next attempt asks for the same page again. For example, with
     * page 2, load-more sets requestPage to 3, and page becomes 3 only on success.
     */
    private int requestPage = 1;
    //总本数
    private int totalBook;
    //总折扣后价格
    private float totalDiscountPrice;
    //总书币多少钱
    private float totalBookCurrency;
    //商品数目
    private int shop_num;
    //已选数目
    private int choiceNum = 0;
    //新书
    private boolean typeNew = false;
    //好书折
    private boolean typeGood = false;
    //普通
    private boolean typeCommonly = false;
    private String type;
    /**
     * Holds the most recent response from onUpdateView; each case casts it again before reading
     * data.
     */
    private BaseResponse bs;
    private ChoiceGoodTypeAdapter choiceGoodTypeAdapter;
    /**
     * Spec options for one book, replaced on every flag 11 response. The dialog, setTypeName and
     * setMoney all read it, and element 0 supplies the name, author and image, so it must hold at
     * least one entry.
     */
    private List<ChoiceGoodsBean> choiceGoodsBeanList;
    /**
     * All recommendation pages loaded so far; case 31 appends to it, and only a pull-to-refresh
     * clears it.
     */
    private List<BookGuessLikeDataBean> bookGuessLikeDataBeanList;
    private MyCartRecommendAdapter myCartRecommendAdapter;
    /**
     * Wrapper of the last recommendation page; only its inner data list is kept.
     */
    private BookGuessLikeBean bookGuessLikeBean;
    /**
     * Reused for each navigation; a new Bundle is created before every startActivity call.
     */
    private Bundle bundle;
    /**
     * time is recomputed before each request and signed with it. token is read in initData and
     * again in onResume, so a login made on another screen is used on return.
     */
    private String time, token;
    /**
     * True in manage mode. It decides whether a row tap rebuilds the delete and favourites ids or
     * updates the checkout totals, and which label setAllSelect writes on the bottom button.
     */
    private boolean isDelete = false;
    private int choicePosition;
    /**
     * True while manage mode is open; the rl_back area then acts as select-all instead of closing
     * the screen.
     */
    private boolean isOpen;
    /**
     * Checkout bar; it is hidden in manage mode.
     */
    @BindView(R.id.lin_settlement)
    LinearLayout lin_settlement;
    /**
     * Manage-mode bar holding the delete and move-to-favourites actions; it is visible only while
     * isOpen is true.
     */
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Empty-cart panel, shown when there is no token or when the cart comes back empty.
     */
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    /**
     * Delete label; in manage mode it reads "删除(n)", where n is the number of selected rows.
     */
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Totals area (price and book currency); it is hidden in manage mode.
     */
    @BindView(R.id.lin_money)
    LinearLayout lin_money;
    /**
     * Recommendation section; it is hidden in manage mode.
     */
    @BindView(R.id.lin_guesslike)
    LinearLayout lin_guesslike;
    /**
     * Out-of-stock section, whose count header is tv_lack; it is hidden in manage mode.
     */
    @BindView(R.id.lin_mycart_lack)
    LinearLayout lin_mycart_lack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    /**
     * Snapshot of the toolbar's right-hand text; onClick compares it with string resources to tell
     * which mode is active.
     */
    private String tvRight;
    /**
     * Bus subscription created in initData and released in onDestroy.
     */
    private Subscription rx;

    @Override
    public int getLayoutByLayout() {
        return R.layout.fragment_mycart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every cart request signs with this token, so it is read before any request is sent.
        token = PsqSavePreference.getString("token");
        in_tvTitle.setText(getString(R.string.myCart));
        tv_right.setText(getString(R.string.administration));
        rl_toolbar.setBackgroundColor(getResources().getColor(R.color.colorFF1D));
        // The Material header is used with its bezier wave turned off.
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        //设置刷新和加载
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any open swipe menu is closed first so it does not stay open over a row that the
                // reload may replace.
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                // A pull-to-refresh always returns to checkout mode and restarts paging at 1.
                isDelete = false;
                page = requestPage = 1;
                // The list must be cleared before the request because case 31 appends with addAll;
                // without this, page 1 would be added after the old pages.
                bookGuessLikeDataBeanList.clear();
                getShopCartListImpl();
                getBookGuessLikeImpl();
                // This runs on the old list before the cart response arrives and zeroes the
                // totals. Because isDelete is now false, case 13 later selects every row of the
                // new list again.
                setAllSelect(false);
                lin_money.setVisibility(View.VISIBLE);
                tv_right.setText(R.string.administration);
                // Zero totals are shown until the new cart arrives and is recomputed.
                PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                tv_total_book_currency.setText("+ " + "0.00" + "书币");
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                // Load-more only fetches recommendations; the cart itself has no paging.
                requestPage = page + 1;
                getBookGuessLikeImpl();
            }
        });
        //购物车侧滑菜单
        recycler_mycart.setSwipeMenuCreator(swipeMenuCreator);
        // Both lists share one menu creator but use different click listeners, because each
        // listener indexes its own data list by adapter position.
        recycler_mycart.setOnItemMenuClickListener(menuItemClickListener);
        //购物车侧滑菜单
        recycler_mycart_lack.setSwipeMenuCreator(swipeMenuCreator);
        recycler_mycart_lack.setOnItemMenuClickListener(menuLackItemClickListener);
        // The three lists and adapters are created here before any request, since onUpdateView
        // clears and refills these same list objects.
        myCartList();
        myCartLackList();
        myCartRecommend();
        // Recommendations are requested even without a token, because that request carries only
        // page and time.
        getBookGuessLikeImpl();
        // The cart needs a token; with none, only the empty panel is shown.
        if (!TextUtils.isEmpty(token)) {
            getShopCartListImpl();
            setAllSelect(false);
        } else {
            lin_empty.setVisibility(View.VISIBLE);
        }
        PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
        tv_total_book_currency.setText("+ " + "0.00" + "书币");
        // Type 4 closes the screen; type 11223344 reloads the cart, for example after a change
        // made on another screen. Any other type is ignored here.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if (rxDataEvent.type == 4) {
                    finish();
                } else if (rxDataEvent.type == 11223344) {
                    getShopCartListImpl();
                }
            }
        });
    }


    /**
     * Dispatches toolbar, bottom-bar and empty-panel clicks; several branches read or rebuild the
     * shared id strings.
     */
    @OnClick({R.id.rl_back, R.id.rl_selectAll, R.id.tv_right, R.id.tv_settlementOrDelete, R.id.tv_moveCollection, R.id.tv_delete, R.id.tv_go_choice})
    public void onClick(View view) {
        switch (view.getId()) {
            // In manage mode the left toolbar text is set to select-all, so this area selects
            // every in-stock row instead of leaving. It then rebuilds deleteId and collectId from
            // scratch as comma-terminated lists; for example, rows with cart ids 5 and 9 give
            // deleteId "5,9,".
            case R.id.rl_back:
                if (isOpen) {
                    setAllSelect(true);
                    choiceNum = 0;
                    deleteId = "";
                    collectId = "";
                    for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                        if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                            deleteId = deleteId + shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                            collectId = collectId + shopCartNoLackListBeanList.get(i).getBook_id() + ",";
                            choiceNum++;
                        }
                    }
                    // With no rows chosen the label stays a bare "删除"; otherwise the count is
                    // appended, such as "删除(2)".
                    if (choiceNum == 0) {
                        tv_delete.setText("删除");
                    } else {
                        tv_delete.setText("删除" + "(" + choiceNum + ")");
                    }
                } else {
                    finish();
                }
                break;
            // Toggles the isAll field and applies it; setAllSelect takes the value as a parameter
            // and does not write the field itself.
            case R.id.rl_selectAll:
                if (isAll) {
                    isAll = false;
                    setAllSelect(false);
                } else {
                    isAll = true;
                    setAllSelect(true);
                }
                break;
            // deleteId is filled by row taps in manage mode, by rl_back, or by a swipe menu; when
            // it is empty, a hint is shown instead of a request.
            case R.id.tv_delete:
                if (!TextUtils.isEmpty(deleteId)) {
                    getShopCartDelImpl();
                } else {
                    showToast(getString(R.string.hint14));
                }
                break;
            // Posts event type 3 on the bus and closes this screen; whatever subscribes to type 3
            // elsewhere handles what comes next.
            case R.id.tv_go_choice:
                RxBus.getInstance().send(new RxDataEvent(3, ""));
                finish();
                break;
            // The collect request goes first, and when flag 21 returns, the same rows are removed
            // from the cart using deleteId.
            case R.id.tv_moveCollection:
                if (!TextUtils.isEmpty(collectId)) {
                    getUserBookCollectAddImpl(collectId);
                } else {
                    showToast(getString(R.string.hint14));
                }
                break;
            // Open menus are closed before switching modes so their state does not carry across.
            case R.id.tv_right:
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                tvRight = tv_right.getText().toString();
                // shopCartListBeanList is the raw last response, including out-of-stock rows, so
                // manage mode can open even when only out-of-stock items exist.
                if (shopCartListBeanList.size() > 0) {
                    // Entering manage mode turns off refresh and load-more, since the refresh
                    // listener would force isDelete back to false in the middle of a selection.
                    if (tvRight.equals(getString(R.string.administration))) {
                        img_left.setVisibility(View.GONE);
                        smartrefresh.setEnableRefresh(false);
                        smartrefresh.setEnableLoadMore(false);
                        tv_right.setText(getString(R.string.cancle));
                        tv_left.setText(getString(R.string.selectAll));
                        lin_money.setVisibility(View.GONE);
                        tv_settlementOrDelete.setText(getString(R.string.delete));
                        isDelete = true;
                        // With isDelete already true, this clears every choice and sets the bottom
                        // button to a bare "删除".
                        setAllSelect(false);
                        in_tvTitle.setText("");
                        lin_guesslike.setVisibility(View.GONE);
                        lin_settlement.setVisibility(View.GONE);
                        lin.setVisibility(View.VISIBLE);
                        if (shopCartLackListBeanList.size() > 0) {
                            lin_mycart_lack.setVisibility(View.GONE);
                        }
                        isOpen = true;
                    } else if (tvRight.equals(getString(R.string.cancle))) {
                        collectId = "";
                        deleteId = "";
                        img_left.setVisibility(View.VISIBLE);
                        smartrefresh.setEnableRefresh(true);
                        smartrefresh.setEnableLoadMore(true);
                        tv_right.setText(getString(R.string.administration));
                        tv_left.setText("");
                        lin_money.setVisibility(View.VISIBLE);
                        tv_settlementOrDelete.setText("结算");
                        isDelete = false;
                        setAllSelect(true);
                        in_tvTitle.setText(getString(R.string.myCart));
                        lin_guesslike.setVisibility(View.VISIBLE);
                        lin_settlement.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        if (shopCartLackListBeanList.size() > 0) {
                            lin_mycart_lack.setVisibility(View.VISIBLE);
                        }
                        isOpen = false;
                    }
                } else {
                    showToast("暂无商品");
                }
                break;

            // In delete mode the ids of the selected in-stock rows are appended to deleteId before
            // the delete request is sent.
            case R.id.tv_settlementOrDelete:
                if (isDelete) {
                    for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                        if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                            deleteId = deleteId + shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                        }
                    }
                    getShopCartDelImpl();

                } else {
                    // Checkout builds a semicolon-terminated list of cart ids; for example, ids 5
                    // and 9 give "5;9;". If nothing is selected, choiceId stays empty and a hint
                    // is shown.
                    for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                        if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                            choiceId = choiceId + shopCartNoLackListBeanList.get(i).getShop_cart_id() + ";";
                        }
                    }
                    if (TextUtils.isEmpty(choiceId)) {
                        showToast(getString(R.string.hint14));
                    } else {
                        // The totals go to the order screen as strings, and totalBook (the summed
                        // quantity, not the row count) goes as shop_num.
                        bundle = new Bundle();
                        bundle.putString("choiceId", choiceId);
                        bundle.putString("totalBookCurrency", String.valueOf(totalBookCurrency));
                        bundle.putString("totalDiscountPrice", String.valueOf(totalDiscountPrice));
                        bundle.putInt("shop_num", totalBook);
                        startActivity(SureOrderActivity.class, bundle);
                        // choiceId is reset after navigating, because the loop above appends to it
                        // and the next checkout must start empty.
                        choiceId = "";
                    }
                }
                break;
        }
    }

    /**
     * 购物车列表
     */
    private void getShopCartListImpl() {
        // Every request method builds one SignBean list that feeds both the parameter map and the
        // signature, so a new parameter must be added to the list before both calls. Flag 13
        // routes this response to the cart case.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        presenter.getShopCartList(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 13);
    }

    /**
     * 猜你喜欢
     */
    private void getBookGuessLikeImpl() {
        // Carries no token; requestPage selects the page, and flag 31 routes the response.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("time", time));
        presenter.getBookGuessLike(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 31);
    }

    /**
     * 删除购物车列表
     */
    private void getShopCartDelImpl() {
        // Sends deleteId as it stands, a single id or a comma-terminated list; flag 38 then resets
        // the screen and reloads.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("ids", deleteId));
        list.add(new SignBean("time", time));
        presenter.getShopCartDel(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 38);
    }

    /**
     * 书籍规格
     */
    private void getChoiceGoodsImpl(String id) {
        // id is a book id; flag 11 fills the spec options and opens the choice dialog.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("id", id));
        list.add(new SignBean("time", time));
        presenter.getChoiceGoods(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 11);
    }

    /**
     * 购物车修改书籍规格
     */
    private void getShopCartChoiceGoodsImpl() {
        // shop_cart_id comes from the row tap and stock_num_id from the dialog (preset, then
        // changed by setTypeName); flag 43 closes the dialog and reloads.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("shop_cart_id", shop_cart_id));
        list.add(new SignBean("stock_num_id", stock_num_id));
        list.add(new SignBean("time", time));
        presenter.getShopCartChoiceGoods(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 43);
    }

    /**
     * 移入收藏夹
     */
    private void getUserBookCollectAddImpl(String ids) {
        // ids is a book id or a comma-terminated list of book ids; flag 21 then deletes the
        // matching cart rows.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("ids", ids));
        list.add(new SignBean("time", time));
        presenter.getUserBookCollectAdd(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 21);
    }

    /**
     * The adapter keeps this exact list instance, and case 13 clears and refills it instead of
     * replacing it, so the adapter and the click handlers always index the same data.
     */
    private void myCartList() {
        shopCartNoLackListBeanList = new ArrayList<>();
        myCartAdapter = new MyCartAdapter(shopCartNoLackListBeanList);
        recycler_mycart.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mycart.setAdapter(myCartAdapter);
        myCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens book details for the tapped row's book id.
                    case R.id.rl:
                        bundle = new Bundle();
                        bundle.putString("id", shopCartNoLackListBeanList.get(position).getBook_id());
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                    // Toggles the tapped row and adjusts the totals by quantity times unit price.
                    // For example, shop_num 2, discount_price "12.50" and book_currency "1.00" add
                    // 2, 25.0 and 2.0 on select and subtract them on deselect. Both price strings
                    // must parse as floats.
                    case R.id.rl_choice:
                        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                            if (i == position) {
                                if (shopCartNoLackListBeanList.get(position).getIsChoice()) {
                                    shopCartNoLackListBeanList.get(position).setIsChoice(false);
                                    totalBook = totalBook - shopCartNoLackListBeanList.get(position).getShop_num();
                                    totalDiscountPrice = totalDiscountPrice - shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getDiscount_price());
                                    totalBookCurrency = totalBookCurrency - shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getBook_currency());
                                } else {
                                    shopCartNoLackListBeanList.get(position).setIsChoice(true);
                                    totalBook = shopCartNoLackListBeanList.get(position).getShop_num() + totalBook;
                                    totalDiscountPrice = totalDiscountPrice + shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getDiscount_price());
                                    totalBookCurrency = totalBookCurrency + shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getBook_currency());
                                }
                            }
                        }
                        // Rebinds the list so the row shows its new choice state.
                        myCartAdapter.setNewData(shopCartNoLackListBeanList);
                        // The first unselected row sets the unselected icon and stops the loop. If
                        // every row is chosen, the last pass leaves the selected icon; an empty
                        // list leaves the icon unchanged.
                        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                            if (!shopCartNoLackListBeanList.get(i).getIsChoice()) {
                                img_select.setBackgroundResource(R.mipmap.un_select);
                                break;
                            } else {
                                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
                            }
                        }
                        //判断是否该删除或结算
                        if (isDelete) {
                            choiceNum = 0;
                            deleteId = "";
                            collectId = "";
                            for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                                if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                                    deleteId = deleteId + shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                                    collectId = collectId + shopCartNoLackListBeanList.get(i).getBook_id() + ",";

                                    choiceNum++;
                                }
                            }
                            if (choiceNum == 0) {
                                tv_delete.setText("删除");
                            } else {
                                tv_delete.setText("删除" + "(" + choiceNum + ")");
                            }

                        } else {
                            // The checkout label shows the summed quantity; for example, rows with
                            // quantities 1 and 3 show "结算(4)".
                            if (totalBook == 0) {
                                tv_settlementOrDelete.setText("结算");
                            } else {
                                tv_settlementOrDelete.setText("结算" + "(" + totalBook + ")");
                            }
                            totalMoney();
                        }
                        break;
                    // Only in-stock rows (status 1) open the spec dialog. The current type, price,
                    // currency and cart id are remembered for the dialog, and the three
                    // availability flags are reset so types missing from the flag 11 response stay
                    // unavailable.
                    case R.id.rl_type_name:
                        if (shopCartNoLackListBeanList.get(position).getStock_status() == 1) {
                            type_name = shopCartNoLackListBeanList.get(position).getTop_type_name();
                            discount_price = shopCartNoLackListBeanList.get(position).getDiscount_price();
                            shop_cart_id = String.valueOf(shopCartNoLackListBeanList.get(position).getShop_cart_id());
                            book_currency = shopCartNoLackListBeanList.get(position).getBook_currency();
                            typeNew = false;
                            typeGood = false;
                            typeCommonly = false;
                            getChoiceGoodsImpl(shopCartNoLackListBeanList.get(position).getBook_id());
                        }
                        break;
                    // Opens a full-screen preview of the row's cover image.
                    case R.id.img_book_pic:
                        ImagePreview
                                .getInstance()
                                .setContext(mActivity)
                                .setImage(shopCartNoLackListBeanList.get(position).getImage())
                                .start();
                        break;
                }
            }
        });
    }

    /**
     * 购物车缺货列表
     */
    private void myCartLackList() {
        // The out-of-stock list also keeps one list instance that case 13 clears and refills; its
        // rows can be opened, or moved or removed through the swipe menu.
        shopCartLackListBeanList = new ArrayList<>();
        myCartLackAdapter = new MyCartLackAdapter(shopCartLackListBeanList);
        recycler_mycart_lack.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mycart_lack.setAdapter(myCartLackAdapter);
        myCartLackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens book details for the out-of-stock row's book id.
                    case R.id.rl:
                        bundle = new Bundle();
                        bundle.putString("id", shopCartLackListBeanList.get(position).getBook_id());
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                    case R.id.rl_type_name://修改分类
                        if (shopCartLackListBeanList.get(position).getStock_status() == 1) {
                            shop_cart_id = String.valueOf(shopCartLackListBeanList.get(position).getShop_cart_id());
                            getChoiceGoodsImpl(shopCartLackListBeanList.get(position).getBook_id());
                        }
                        break;
                }
            }
        });
    }

    /**
     * The spacing decoration is added once, because this runs once from initData; adding it again
     * would stack the spacing.
     */
    private void myCartRecommend() {
        bookGuessLikeDataBeanList = new ArrayList<>();
        myCartRecommendAdapter = new MyCartRecommendAdapter(bookGuessLikeDataBeanList);
        //精选列表
        recycler_mycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 10), true));
        recycler_mycartRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recycler_mycartRecommend.setAdapter(myCartRecommendAdapter);
        myCartRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The recommendation id is numeric, so it is turned into a string for the
                    // detail screen.
                    case R.id.lin:
                        bundle = new Bundle();
                        bundle.putString("id", String.valueOf(bookGuessLikeDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 菜单创建器，再Item划出侧滑菜单时被调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Item 0 is move-to-favourites and item 1 is delete; both click listeners depend on this
        // order through menuBridge.getPosition().
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //添加右侧的，如果不添加，则右侧不会出现菜单
            rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.color18D2))
                    .setImage(R.mipmap.checklist_favorites_pic)
                    .setHeight(UIUtils.dp2px(mContext, 135))
                    .setWidth(UIUtils.dp2px(mContext, 80)));
            // The delete item uses the same 80 by 135 dp size as the favourites item.
            rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                    .setBackgroundColorResource(R.color.colorFA)
                    .setImage(R.mipmap.checklist_delete_pic)
                    .setHeight(UIUtils.dp2px(mContext, 135))
                    .setWidth(UIUtils.dp2px(mContext, 80)));
        }
    };
    /**
     * Item 0 sets collectId and also the row's cart id in deleteId, so when flag 21 returns, that
     * row is removed from the cart. Item 1 deletes the row directly.
     */
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0) {
                collectId = shopCartNoLackListBeanList.get(adapterPosition).getBook_id();
                deleteId = String.valueOf(shopCartNoLackListBeanList.get(adapterPosition).getShop_cart_id());
                getUserBookCollectAddImpl(collectId);
            } else if (menuPosition == 1) {
                deleteId = String.valueOf(shopCartNoLackListBeanList.get(adapterPosition).getShop_cart_id());
                getShopCartDelImpl();
            }
        }
    };
    /**
     * Same as the in-stock handler, but positions index the out-of-stock list.
     */
    private OnItemMenuClickListener menuLackItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0) {
                collectId = shopCartLackListBeanList.get(adapterPosition).getBook_id();
                deleteId = String.valueOf(shopCartLackListBeanList.get(adapterPosition).getShop_cart_id());
                getUserBookCollectAddImpl(collectId);
            } else if (menuPosition == 1) {
                deleteId = String.valueOf(shopCartLackListBeanList.get(adapterPosition).getShop_cart_id());
                getShopCartDelImpl();
            }
        }
    };

    /**
     * Recomputes the totals from zero over rows with status 1, so the result never depends on
     * earlier incremental changes. For example, rows (1, "10.00", "0.50") and (3, "5.00", "0.20")
     * with isAll true give totalBook 4, totalDiscountPrice 25.0 and totalBookCurrency about 1.1.
     */
    private void setAllSelect(boolean isAll) {
        totalBook = 0;
        totalDiscountPrice = 0;
        totalBookCurrency = 0;
        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
            if (shopCartNoLackListBeanList.get(i).getStock_status() == 1) {
                shopCartNoLackListBeanList.get(i).setIsChoice(isAll);
                if (isAll) {
                    totalBook = totalBook + shopCartNoLackListBeanList.get(i).getShop_num();
                    totalDiscountPrice = totalDiscountPrice + shopCartNoLackListBeanList.get(i).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(i).getDiscount_price());
                    totalBookCurrency = totalBookCurrency + shopCartNoLackListBeanList.get(i).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(i).getBook_currency());
                }
            }
        }
        // Rebinds so every row's check state matches the new value.
        myCartAdapter.setNewData(shopCartNoLackListBeanList);
        // When selecting, the button shows the quantity total, for example "删除(4)" or "结算(4)";
        // only checkout mode also shows the money totals.
        if (isAll) {
            if (isDelete) {
                tv_settlementOrDelete.setText("删除" + "(" + totalBook + ")");
            } else {
                totalMoney();
                tv_settlementOrDelete.setText("结算" + "(" + totalBook + ")");
            }
            img_select.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            // When clearing, the labels lose their counts, and in checkout mode the money totals
            // go back to 0.00.
            if (isDelete) {
                tv_settlementOrDelete.setText("删除");
            } else {
                tv_settlementOrDelete.setText("结算");
                PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                tv_total_book_currency.setText("+ " + "0.00" + "书币");
            }
            img_select.setBackgroundResource(R.mipmap.un_select);
        }
    }

    /**
     * Formats both totals to two decimals and removes every minus sign. Float subtraction can
     * leave a tiny negative value; for example, -0.001 formats as "-0.00" and is then shown as
     * "0.00".
     */
    private void totalMoney() {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String text = "合计：￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", "");
        PsqUtils.tvChangeColorAndSize(tv_total_discount_price, text, "￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", ""), getResources().getColor(R.color.colorFA), 20, false);
        tv_total_book_currency.setText("+ " + String.valueOf(df.format(totalBookCurrency)).replace("-", "") + "书币");
    }

    /**
     * Spec-choice dialog anchored at the bottom of the screen. It reads type_name, discount_price,
     * book_currency, the three availability flags and choiceGoodsBeanList, all of which must be
     * set first by the row tap and case 11.
     */
    public void initBottomDialog(Activity activity, String name, String author_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.choice_dialog, null);
        dialog = builder.create();
        dialog.show();
        // The custom view is set after show(), because AlertDialog installs its own content when
        // first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Full width with a transparent background, so only the inflated layout is visible at the
        // bottom.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView tv_determine = view.findViewById(R.id.tv_determine);
        TextView tv_book_name = view.findViewById(R.id.tv_book_name);
        TextView tv_author_name = view.findViewById(R.id.tv_author_name);
        TextView tv_discount_price = view.findViewById(R.id.tv_discount_price);
        TextView tv_book_currency = view.findViewById(R.id.tv_book_currency);
        TextView tv_much_discount = view.findViewById(R.id.tv_much_discount);
        ImageView img_book_pic = view.findViewById(R.id.img_image);
        ImageView img_close = view.findViewById(R.id.img_close);
        PsqCustomBorderAndRadiusView tv_name_new = view.findViewById(R.id.tv_name_new);
        PsqCustomBorderAndRadiusView tv_name_commonly = view.findViewById(R.id.tv_name_commonly);
        PsqCustomBorderAndRadiusView tv_name_good = view.findViewById(R.id.tv_name_good);
        tv_book_name.setText(name);
        tv_author_name.setText(author_name);
        // The size change uses indices 1 and length-2 of the price text; for "￥12.50" these are 1
        // and 4.
        tv_discount_price.setText(PsqUtils.changTvSize("￥" + discount_price, 1, ("￥" + discount_price).length() - 2, 18));
        tv_book_currency.setText("书币可抵扣" + book_currency + "元");
        // The cover comes from the first option; the dialog needs at least one option.
        GlideUtil.loadImgCircularOrRoundedCorners(activity, choiceGoodsBeanList.get(0).getImage(), 0, true, false, 4, img_book_pic);
        // The option matching the current type gives the discount label and presets stock_num_id,
        // so confirming without a change keeps the current spec. A ratio of 0.75 becomes 7.5
        // before subZeroAndDot and gets "折" appended.
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_much_discount.setText(PsqUtils.subZeroAndDot(String.valueOf(choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }
        // An available type is highlighted only if it is the current one; an unavailable type is
        // struck through and greyed.
        if (typeNew) {
            if (type_name.equals(getString(R.string.hint106))) {
                tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_new.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_new.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (typeGood) {
            if (type_name.equals(getString(R.string.hint107))) {
                tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_good.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_good.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (typeCommonly) {
            if (type_name.equals(getString(R.string.hint108))) {
                tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_commonly.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_commonly.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_commonly.setTextColor(getResources().getColor(R.color.color7B));
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards any type picked in the dialog; only the confirm button sends a
                // request.
                dialog.dismiss();
            }
        });
        // Only an available type responds. It highlights itself, greys the other available types,
        // and updates type_name, stock_num_id and the three price labels; an unavailable type
        // shows a hint instead.
        tv_name_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeNew) {
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint106);
                        setTypeName(type_name);
                        setMoney(type_name, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                    if (typeGood) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_good.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (typeCommonly) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }

                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern as the first type button, applied to the second type.
        tv_name_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeGood) {
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_new.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (typeGood) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint107);
                        setTypeName(type_name);
                        setMoney(type_name, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                    if (typeCommonly) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }

                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern as the first type button, applied to the third type.
        tv_name_commonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeCommonly) {
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_new.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (typeGood) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_good.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (typeCommonly) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint108);
                        setTypeName(type_name);
                        setMoney(type_name, tv_book_currency, tv_much_discount, tv_discount_price);
                    }

                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends shop_cart_id with the chosen stock_num_id; the dialog stays open until the
                // flag 43 response dismisses it.
                getShopCartChoiceGoodsImpl();
            }
        });
        // Previews the same cover image the dialog shows.
        img_book_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview
                        .getInstance()
                        .setContext(activity)
                        .setImage(choiceGoodsBeanList.get(0).getImage())
                        .start();
            }
        });
    }

    /**
     * The last option whose type name matches wins; with no match, stock_num_id keeps its previous
     * value.
     */
    private void setTypeName(String name) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * Rewrites the currency, discount and price labels from the option matching type_name; with no
     * match, the labels keep their current text.
     */
    private void setMoney(String type_name, TextView tv_book_currency, TextView tv_much_discount, TextView tv_discount_price) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_book_currency.setText("书币可抵扣" + choiceGoodsBeanList.get(i).getBook_currency() + "元");
                tv_much_discount.setText(PsqUtils.subZeroAndDot(String.valueOf(choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                tv_discount_price.setText(PsqUtils.changTvSize("￥" + choiceGoodsBeanList.get(i).getDiscount_price(), 1, ("￥" + choiceGoodsBeanList.get(i).getDiscount_price()).length() - 2, 18));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is reread on every resume so later requests use the current login.
        token = PsqSavePreference.getString("token");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rx != null) {
            // Unsubscribing stops bus events from reaching this activity after it is destroyed.
            rx.unsubscribe();
        }
    }

    /**
     * Dispatches results by the flag passed with each request; an unknown flag falls through with
     * no effect here.
     */
    @Override
    public void onUpdateView(int apiFlag, Object result) {
        super.onUpdateView(apiFlag, result);
        switch (apiFlag) {
            // Sets each type's availability from stock_num_status, where 0 means unavailable and 1
            // available; any other value leaves that flag as the row tap reset it. The dialog then
            // opens with the first option's name and author.
            case 11://图书规格
                bs = (BaseResponse) result;
                choiceGoodsBeanList = (List<ChoiceGoodsBean>) bs.data;
                for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
                    if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint106))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeNew = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeNew = true;
                        }
                    } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint107))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeGood = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeGood = true;
                        }
                    } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint108))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeCommonly = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeCommonly = true;
                        }
                    }
                }
                initBottomDialog(mActivity, choiceGoodsBeanList.get(0).getBook_name(), choiceGoodsBeanList.get(0).getAuthor_name());
                break;
            // The cart is split by stock_status, status 1 going to the in-stock list and status 0
            // to the out-of-stock list, each as a new bean. Both lists are cleared first, so the
            // response replaces them; rows with any other status go into neither.
            case 13://购物车列表获取
                bs = (BaseResponse) result;
                shopCartListBeanList = (List<ShopCartListBean>) bs.data;
                smartrefresh.finishRefresh();
                shopCartNoLackListBeanList.clear();
                shopCartLackListBeanList.clear();
                if (shopCartListBeanList.size() > 0) {
                    for (int i = 0; i < shopCartListBeanList.size(); i++) {
                        if (shopCartListBeanList.get(i).getStock_status() == 1) {
                            shopCartNoLackListBeanList.add(new ShopCartListBean(shopCartListBeanList.get(i).getShop_cart_id(),
                                    shopCartListBeanList.get(i).getBook_name(), shopCartListBeanList.get(i).getAuthor_name(),
                                    shopCartListBeanList.get(i).getImage(), shopCartListBeanList.get(i).getPrice(),
                                    shopCartListBeanList.get(i).getShop_num(), shopCartListBeanList.get(i).getDiscount_price(),
                                    shopCartListBeanList.get(i).getBook_currency(), shopCartListBeanList.get(i).getBook_id(),
                                    shopCartListBeanList.get(i).getIsChoice(), shopCartListBeanList.get(i).getTop_type_name(),
                                    shopCartListBeanList.get(i).getSon_type_name(), shopCartListBeanList.get(i).getStock_num_type_id(),
                                    shopCartListBeanList.get(i).getStock_status()));
                        }
                    }
                    for (int i = 0; i < shopCartListBeanList.size(); i++) {
                        if (shopCartListBeanList.get(i).getStock_status() == 0) {
                            shopCartLackListBeanList.add(new ShopCartListBean(shopCartListBeanList.get(i).getShop_cart_id(),
                                    shopCartListBeanList.get(i).getBook_name(), shopCartListBeanList.get(i).getAuthor_name(),
                                    shopCartListBeanList.get(i).getImage(), shopCartListBeanList.get(i).getPrice(),
                                    shopCartListBeanList.get(i).getShop_num(), shopCartListBeanList.get(i).getDiscount_price(),
                                    shopCartListBeanList.get(i).getBook_currency(), shopCartListBeanList.get(i).getBook_id(),
                                    shopCartListBeanList.get(i).getIsChoice(), shopCartListBeanList.get(i).getTop_type_name(),
                                    shopCartListBeanList.get(i).getSon_type_name(), shopCartListBeanList.get(i).getStock_num_type_id(),
                                    shopCartListBeanList.get(i).getStock_status()));
                        }
                    }
                    myCartAdapter.setNewData(shopCartNoLackListBeanList);
                    recycler_mycart.setVisibility(View.VISIBLE);
                    // In manage mode the out-of-stock section is left hidden and its adapter is
                    // not rebound.
                    if (!isDelete) {
                        if (shopCartLackListBeanList.size() > 0) {
                            myCartLackAdapter.setNewData(shopCartLackListBeanList);
                            tv_lack.setText(shopCartLackListBeanList.size() + "件商品缺货");
                            lin_mycart_lack.setVisibility(View.VISIBLE);
                        } else {
                            lin_mycart_lack.setVisibility(View.GONE);
                        }
                    }
                    lin_empty.setVisibility(View.GONE);
                    // After a reload, manage mode starts with nothing selected and empty ids,
                    // while checkout mode selects every in-stock row so the totals cover the whole
                    // cart.
                    if (isDelete) {
                        setAllSelect(false);
                        collectId = "";
                        deleteId = "";
                    } else {
                        setAllSelect(true);
                    }
                } else {
                    recycler_mycart.setVisibility(View.GONE);
                    lin_mycart_lack.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                    lin_guesslike.setVisibility(View.VISIBLE);
                    lin_money.setVisibility(View.VISIBLE);
                    lin_settlement.setVisibility(View.VISIBLE);
                    collectId = "";
                    deleteId = "";
                    tv_left.setText("");
                    in_tvTitle.setText(getString(R.string.myCart));
                    tv_right.setText(getString(R.string.administration));
                    smartrefresh.setEnableLoadMore(true);
                    smartrefresh.setEnableRefresh(true);
                    lin.setVisibility(View.GONE);
                    isOpen = false;
                    img_left.setVisibility(View.VISIBLE);
                    PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                    tv_total_book_currency.setText("+ " + "0.00" + "书币");
                    tv_settlementOrDelete.setText("结算");
                }
                break;
            // Only here is requestPage committed to page; the page's items are appended and the
            // whole list is rebound.
            case 31://猜你喜欢
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                page = requestPage;
                bs = (BaseResponse) result;
                bookGuessLikeBean = (BookGuessLikeBean) bs.data;
                bookGuessLikeDataBeanList.addAll(bookGuessLikeBean.getData());
                myCartRecommendAdapter.setNewData(bookGuessLikeDataBeanList);
                break;
            // The favourites add succeeded, so the same rows are now deleted from the cart using
            // deleteId, and event type 74 is posted on the bus.
            case 21://移入收藏
                getShopCartDelImpl();
                RxBus.getInstance().send(new RxDataEvent(74, ""));
                break;
            // deleteId is cleared and the screen returns to checkout mode. setAllSelect(false)
            // acts on the old list; the reload started here then reselects all in case 13, because
            // isDelete is false by then.
            case 38://删除购物车
                deleteId = "";
                in_tvTitle.setText(getString(R.string.myCart));
                getShopCartListImpl();
                tv_right.setText(getString(R.string.administration));
                tv_left.setText("");
                lin_money.setVisibility(View.VISIBLE);
                tv_settlementOrDelete.setText("结算");
                isDelete = false;
                setAllSelect(false);
                lin.setVisibility(View.GONE);
                isOpen = false;
                img_left.setVisibility(View.VISIBLE);
                lin_guesslike.setVisibility(View.VISIBLE);
                smartrefresh.setEnableLoadMore(true);
                smartrefresh.setEnableRefresh(true);
                lin_settlement.setVisibility(View.VISIBLE);
                tv_delete.setText(getText(R.string.delete));
                break;
            // The dialog from initBottomDialog must still exist here; it is dismissed and the cart
            // reloaded to show the new spec and prices.
            case 43://修改购物车商品规格
                dialog.dismiss();
                getShopCartListImpl();
                setAllSelect(false);
                break;
        }
    }
}
