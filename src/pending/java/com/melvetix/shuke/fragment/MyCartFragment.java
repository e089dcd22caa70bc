/*
 * Shows the cart for the token saved in preferences, split into an in-stock list and an
 * out-of-stock list, with a paged three-column grid of recommended books underneath. Each server
 * call builds a SignBean list with a timestamp, signs it through PsqUtils and passes it to the
 * presenter with a numeric request code, and onUpdateView switches on that same code to handle the
 * reply. The count, discount-price and book-currency totals of the selected in-stock items are
 * held in fields: setAllSelect rebuilds them from scratch, item taps adjust them one item at a
 * time, and totalMoney renders them. The isDelete flag moves the bottom bar between settlement
 * mode and delete mode, and RxBus events keep other screens in step with the selection.
 */
package com.melvetix.shuke.fragment;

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
import android.view.ViewGroup;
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
import com.melvetix.shuke.activity.BookDetailActicity;
import com.melvetix.shuke.activity.SureOrderActivity;
import com.melvetix.shuke.adapter.MyCartAdapter;
import com.melvetix.shuke.adapter.MyCartLackAdapter;
import com.melvetix.shuke.adapter.MyCartRecommendAdapter;
import com.melvetix.shuke.base.BaseFragment;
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

/**
 * 我的购物车
 */
public class MyCartFragment extends BaseFragment {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;

    @BindView(R.id.recycler_mycart)
    SwipeRecyclerView recycler_mycart;

    @BindView(R.id.recycler_mycart_lack)
    SwipeRecyclerView recycler_mycart_lack;

    @BindView(R.id.recycler_mycartRecommend)
    RecyclerView recycler_mycartRecommend;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_lack)
    TextView tv_lack;

    @BindView(R.id.img_select)
    ImageView img_select;

    @BindView(R.id.tv_settlementOrDelete)
    TextView tv_settlementOrDelete;

    @BindView(R.id.tv_total_discount_price)
    TextView tv_total_discount_price;

    @BindView(R.id.tv_total_book_currency)
    TextView tv_total_book_currency;

    @BindView(R.id.lin_settlement)
    LinearLayout lin_settlement;

    @BindView(R.id.lin_money)
    LinearLayout lin_money;

    @BindView(R.id.lin_mycart_lack)
    LinearLayout lin_mycart_lack;

    @BindView(R.id.lin_guesslike)
    LinearLayout lin_guesslike;

    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.img_left)
    ImageView img_left;

    /**
     * Raw cart list from the request-13 reply, replaced as a whole on every reply; the management
     * button reads its size to decide whether the cart has anything to manage.
     */
    private List<ShopCartListBean> shopCartListBeanList = new ArrayList<>();
    /**
     * Created once in myCartList and shared with MyCartAdapter, so later code clears and refills
     * this list and never assigns a new one; it holds copies of the entries whose stock_status is
     * 1.
     */
    private List<ShopCartListBean> shopCartNoLackListBeanList;//库存不缺货
    /**
     * Same arrangement as the in-stock list: created once in myCartLackList for MyCartLackAdapter
     * and refilled in place with copies of the entries whose stock_status is 0.
     */
    private List<ShopCartListBean> shopCartLackListBeanList;//库存缺货
    /**
     * Set from the request-11 reply and read by the spec dialog and its helpers; the dialog takes
     * index 0 for the book name, author and image, so the list must not be empty.
     */
    private List<ChoiceGoodsBean> choiceGoodsBeanList;
    /**
     * Accumulates recommendation pages, because each request-31 reply appends to it; a
     * pull-to-refresh clears it first so that page 1 starts over.
     */
    private List<BookGuessLikeDataBean> bookGuessLikeDataBeanList;
    private BaseResponse bs;
    private BookGuessLikeBean bookGuessLikeBean;
    private MyCartAdapter myCartAdapter;
    private MyCartLackAdapter myCartLackAdapter;
    private MyCartRecommendAdapter myCartRecommendAdapter;
    private Bundle bundle;
    /**
     * RxBus subscription made in init and unsubscribed in onDestroy.
     */
    private Subscription rx;
    /**
     * Last spec dialog built by initBottomDialog; the request-43 reply dismisses it.
     */
    private AlertDialog dialog;

    //选择+类型
    private String type_name;
    /**
     * discount_price and book_currency come from the in-stock row whose spec was tapped, and
     * initBottomDialog shows them before the user picks a type; type_name starts as that row's top
     * type name and changes when a type button is pressed.
     */
    private String discount_price;
    /**
     * shop_cart_id and stock_num_id are the two ids that getShopCartChoiceGoodsImpl sends when the
     * dialog's confirm button is pressed.
     */
    private String shop_cart_id;
    private String book_currency;
    private String stock_num_id;


    //类型管理
    private boolean typeNew = false;
    /**
     * typeNew, typeGood and typeCommonly record whether each of the three type names has
     * stock_num_status 1 in the latest request-11 reply; a spec tap on the in-stock list resets
     * all three to false before that request goes out.
     */
    private boolean typeGood = false;
    private boolean typeCommonly = false;

    //跳转
    private String choiceId = "";
    /**
     * deleteId holds cart ids joined by commas with a trailing comma (e.g. "5,9,") after a bulk
     * selection, or one bare id after a swipe-menu action; choiceId builds the same kind of string
     * for settlement but with ";" separators.
     */
    private String deleteId = "";
    private String collectId;
    private String time;
    private String token;
    private String type;
    private String tvRight;
    /**
     * True in delete (management) mode and false in settlement mode; setAllSelect reads it to pick
     * the bottom-button label, so it must be set before setAllSelect is called.
     */
    private boolean isDelete = false;
    /**
     * Running totals over the selected in-stock items: each item adds shop_num × its price string
     * parsed as a float.
     */
    private float totalDiscountPrice;
    private float totalBookCurrency;
    private int totalBook;
    /**
     * page is the last recommendation page that arrived and requestPage is the one being asked
     * for; page takes the value of requestPage only when a request-31 reply arrives.
     */
    private int page = 1;
    private int requestPage = 1;
    private int choicePosition;
    /**
     * Count of selected in-stock items, sent together with the id strings in RxBus event 75.
     */
    private int choiceNum = 0;
    private int shop_num;
    /**
     * Toggled only by the select-all row.
     */
    private boolean isAll;//全选false

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mycart;
    }

    /**
     * Runs once when the view is ready: it configures the refresh layout, wires the swipe menus,
     * creates the three adapters and their lists, and then issues the first requests.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.myCart));
        tv_right.setText(getString(R.string.administration));
        img_left.setVisibility(View.GONE);
        // Material refresh header without the bezier wave, offset 3 upward, and a 30-high footer
        // that does not push the list content while loading more.
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any open swipe menu is closed first, because a menu click indexes the lists by
                // position and the reload is about to replace their contents.
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                isDelete = false;//结算 状态
                // Both counters go back to 1 and the recommendation list is emptied, so the page-1
                // reply rebuilds the grid and is not appended after old pages.
                page = requestPage = 1;
                bookGuessLikeDataBeanList.clear();
                getShopCartListImpl();
                getBookGuessLikeImpl();
                // Clears the selection and zeroes the totals right away, while the cart reply is
                // still pending; once that reply arrives in settlement mode it selects everything
                // again.
                setAllSelect(false);
                lin_money.setVisibility(View.VISIBLE);
                tv_right.setText(R.string.administration);
                PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                tv_total_book_currency.setText("+ 0.00书币");
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                // Asks for the page after the last one received, e.g. page 2 → requestPage 3; page
                // itself advances only when the reply comes back.
                requestPage = page + 1;
                getBookGuessLikeImpl();
            }
        });

        //程序执行一次
        recycler_mycart.setSwipeMenuCreator(swipeMenuCreator);
        // Both lists share the menu creator, but each list gets its own click listener because
        // each listener indexes its own backing list.
        recycler_mycart.setOnItemMenuClickListener(menuItemClickListener);
        recycler_mycart_lack.setSwipeMenuCreator(swipeMenuCreator);
        recycler_mycart_lack.setOnItemMenuClickListener(menuLackItemClickListener);
        // The adapters and their lists must exist before any request goes out, since the replies
        // and setAllSelect work on these lists in place.
        myCartList();
        myCartLackList();
        myCartRecommend();
        getBookGuessLikeImpl();

        // Without a saved token the cart is not requested and the empty view is shown; the
        // recommendation request above carries no token, so it is sent either way.
        token = PsqSavePreference.getString("token");
        if (!TextUtils.isEmpty(token)) {
            getShopCartListImpl();
            setAllSelect(false);
        } else {
            lin_empty.setVisibility(View.VISIBLE);
        }
        PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
        tv_total_book_currency.setText("+ 0.00书币");

        // Event type 11223344 returns the screen to settlement mode: it restores the title and
        // labels, shows the hidden sections, enables refresh and load-more, and reloads the cart.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if (rxDataEvent.type == 11223344) {
                    isDelete = false;
                    tv_left.setText("");
                    in_tvTitle.setText(getString(R.string.myCart));
                    lin_guesslike.setVisibility(View.VISIBLE);
                    tv_right.setText(getString(R.string.administration));
                    getShopCartListImpl();
                    lin_money.setVisibility(View.VISIBLE);
                    lin_settlement.setVisibility(View.VISIBLE);
                    smartrefresh.setEnableRefresh(true);
                    smartrefresh.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * Handles the select-all row, the two toolbar texts, the bottom settle/delete button and the
     * empty-cart button.
     */
    @OnClick({R.id.rl_selectAll, R.id.tv_left, R.id.tv_right, R.id.tv_settlementOrDelete, R.id.tv_go_choice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_choice:
                // Sends event type 2 with an empty payload.
                RxBus.getInstance().send(new RxDataEvent(2, ""));
                break;
            case R.id.rl_selectAll:
                //全选
                if (isAll) {
                    // Flips isAll and applies the new value to every in-stock item through
                    // setAllSelect.
                    isAll = false;
                    setAllSelect(isAll);
                } else {
                    isAll = true;
                    setAllSelect(isAll);
                }
                break;
            case R.id.tv_left:
                // Selects every in-stock item, then gathers the selected ids and their count for
                // event 75. For example, rows with cart ids 5 and 9 and book ids 7 and 8 give
                // deleteId "5,9,", collectId "7,8," and choiceNum 2.
                setAllSelect(true);
                choiceNum = 0;
                deleteId = "";
                collectId = "";
                for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                    if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                        deleteId += shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                        collectId += shopCartNoLackListBeanList.get(i).getBook_id() + ",";
                        choiceNum++;
                    }
                }
                RxBus.getInstance().send(new RxDataEvent(75, true, choiceNum, deleteId, collectId));
                break;
            case R.id.tv_right:
                // Open menus are closed before the mode switch so that no row keeps a menu during
                // the other mode.
                recycler_mycart.smoothCloseMenu();
                recycler_mycart_lack.smoothCloseMenu();
                tvRight = tv_right.getText().toString();
                // Modes switch only when the last cart reply held at least one entry; otherwise a
                // toast is shown.
                if (shopCartListBeanList.size() > 0) {
                    // The mode is read from the button's current text, which is compared with the
                    // administration and cancel strings, so that text has to stay in step with
                    // isDelete.
                    if (tvRight.equals(getString(R.string.administration))) {
                        // Entering delete mode: refresh and load-more are turned off, the money
                        // row, title, recommendations and settlement bar are hidden, and the
                        // selection is cleared after isDelete is set so that setAllSelect writes
                        // the delete label.
                        smartrefresh.setEnableRefresh(false);
                        smartrefresh.setEnableLoadMore(false);
                        tv_right.setText(getString(R.string.cancle));
                        tv_left.setText(getString(R.string.selectAll));
                        lin_money.setVisibility(View.GONE);
                        tv_settlementOrDelete.setText(getString(R.string.delete));
                        isDelete = true;//删除 状态
                        setAllSelect(false);
                        in_tvTitle.setText("");
                        lin_guesslike.setVisibility(View.GONE);
                        lin_settlement.setVisibility(View.GONE);
                        // Delete mode works only on the in-stock list, so the out-of-stock section
                        // is hidden while it has items.
                        if (shopCartLackListBeanList.size() > 0) {
                            lin_mycart_lack.setVisibility(View.GONE);
                        }
                        // Announces delete mode with a count of 0 and empty id strings.
                        RxBus.getInstance().send(new RxDataEvent(75, true, 0, "", ""));

                    } else if (tvRight.equals(getString(R.string.cancle))) {
                        // Leaving delete mode restores everything hidden above; setAllSelect(true)
                        // then selects all in-stock items, and because isDelete is already false
                        // it also renders the totals and the settle label.
                        smartrefresh.setEnableRefresh(true);
                        smartrefresh.setEnableLoadMore(true);
                        tv_right.setText(getString(R.string.administration));
                        tv_left.setText("");
                        lin_money.setVisibility(View.VISIBLE);
                        tv_settlementOrDelete.setText("结算");
                        isDelete = false;//结算 状态
                        setAllSelect(true);
                        in_tvTitle.setText(getString(R.string.myCart));
                        lin_guesslike.setVisibility(View.VISIBLE);
                        lin_settlement.setVisibility(View.VISIBLE);
                        if (shopCartLackListBeanList.size() > 0) {
                            lin_mycart_lack.setVisibility(View.VISIBLE);
                        }
                        RxBus.getInstance().send(new RxDataEvent(75, false, 0, "", ""));
                    }
                } else {
                    showToast("暂无商品");
                }
                break;
            case R.id.tv_settlementOrDelete:
                // In delete mode the selected ids are rebuilt and sent for deletion; in settlement
                // mode they are collected for the order screen.
                if (isDelete) {//删除
                    // deleteId is rebuilt from the current selection before each delete request.
                    deleteId = "";
                    // Collects the cart ids of the selected in-stock rows with a trailing comma,
                    // e.g. "5,9,", as the ids parameter.
                    for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                        if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                            deleteId += shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                        }
                    }
                    getShopCartDelImpl();
                } else {//结算
                    // Appends each selected cart id followed by ";", e.g. ids 5 and 9 give "5;9;".
                    // choiceId is reset only after the order screen starts, so when nothing is
                    // selected it stays empty and the toast below is shown.
                    for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                        if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                            choiceId += shopCartNoLackListBeanList.get(i).getShop_cart_id() + ";";
                        }
                    }
                    if (TextUtils.isEmpty(choiceId)) {
                        showToast(getString(R.string.hint14));
                    } else {
                        // The order screen receives the joined ids, both totals as strings from
                        // String.valueOf(float) (e.g. "25.0"), and the selected item count under
                        // "shop_num".
                        bundle = new Bundle();
                        bundle.putString("choiceId", choiceId);
                        bundle.putString("totalBookCurrency", String.valueOf(totalBookCurrency));
                        bundle.putString("totalDiscountPrice", String.valueOf(totalDiscountPrice));
                        bundle.putInt("shop_num", totalBook);
                        startActivity(SureOrderActivity.class, bundle);
                        choiceId = "";
                    }
                }
                break;
        }
    }

    /**
     * Swipe menu for the out-of-stock list: menu position 0 is the collect item and 1 is the
     * delete item, which is the order in which swipeMenuCreator adds them.
     */
    private OnItemMenuClickListener menuLackItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            switch (menuPosition) {
                case 0:
                    // Collect also stores the row's cart id in deleteId, because the request-21
                    // reply then deletes that id, so collecting moves the book out of the cart.
                    collectId = shopCartLackListBeanList.get(position).getBook_id();
                    deleteId = String.valueOf(shopCartLackListBeanList.get(position).getShop_cart_id());
                    getUserBookCollectAddImpl(collectId);
                    break;
                case 1:
                    deleteId = String.valueOf(shopCartLackListBeanList.get(position).getShop_cart_id());
                    getShopCartDelImpl();
                    break;
            }
        }
    };


    /**
     * Same menu handling as the out-of-stock listener, but it indexes the in-stock list.
     */
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            switch (menuPosition) {
                case 0:
                    // Position 0 collects the book and then, through the request-21 reply, deletes
                    // this cart row; position 1 deletes it directly.
                    collectId = shopCartNoLackListBeanList.get(position).getBook_id();
                    deleteId = String.valueOf(shopCartNoLackListBeanList.get(position).getShop_cart_id());
                    getUserBookCollectAddImpl(collectId);
                    break;
                case 1:
                    deleteId = String.valueOf(shopCartNoLackListBeanList.get(position).getShop_cart_id());
                    getShopCartDelImpl();
                    break;
            }
        }
    };

    /**
     * 获取我的购物车列表
     */
    private void getShopCartListImpl() {
        // The timestamp is the current time converted by PsqUtils.dateTimeStamp with the given
        // pattern; the same SignBean list yields both the parameter map and its signature. The
        // reply comes back as request code 13.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("time", time));
        presenter.getShopCartList(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 13);
    }

    /**
     * 获取商城首页猜您所喜欢列表
     */
    private void getBookGuessLikeImpl() {
        // Sends requestPage, not page, so a load-more asks for the next page while page still
        // names the last one received; the reply comes back as request code 31.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("page", String.valueOf(requestPage)));
        signBeanList.add(new SignBean("time", time));
        presenter.getBookGuessLike(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 31);
    }

    /**
     * 获取我的购物车删除操作
     */
    private void getShopCartDelImpl() {
        // Sends the current deleteId as "ids"; the reply comes back as request code 38.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("ids", deleteId));
        signBeanList.add(new SignBean("time", time));
        presenter.getShopCartDel(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 38);
    }

    /**
     * 用户书籍的库存可选商品列表
     */
    private void getChoiceGoodsImpl(String book_id) {
        // Asks for the specs on offer for one book; the request-11 reply fills choiceGoodsBeanList
        // and opens the spec dialog.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("id", book_id));
        signBeanList.add(new SignBean("time", time));
        presenter.getChoiceGoods(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 11);
    }

    /**
     * 购物车重新选择规格
     */
    private void getShopCartChoiceGoodsImpl() {
        // Sends the shop_cart_id recorded when the spec was tapped and the stock_num_id chosen in
        // the dialog; the reply comes back as request code 43.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("shop_cart_id", shop_cart_id));
        signBeanList.add(new SignBean("stock_num_id", stock_num_id));
        signBeanList.add(new SignBean("time", time));
        presenter.getShopCartChoiceGoods(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 43);
    }

    /**
     * 添加书籍收藏
     */
    private void getUserBookCollectAddImpl(String collectId) {
        // The parameter shadows the collectId field and is sent as "ids"; the reply comes back as
        // request code 21.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("ids", collectId));
        signBeanList.add(new SignBean("time", time));
        presenter.getUserBookCollectAdd(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 21);
    }

    /**
     * recycler布局
     */
    private void myCartList() {
        // The list is handed to the adapter as an ArrayList, so every later update has to mutate
        // this same object.
        shopCartNoLackListBeanList = new ArrayList<>();
        myCartAdapter = new MyCartAdapter((ArrayList<ShopCartListBean>) shopCartNoLackListBeanList);
        recycler_mycart.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mycart.setAdapter(myCartAdapter);
        myCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_type_name://选择
                        // Spec changes are offered only for rows whose stock_status is 1. The
                        // row's current type, prices and cart id become the dialog defaults, and
                        // the three type flags are cleared so that only the coming request-11
                        // reply can set them.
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
                    case R.id.img_book_pic://预览图片
                        // Opens a full-screen preview of the row's image.
                        ImagePreview.getInstance().setContext(mActivity).setImage(shopCartNoLackListBeanList.get(position).getImage()).start();
                        break;
                    // Opens the book detail screen with the book id passed as a string under "id".
                    case R.id.rl://书籍详情
                        bundle = new Bundle();
                        bundle.putString("id", shopCartNoLackListBeanList.get(position).getBook_id());
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                    case R.id.rl_choice://选择
                        // Only the tapped index is changed: its flag toggles and the totals move
                        // by shop_num × price. For example, shop_num 2 with discount price "12.50"
                        // and currency "3" adds 2, 25.0 and 6.0 when selected and subtracts the
                        // same amounts when deselected. Float.parseFloat throws
                        // NumberFormatException if either price string is not numeric.
                        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                            if (i == position) {
                                if (shopCartNoLackListBeanList.get(position).getIsChoice()) {//由选中 —> 未选中
                                    shopCartNoLackListBeanList.get(position).setIsChoice(false);
                                    totalBook = totalBook - shopCartNoLackListBeanList.get(position).getShop_num();
                                    totalDiscountPrice = totalDiscountPrice - shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getDiscount_price());
                                    totalBookCurrency = totalBookCurrency - shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getBook_currency());
                                } else {//由未选中 —> 选中 || 第一次进来
                                    shopCartNoLackListBeanList.get(position).setIsChoice(true);
                                    totalBook = totalBook + shopCartNoLackListBeanList.get(position).getShop_num();
                                    totalDiscountPrice = totalDiscountPrice + shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getDiscount_price());
                                    totalBookCurrency = totalBookCurrency + shopCartNoLackListBeanList.get(position).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(position).getBook_currency());
                                }
                            }
                        }
                        // Rebinds the adapter so the changed check state is drawn.
                        myCartAdapter.setNewData(shopCartNoLackListBeanList);

                        // The loop sets the selected icon for each selected row and stops at the
                        // first unselected one, so the icon ends up selected only when every row
                        // is selected; with an empty list the icon is left as it was.
                        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                            if (!shopCartNoLackListBeanList.get(i).getIsChoice()) {//有一个未选中
                                img_select.setBackgroundResource(R.mipmap.un_select);
                                break;
                            } else {
                                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
                            }
                        }
                        // In delete mode the selected ids and their count are rebuilt for event
                        // 75; in settlement mode the label shows the count and the money row is
                        // redrawn.
                        if (isDelete) {//删除
                            choiceNum = 0;
                            deleteId = "";
                            collectId = "";
                            for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
                                if (shopCartNoLackListBeanList.get(i).getIsChoice()) {
                                    deleteId += shopCartNoLackListBeanList.get(i).getShop_cart_id() + ",";
                                    collectId += shopCartNoLackListBeanList.get(i).getBook_id() + ",";
                                    choiceNum++;
                                }
                            }
                            RxBus.getInstance().send(new RxDataEvent(75, true, choiceNum, deleteId, collectId));
                        } else {//结算
                            // For example, totalBook 3 gives "结算(3)", and 0 gives the bare label.
                            if (totalBook == 0) {
                                tv_settlementOrDelete.setText("结算");
                            } else {
                                tv_settlementOrDelete.setText("结算(" + totalBook + ")");
                            }
                            totalMoney();
                        }
                        break;
                }

            }
        });
    }


    /**
     * 库存缺货列表
     */
    private void myCartLackList() {
        // Out-of-stock list wiring: only the spec area and the detail row react to taps.
        shopCartLackListBeanList = new ArrayList<>();
        myCartLackAdapter = new MyCartLackAdapter((ArrayList<ShopCartListBean>) shopCartLackListBeanList);
        recycler_mycart_lack.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mycart_lack.setAdapter(myCartLackAdapter);
        myCartLackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_type_name://选择
                        if (shopCartLackListBeanList.get(position).getStock_status() == 1) {
                            shop_cart_id = String.valueOf(shopCartLackListBeanList.get(position).getShop_cart_id());
                            getChoiceGoodsImpl(shopCartLackListBeanList.get(position).getBook_id());
                        }
                        break;
                    // Opens the book detail screen for the out-of-stock row.
                    case R.id.rl://书籍详情
                        bundle = new Bundle();
                        bundle.putString("id", shopCartLackListBeanList.get(position).getBook_id());
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * recycler布局
     */
    private void myCartRecommend() {
        // Three-column grid with 10 dp spacing, filled by the request-31 replies.
        bookGuessLikeDataBeanList = new ArrayList<>();
        myCartRecommendAdapter = new MyCartRecommendAdapter((ArrayList<BookGuessLikeDataBean>) bookGuessLikeDataBeanList);
        recycler_mycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 10), true));
        recycler_mycartRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recycler_mycartRecommend.setAdapter(myCartRecommendAdapter);
        myCartRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin://书籍详情
                        bundle = new Bundle();
                        // The recommendation id is converted with String.valueOf so that the
                        // detail screen gets a string "id", as it does from the cart lists.
                        bundle.putString("id", String.valueOf(bookGuessLikeDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * 设置全选
     */
    private void setAllSelect(boolean isSelect) {
        // Rebuilds the totals from zero instead of adjusting them, so any earlier drift is
        // dropped. For example, two selected rows with shop_num 1 at "10.00" and shop_num 2 at
        // "5.50" give totalBook 3 and totalDiscountPrice 21.0.
        totalBook = 0;
        totalDiscountPrice = 0f;
        totalBookCurrency = 0f;
        // Only rows with stock_status 1 are touched, and those are exactly the entries the cart
        // reply puts in this list.
        for (int i = 0; i < shopCartNoLackListBeanList.size(); i++) {
            if (shopCartNoLackListBeanList.get(i).getStock_status() == 1) {
                shopCartNoLackListBeanList.get(i).setIsChoice(isSelect);
                if (isSelect) {
                    totalBook = totalBook + shopCartNoLackListBeanList.get(i).getShop_num();
                    totalDiscountPrice = totalDiscountPrice + shopCartNoLackListBeanList.get(i).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(i).getDiscount_price());
                    totalBookCurrency = totalBookCurrency + shopCartNoLackListBeanList.get(i).getShop_num() * Float.parseFloat(shopCartNoLackListBeanList.get(i).getBook_currency());
                }
            }
        }
        myCartAdapter.setNewData(shopCartNoLackListBeanList);

        // When selecting, delete mode shows "删除(n)" and skips totalMoney, since the money row is
        // hidden in that mode; settlement mode renders the totals and shows "结算(n)".
        if (isSelect) {
            if (isDelete) {
                tv_settlementOrDelete.setText("删除" + "(" + totalBook + ")");
            } else {
                totalMoney();
                tv_settlementOrDelete.setText("结算" + "(" + totalBook + ")");
            }
            img_select.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            // When deselecting, delete mode needs only the bare label, while settlement mode also
            // resets the money row to the zero texts, matching totals that are now zero.
            if (isDelete) {
                tv_settlementOrDelete.setText("删除");
            } else {
                tv_settlementOrDelete.setText("结算");
                PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                tv_total_book_currency.setText("+ 0.00书币");
            }
            img_select.setBackgroundResource(R.mipmap.un_select);
        }
    }

    /**
     * 计算总价格
     */
    private void totalMoney() {
        // Both totals are formatted with exactly two decimals, e.g. 21.0 → "21.00".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // Minus signs are removed, so a value such as -0.000001, which repeated float subtraction
        // can leave behind, shows as 0.00 rather than -0.00; any other negative total also loses
        // its sign.
        String discountTotalPrice = "合计：￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", "");
        String discountPriceOld = "￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", "");
        PsqUtils.tvChangeColorAndSize(tv_total_discount_price, discountTotalPrice, discountPriceOld, getResources().getColor(R.color.colorFA), 20, false);

        // Formats the book-currency total the same way, with a leading "+ " and the 书币 suffix.
        String totalBookCurrencys = "+ " + String.valueOf(df.format(totalBookCurrency)).replace("-", "") + "书币";
        tv_total_book_currency.setText(totalBookCurrencys);
    }

    /**
     * Builds two right-hand items for every row, each 80 dp wide and 135 dp high; adding collect
     * first and delete second is what makes menu positions 0 and 1 mean collect and delete in both
     * click listeners.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //标记收藏
            SwipeMenuItem collectItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.color18D2))
                    .setImage(R.mipmap.checklist_favorites_pic)
                    .setHeight(UIUtils.dp2px(mContext, 135))
                    .setWidth(UIUtils.dp2px(mContext, 80));
            rightMenu.addMenuItem(collectItem);
            //删除
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColorResource(R.color.colorFA)
                    .setImage(R.mipmap.checklist_delete_pic)
                    .setHeight(UIUtils.dp2px(mContext, 135))
                    .setWidth(UIUtils.dp2px(mContext, 80));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 类型选中
     */
    private void setTypeName(String dialog_name) {
        // Finds the stock_num_id of the spec whose top type name matches; the last match wins, and
        // stock_num_id keeps its old value if nothing matches.
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (dialog_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }

    }

    /**
     * Rewrites the three price texts in the open dialog from the spec whose top type name matches
     * dialog_name.
     */
    private void setMoney(String dialog_name, TextView tv_book_currency, TextView tv_much_discount, TextView tv_discount_price) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (dialog_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_book_currency.setText("书币可抵扣" + choiceGoodsBeanList.get(i).getBook_currency() + "元");
                // The ratio is multiplied by ten before PsqUtils.subZeroAndDot formats it, so a
                // ratio of 0.85 passes "8.5", followed by 折.
                tv_much_discount.setText(PsqUtils.subZeroAndDot(String.valueOf(choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                // For "￥12.50" the size-change arguments are 1 and 4 (length 6 minus 2), with size
                // 18.
                tv_discount_price.setText(PsqUtils.changTvSize("￥" + choiceGoodsBeanList.get(i).getDiscount_price(), 1, ("￥" + choiceGoodsBeanList.get(i).getDiscount_price()).length() - 2, 18));
            }
        }

    }

    /**
     * Bottom sheet for changing the spec of a cart row; it is opened from the request-11 reply,
     * and its confirm button sends request 43.
     */
    public void initBottomDialog(Activity activity, String book_name, String author_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.choice_dialog, null);
        // The window content is replaced after show(), because AlertDialog builds its own layout
        // when first shown and would otherwise cover dialogView. Cancel is allowed by back or by
        // an outside touch.
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Full width, content height, transparent background and bottom gravity make it appear as
        // a sheet at the bottom of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView tv_determine = dialogView.findViewById(R.id.tv_determine);
        TextView tv_book_name = dialogView.findViewById(R.id.tv_book_name);
        TextView tv_author_name = dialogView.findViewById(R.id.tv_author_name);
        TextView tv_discount_price = dialogView.findViewById(R.id.tv_discount_price);
        TextView tv_book_currency = dialogView.findViewById(R.id.tv_book_currency);
        TextView tv_much_discount = dialogView.findViewById(R.id.tv_much_discount);
        ImageView img_image = dialogView.findViewById(R.id.img_image);
        ImageView img_close = dialogView.findViewById(R.id.img_close);
        PsqCustomBorderAndRadiusView tv_name_new = dialogView.findViewById(R.id.tv_name_new);
        PsqCustomBorderAndRadiusView tv_name_commonly = dialogView.findViewById(R.id.tv_name_commonly);
        PsqCustomBorderAndRadiusView tv_name_good = dialogView.findViewById(R.id.tv_name_good);

        // The name and author come from the first spec, while the price and currency start from
        // the tapped cart row's values.
        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_discount_price.setText(PsqUtils.changTvSize("￥" + discount_price, 1, ("￥" + discount_price).length() - 2, 18));
        tv_book_currency.setText("书币可抵扣" + book_currency + "元");
        // The image also comes from the first spec, so choiceGoodsBeanList must hold at least one
        // entry.
        GlideUtil.loadImgCircularOrRoundedCorners(activity, choiceGoodsBeanList.get(0).getImage(), 0, true, false, 4, img_image);
        // Pre-selects the cart row's current type: its discount ratio is shown and its
        // stock_num_id is stored, so pressing confirm without touching a type keeps the current
        // spec.
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_much_discount.setText(PsqUtils.subZeroAndDot(String.valueOf(choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }
        //如果 新品类型可售
        if (typeNew) {
            // An available type is highlighted only if it is the row's current type; an
            // unavailable one is struck through and greyed out.
            if (type_name.equals(getString(R.string.hint106))) {
                tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            // Paint.setFlags replaces the paint's whole flag set with the strike-through flag.
            tv_name_new.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_new.setTextColor(getResources().getColor(R.color.color7B));
        }
        //如果 良好类型可售
        if (typeGood) {
            if (type_name.equals(getString(R.string.hint107))) {
                tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_good.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_good.setTextColor(getResources().getColor(R.color.color7B));
        }
        //如果 一般类型可售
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping an available type highlights it, resets the other available types to the plain
        // style (unavailable ones keep their struck-through look), and updates type_name,
        // stock_num_id and the price texts; tapping an unavailable type shows hint73.
        tv_name_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The outer check decides availability; the inner checks decide which buttons are
                // restyled, so flags that are false never lose their struck-through look.
                if (typeNew) {
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint106);
                        setTypeName(type_name);
                        setMoney(type_name, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                    // The good and commonly buttons are reset to the plain colours only when they
                    // are available.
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
        tv_name_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern as the new-type button, with the good type as the selection.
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
        tv_name_commonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // Sends the chosen stock_num_id for the stored cart id; the dialog stays open until the
        // request-43 reply dismisses it.
        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopCartChoiceGoodsImpl();
            }
        });
        // Previews the same first-spec image that the dialog shows.
        img_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview.getInstance().setContext(activity).setImage(choiceGoodsBeanList.get(0).getImage()).start();
            }
        });
    }

    /**
     * Re-reads the token on every resume; the request builders read this field when they are
     * called.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = PsqSavePreference.getString("token");
    }

    /**
     * Unsubscribing stops RxBus events from reaching this fragment's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rx != null) {
            rx.unsubscribe();
        }
    }

    /**
     * Each request builder passes its own code, and the cast of object and of bs.data depends on
     * that code.
     */
    @Override
    public void onUpdateView(int requestCode, Object object) {
        super.onUpdateView(requestCode, object);
        // Codes handled: 11 spec list, 13 cart list, 38 delete done, 21 collect done, 31
        // recommendation page, 43 spec changed.
        switch (requestCode) {
            case 11://用户书籍的库存可选商品列表
                bs = (BaseResponse) object;
                choiceGoodsBeanList = (List<ChoiceGoodsBean>) bs.data;
                // A stock_num_status of 0 clears and 1 sets the flag of the matching type; any
                // other status leaves that flag alone, and names other than the three types are
                // ignored.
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

                // Opens the dialog only after all three flags are set, since the dialog styles its
                // buttons from them.
                initBottomDialog(mActivity, choiceGoodsBeanList.get(0).getBook_name(), choiceGoodsBeanList.get(0).getAuthor_name());
                break;
            case 13://获取我的购物车列表

                // A cart reply always rebuilds both lists in place and then re-applies the
                // selection for the current mode.
                bs = (BaseResponse) object;

                shopCartListBeanList = (List<ShopCartListBean>) bs.data;

                // Ends the pull-to-refresh spinner; the recommendation reply ends it as well,
                // because a refresh starts both requests.
                smartrefresh.finishRefresh();
                // Clearing in place keeps the adapters bound to the same list objects.
                shopCartNoLackListBeanList.clear();
                shopCartLackListBeanList.clear();
                if (shopCartListBeanList.size() > 0) {
                    for (int i = 0; i < shopCartListBeanList.size(); i++) {
                        // Each raw entry is copied into a new ShopCartListBean, so the selection
                        // flags on the displayed copies are separate from the raw list; an entry
                        // whose stock_status is neither 0 nor 1 goes into neither list.
                        if (shopCartListBeanList.get(i).getStock_status() == 1) {
                            shopCartNoLackListBeanList.add(new ShopCartListBean(shopCartListBeanList.get(i).getShop_cart_id(), shopCartListBeanList.get(i).getBook_name(),
                                    shopCartListBeanList.get(i).getAuthor_name(), shopCartListBeanList.get(i).getImage(), shopCartListBeanList.get(i).getPrice(),
                                    shopCartListBeanList.get(i).getShop_num(), shopCartListBeanList.get(i).getDiscount_price(), shopCartListBeanList.get(i).getBook_currency(),
                                    shopCartListBeanList.get(i).getBook_id(), shopCartListBeanList.get(i).getIsChoice(), shopCartListBeanList.get(i).getTop_type_name(),
                                    shopCartListBeanList.get(i).getSon_type_name(), shopCartListBeanList.get(i).getStock_num_type_id(), shopCartListBeanList.get(i).getStock_status()));
                        }
                    }
                    for (int i = 0; i < shopCartListBeanList.size(); i++) {
                        if (shopCartListBeanList.get(i).getStock_status() == 0) {
                            shopCartLackListBeanList.add(new ShopCartListBean(shopCartListBeanList.get(i).getShop_cart_id(), shopCartListBeanList.get(i).getBook_name(),
                                    shopCartListBeanList.get(i).getAuthor_name(), shopCartListBeanList.get(i).getImage(), shopCartListBeanList.get(i).getPrice(),
                                    shopCartListBeanList.get(i).getShop_num(), shopCartListBeanList.get(i).getDiscount_price(), shopCartListBeanList.get(i).getBook_currency(),
                                    shopCartListBeanList.get(i).getBook_id(), shopCartListBeanList.get(i).getIsChoice(), shopCartListBeanList.get(i).getTop_type_name(),
                                    shopCartListBeanList.get(i).getSon_type_name(), shopCartListBeanList.get(i).getStock_num_type_id(), shopCartListBeanList.get(i).getStock_status()));
                        }
                    }
                    // The in-stock adapter is always refreshed; the out-of-stock section is
                    // updated only in settlement mode, because delete mode keeps it hidden.
                    myCartAdapter.setNewData(shopCartNoLackListBeanList);
                    recycler_mycart.setVisibility(View.VISIBLE);
                    // For example, two out-of-stock entries make the header read "2件商品缺货" and show
                    // the section.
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
                    // After a reload, delete mode starts with nothing selected and announces a
                    // count of 0; settlement mode selects every in-stock row and shows its totals.
                    if (isDelete) {//删除
                        setAllSelect(false);
                        RxBus.getInstance().send(new RxDataEvent(75, true, 0, "", ""));
                    } else {//结算
                        setAllSelect(true);
                    }
                } else {
                    // An empty cart shows the empty view and puts the toolbar, bottom bar and
                    // totals back to the settlement look, and sends event 75 with false.
                    recycler_mycart.setVisibility(View.GONE);
                    lin_mycart_lack.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                    lin_guesslike.setVisibility(View.VISIBLE);
                    lin_money.setVisibility(View.VISIBLE);
                    lin_settlement.setVisibility(View.VISIBLE);
                    RxBus.getInstance().send(new RxDataEvent(75, false, 0, "", ""));
                    tv_left.setText("");
                    in_tvTitle.setText(getString(R.string.myCart));
                    tv_right.setText(getString(R.string.administration));
                    smartrefresh.setEnableLoadMore(true);
                    smartrefresh.setEnableRefresh(true);
                    PsqUtils.tvChangeColorAndSize(tv_total_discount_price, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                    tv_total_book_currency.setText("+ 0.00书币");
                    tv_settlementOrDelete.setText("结算");
                }
                break;
            // After a delete, the cart is reloaded and the screen returns to settlement mode.
            case 38://购物车删除操作
                // deleteId is emptied here so already removed ids do not linger for the next
                // request.
                deleteId = "";
                // The reload is sent first; setAllSelect(false) below runs with isDelete already
                // false and zeroes the totals, and the later cart reply then selects all remaining
                // rows.
                getShopCartListImpl();
                tv_right.setText(getString(R.string.administration));
                tv_left.setText("");
                in_tvTitle.setText(getString(R.string.myCart));
                lin_guesslike.setVisibility(View.VISIBLE);
                lin_settlement.setVisibility(View.VISIBLE);
                smartrefresh.setEnableRefresh(true);
                smartrefresh.setEnableLoadMore(true);
                lin_money.setVisibility(View.VISIBLE);
                tv_settlementOrDelete.setText("结算");
                isDelete = false;//结算 状态
                setAllSelect(false);
                break;
            // Collecting is followed by deleting the same row: deleteId was set by the swipe menu
            // before the collect request was sent. Event 74 is then sent with an empty payload.
            case 21://添加书籍收藏
                getShopCartDelImpl();
                RxBus.getInstance().send(new RxDataEvent(74, ""));
                break;
            // This reply serves both refresh and load-more, so both spinners are ended; page
            // advances only now, and the items are appended to the list, which a refresh has
            // already emptied.
            case 31://获取商城首页猜您喜欢
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                page = requestPage;
                bs = (BaseResponse) object;
                bookGuessLikeBean = (BookGuessLikeBean) bs.data;
                bookGuessLikeDataBeanList.addAll(bookGuessLikeBean.getData());
                myCartRecommendAdapter.setNewData(bookGuessLikeDataBeanList);
                break;
            // Closes the spec dialog and reloads the cart so the row shows its new spec.
            case 43://用户购物车重新选择商品
                dialog.dismiss();
                getShopCartListImpl();

                break;
        }
    }

}
