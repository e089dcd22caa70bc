/*
 * Shows one book, found by the "id" extra of the opening intent, and lets the user collect it,
 * reserve it, pick a condition copy and add it to the cart, share it or contact customer service.
 * Each action calls BookDetailPresenter. Each reply comes back through a view callback that passes
 * a numeric code to onUpdateView, which updates fields and views. A detail reply (10) requests the
 * condition list (11), which fills choiceGoodsBeanList and picks a default stock_num_id; the
 * condition dialog and the cart button rely on both. onResume reloads the detail and the cart each
 * time the page shows. Bus events of types 3, 74 and 82 close the page or refresh the cart and
 * unread counts.
 */
package com.dalvano.nest_tree.module_slipcase_home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.dalvano.nest_tree.common.adapter.RelatedRecommendationsAdapter;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CurrencyPopwindowBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActicityBookdetailBinding;
import com.dalvano.nest_tree.module_slipcase_home.impl.BookDetailViewImpl;
import com.dalvano.nest_tree.module_slipcase_home.presenter.BookDetailPresenter;
import com.dalvano.nest_tree.module_slipcase_home.view.CurrencyPopwindow;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 * 书籍详情页
 * </pre>
 */

@Route(path = "/home/BookDetailActicity")
public class BookDetailActivity2 extends AppActivity<ActicityBookdetailBinding, BookDetailPresenter>
        implements BookDetailViewImpl {
    /**
     * View references are assigned from the layout binding in initView; initData and onClick
     * dereference them, so initView's assignments must happen first.
     */
    TextView in_tvTitle;
    ImageView img_right;
    ImageView img_right2;
    TextView tv_condition;
    RelativeLayout rl_condition;
    TextView tv_book_currency;
    TextView tv_much_discount;
    TextView tv_discount_price;//折后价格
    TextView tv_price;

    TextView tv_book_name;
    TextView tv_author_name;
    TextView tv_publisher;
    ImageView img_image;
    SmartRefreshLayout smartrefresh;
    TextView tv_intro;
    CustomRadiusTextView tv_join_myCart;
    TextView tv_collect;
    RecyclerView recycler_relatedRecommendations;
    TextView tv_size;
    ImageView img_show;
    TextView tv_newSize;
    /**
     * Access token, read in initData and read again in onResume. When it is empty the user counts
     * as logged out: the cart, collect and customer-service taps open the login page instead, and
     * the condition row stays hidden.
     */
    private String token;
    private String time;
    /**
     * Book id from the intent; it is sent with the detail, condition, collect and subscribe
     * requests and compared with each cart entry's book id in case 13.
     */
    private String id;
    /**
     * page is the last recommendation page that arrived and requestPage is the one being asked
     * for. Case 31 copies requestPage into page only when a reply arrives, so a load that fails
     * leaves page unchanged and the next load-more asks for the same page again.
     */
    private int page = 1;
    private int requestPage = 1;
    private LibraryBookDetailBean libraryBookDetailBean;
    /**
     * The adapter is built on this same list instance, so clearing it on refresh and appending in
     * case 31 change what the grid shows.
     */
    private List<BookGuessLikeDataBean> bookGuessLikeDataBeanList;
    private BookGuessLikeBean bookGuessLikeBean;
    private RelatedRecommendationsAdapter relatedRecommendationsAdapter;
    /**
     * Holds whichever bottom dialog, condition or share, was built last; each build replaces it.
     * Case 12 dismisses it after a null check, case 43 without one.
     */
    private AlertDialog dialog;
    /**
     * 1 when the book is reserved and 0 when it is not; taken from the detail and changed by codes
     * 44 and 61. The reserve button uses it to choose between remove and add.
     */
    private int subscribe;
    /**
     * Stays null until the first condition reply (case 11); setTypeName and setMoney loop over it.
     */
    private List<ChoiceGoodsBean> choiceGoodsBeanList;
    private Bundle bundle;
    /**
     * Stock entry that an add-to-cart sends. It is set only by setTypeName when an entry matches
     * the chosen condition; while it is empty, both cart buttons show hint73 and send nothing.
     */
    private String stock_num_id;
    private CurrencyPopwindow currencyPopwindow;
    /**
     * Parallel arrays for the "more" popup: initPopList reads texts at the index of icons, so both
     * need the same length. Position 0 goes home and position 1 opens the collection.
     */
    private int[] icons = {R.mipmap.more_home_icon, R.mipmap.more_collect_icon};
    private String[] texts = {"回首页", "我的收藏"};
    /**
     * True while the intro is shown in full, false while it is cut to four lines.
     */
    private boolean isShow = false;
    /**
     * Zero means the book is not in the cart; any other value makes the cart buttons show "已在购物车"
     * instead of adding. It is set from the detail and from matching cart entries.
     */
    private int shop_cart_id;
    /**
     * For each of the three conditions, the flag is true when that condition's stock entry had
     * status 1, and the string keeps that entry's type name for the default pick.
     */
    private String tv_new;
    private boolean typeNew = false;
    private String tv_good;
    private boolean typeGood = false;
    private String tv_commonly;
    private boolean typeCommonly = false;
    private String image;
    /**
     * Currently chosen condition name, set by the default pick in case 11 or by a tap in the
     * condition dialog.
     */
    private String type_name;
    private String intro;
    private String price;
    private String discount_price;
    private String much_discount;
    private String book_currency;
    private String img;
    private String isbn;
    /**
     * Collected state, from the detail's collect field and from codes 21 and 22; the collect
     * button uses it to choose between remove and add.
     */
    private boolean isChoice;
    private String book_name;
    private String author_name;

    @Override
    public void initData() {
        token = getAccessToken();

        img_right.setVisibility(View.VISIBLE);
        img_right2.setVisibility(View.VISIBLE);
        in_tvTitle.setText(getString(R.string.bookDetail));
        img_right.setBackgroundResource(R.mipmap.more);
        img_right2.setBackgroundResource(R.mipmap.share);
        // The page must be opened with an "id" extra; it is the only source of the book id used by
        // every request.
        id = getIntent().getExtras().getString("id");

//  相关推荐--相关
        RelatedRecommendationsList();

//    猜你喜欢
        getBookGuessLikeImpl();

//        购物车列表
        getShopCartListImpl();

        // The RxBus events handled here are: type 3 closes this page (the popup sends it so every
        // open detail page closes), 74 refreshes the cart badge, and 82 refreshes the unread
        // customer-service count. The subscription is released in onDestroy.
        // RxDataEvent 3/74/82 arrive through onEventBus.


        smartrefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the reply arrives means the page-1 reply is appended to an empty
                // list rather than to old pages.
                bookGuessLikeDataBeanList.clear();
                page = requestPage = 1;
                getBookGuessLikeImpl();

                // Reloading the detail also reloads the condition list, since case 10 ends by
                // requesting it.
                getLibraryBookDetailImpl();
            }
        });

        // The next page is requested; page is advanced only when its reply (31) arrives.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 shown, requestPage becomes 3; page turns to 3 only
                // after that reply arrives.
                requestPage = page + 1;
                getBookGuessLikeImpl();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_bookdetail;
    }

    /** The page has no title bar of the shell: its layout carries its own (in_toobar). */
    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    /**
     * Handles taps on the views registered with setClickViews in initView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_right:
//                更多
                initPopList();
                break;
            case R.id.img_right2:
//                分享
                bundle = new Bundle();
                bundle.putString("book_name", book_name);
                bundle.putString("author_name", author_name);
                bundle.putString("img", img);
                bundle.putString("discount_price", discount_price);
                bundle.putString("price", price);
                bundle.putString("intro", intro);
                bundle.putString("book_currency", tv_book_currency.getText().toString());
                bundle.putString("much_discount", tv_much_discount.getText().toString());
                NAV.INSTANCE.openWithBundle(this, "/home/ShareActivity", bundle);
                break;
            case R.id.img_show:
//                展开/收起简介
                if (isShow) {
                    isShow = false;
                    img_show.setBackgroundResource(R.mipmap.faq_down);
                    tv_intro.setMaxLines(4);
                } else {
                    isShow = true;
                    img_show.setBackgroundResource(R.mipmap.faq_up);
                    tv_intro.setMaxLines(Integer.MAX_VALUE);
                }
                break;
            case R.id.tv_join_myCart:
                if (!TextUtils.isEmpty(token)) {
                    // The button's label picks the action. The two reserve labels mean subscribe
                    // or unsubscribe, chosen by subscribe. The two cart labels mean add to cart.
                    // The labels are set in cases 10, 12, 44 and 61, and any other label does
                    // nothing.
                    if (tv_join_myCart.getText().toString().equals(getString(R.string.iWant)) || tv_join_myCart.getText().toString().equals(getString(R.string.reserved))) {
                        if (subscribe == 1) {
//                            取消想要
                            getUserBookSubscribeRemoveImpl();
                        } else if (subscribe == 0) {
//                        我想要
                            getUserBookSubscribeAddImpl();
                        }
                    } else if (tv_join_myCart.getText().toString().equals(getString(R.string.joinMyCart)) || tv_join_myCart.getText().toString().equals(getString(R.string.joinMyCartEd))) {
                        if (!TextUtils.isEmpty(stock_num_id)) {
                            if (shop_cart_id == 0) {
                                getAddShopCartImpl();
                            } else {
                                showToast("已在购物车");
                            }

                            // Posted whenever a stock entry is chosen, whether the add was sent or
                            // the book was already in the cart, and before any reply arrives.
                            EventBusUtils.post(new RxDataEvent(11223344, ""));
                        } else {
                            showToast(getString(R.string.hint73));
                        }
                    }
                } else {
                    NAV.INSTANCE.open(this, "/login/SlipcaseLoginActivity");
                }
                break;
            case R.id.rlCondition:
                initBottomDialog(this);
                break;
            case R.id.tv_collect:
//                收藏
                if (!TextUtils.isEmpty(token)) {
                    if (isChoice) {
//                        取消收藏
                        getUserBookCollectRemoveImpl();
                    } else {
//                        收藏
                        getUserBookCollectAddImpl();
                    }
                } else {
                    NAV.INSTANCE.open(this, "/login/SlipcaseLoginActivity");
                }
                break;
            case R.id.tv_customerService:
//                客服

                if (!TextUtils.isEmpty(token)) {
                    HashMap<String, String> map = new HashMap<>();
                    // isbn comes from the detail reply, so it is null if the page is tapped before
                    // the detail arrives.
                    map.put("isbn", isbn);
                    // 客服入口
                    Intent intent = new MQIntentBuilder(this)
                            .setClientInfo(map)      // 顾客资料，顾客资料中的信息会同步到美洽后台
                            .build();
                    startActivity(intent);
                } else {
                    NAV.INSTANCE.open(this, "/login/SlipcaseLoginActivity");
                }
                break;
            case R.id.tv_myCart:
                NAV.INSTANCE.open(this, "/shoppingcart/MyCartActivity");
                break;
            case R.id.rl_author:
                // The check reads the shown author text, but the search gets the author_name
                // field; both are filled from the same detail reply.
                if (!TextUtils.isEmpty(tv_author_name.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("slipcase_home_search_name", author_name);
                    NAV.INSTANCE.openWithBundle(this, "/home/SellBookActivity", bundle);
                }
                break;
            case R.id.rl_press:
                if (!TextUtils.isEmpty(tv_publisher.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("slipcase_home_search_name", tv_publisher.getText().toString());
                    NAV.INSTANCE.openWithBundle(this, "/home/SellBookActivity", bundle);
                }
                break;
            case R.id.item_imeg_layout:
                // image is the cover address from the detail reply.
                ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setImage(image)
                        .start();
                break;
        }
    }

    /**
     * 获取图书馆藏书详情
     */
    private void getLibraryBookDetailImpl() {
        presenter.loadLibraryBookDetail(token, id);
    }

    /**
     * 图书新旧列表
     */
    private void getChoiceGoodsImpl() {
        presenter.choiceGoodsImpl(token, id);
    }

    /**
     * 添加购物车
     */
    private void getAddShopCartImpl() {
        presenter.addToCart(token, stock_num_id);
    }

    /**
     * 收藏图书
     */
    private void getUserBookCollectAddImpl() {
        presenter.collectBook(token, id);
    }

    /**
     * 取消图书收藏
     */
    private void getUserBookCollectRemoveImpl() {
        presenter.cancelCollect(token, id);
    }

    /**
     * 获取猜你喜欢图书列表
     */
    private void getBookGuessLikeImpl() {
        // Sends requestPage, not page, so refresh and load-more must set requestPage before
        // calling this.
        presenter.loadGuessLikeBooks(String.valueOf(requestPage));
    }

    /**
     * 订阅添加（加入愿望）
     */
    private void getUserBookSubscribeAddImpl() {
        presenter.subscribeBook(token, id);
    }

    /**
     * 订阅删除（删除愿望）
     */
    private void getUserBookSubscribeRemoveImpl() {
        presenter.unsubscribeBook(token, id);
    }

    /**
     * 购物车列表
     */
    private void getShopCartListImpl() {
        presenter.ShopCartListImpl(token);
    }

    /**
     * A new popup and item list are built on every tap and toggled against the "more" icon; the
     * list is 138dp wide.
     */
    private void initPopList() {
        List<CurrencyPopwindowBean> paymentPopwindowBeans = new ArrayList<>();

        for (int i = 0; i < icons.length; i++) {
            CurrencyPopwindowBean paymentPopwindowBean = new CurrencyPopwindowBean();
            paymentPopwindowBean.setIcon(icons[i]);
            paymentPopwindowBean.setText(texts[i]);
            paymentPopwindowBeans.add(paymentPopwindowBean);
        }

        currencyPopwindow = new CurrencyPopwindow(this, paymentPopwindowBeans, R.layout.popup_window, R.layout.popup_window_item,
                ConvertUtils.dp2px(138f));
        currencyPopwindow.toggle(img_right);
        currencyPopwindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    currencyPopwindow.dismiss();
                    // The page finishes itself right after posting, so it closes whether or not
                    // its own bus handler receives type 3.
                    EventBusUtils.post(new RxDataEvent(3, ""));
                    finish();
                } else if (position == 1) {
                    currencyPopwindow.dismiss();
                    NAV.INSTANCE.open(BookDetailActivity2.this, "/mine/MyCollectionActivity");
                }
            }
        });
    }

    /**
     * Asks the Meiqia SDK for unread messages and shows their count as a badge, hiding it at zero.
     * A failure leaves the badge as it was.
     */
    private void setNewSize() {
        MQManager.getInstance(this).getUnreadMessages(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> list) {
                if (list.size() > 0) {
                    tv_newSize.setVisibility(View.VISIBLE);
                    tv_newSize.setText(String.valueOf(list.size()));
                } else {
                    tv_newSize.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Three-column grid of recommendations; tapping an item's "lin" child opens the same detail
     * route for that item's id, as a new page.
     */
    private void RelatedRecommendationsList() {
        //创建数据源
        bookGuessLikeDataBeanList = new ArrayList<>();
        //设置适配器
        relatedRecommendationsAdapter = new RelatedRecommendationsAdapter(bookGuessLikeDataBeanList);
        //设置布局管理器
        recycler_relatedRecommendations.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_relatedRecommendations.setAdapter(relatedRecommendationsAdapter);
        relatedRecommendationsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lin:
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(bookGuessLikeDataBeanList.get(position).getId()));
                    NAV.INSTANCE.openWithBundle(this, "/home/BookDetailActicity", bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call and stores it in dialog. Its views are locals that
     * hide the page's fields of the same names, so price updates here touch only the sheet;
     * tv_condition, which is not hidden, is the page's own view.
     */
    public void initBottomDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.choice_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Full screen width, with the height wrapping the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//dialog宽高
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//取消默认样式
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示dialog

        TextView tv_determine = dialogView.findViewById(R.id.tv_determine);
        TextView tv_book_name = dialogView.findViewById(R.id.tv_book_name);
        TextView tv_author_name = dialogView.findViewById(R.id.tv_author_name);
        TextView tv_discount_price = dialogView.findViewById(R.id.tv_discount_price);
        TextView tv_book_currency = dialogView.findViewById(R.id.tv_book_currency);
        TextView tv_much_discount = dialogView.findViewById(R.id.tv_much_discount);
        TextView tv_price = dialogView.findViewById(R.id.tvPrice);
        CustomRadiusTextView tv_name_new = dialogView.findViewById(R.id.tv_name_new);
        CustomRadiusTextView tv_name_commonly = dialogView.findViewById(R.id.tv_name_commonly);
        CustomRadiusTextView tv_name_good = dialogView.findViewById(R.id.tv_name_good);
        ImageView img_image = dialogView.findViewById(R.id.img_image);
        ImageView img_close = dialogView.findViewById(R.id.img_close);

        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_much_discount.setText(much_discount + "折");//折
        tv_price.setText("原价￥" + price);
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Passes start 1 and end length−2 of the priced string; for "￥12.50", which is 6
        // characters long, that is 1 to 4.
        tv_discount_price.setText(PsqUtils.changeTextSize("￥" + discount_price, 1,
                ("￥" + discount_price).length() - 2, 24));
        tv_book_currency.setText("书币可抵扣" + book_currency + "元");
        GlideUtil.loadRoundedImage(this, image, img_image, 4);

        // An available condition is highlighted only if it is the current type_name; an
        // unavailable one is struck through and greyed. type_name is non-null here whenever a flag
        // is true, because case 11 sets it from the first available condition.
        if (typeNew) {
//            极新
            if (type_name.equals(getString(R.string.hint106))) {
                tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_new.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_new.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (typeGood) {
//            良好
            if (type_name.equals(getString(R.string.hint107))) {
                tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_good.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_good.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (typeCommonly) {
//            普通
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
                dialog.dismiss();
            }
        });

        // Tapping an available condition makes it the selection: it is highlighted and any other
        // available condition gets the unselected colours. type_name, stock_num_id, the page's
        // condition label and the sheet's prices are updated. Tapping an unavailable one shows
        // hint73.
        tv_name_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeNew) {
//            极新
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_new.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint106);
                        setTypeName(type_name);
                        tv_condition.setText(type_name);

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
        tv_name_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeGood) {
//            良好
                    if (typeNew) {
                        tv_name_new.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_new.setTextColor(getResources().getColor(R.color.color18D2));
                    }

                    if (typeGood) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
                        type_name = getString(R.string.hint107);
                        setTypeName(type_name);
                        tv_condition.setText(type_name);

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
            public void onClick(View v) {
                if (typeCommonly) {
//            普通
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
                        tv_condition.setText(type_name);

                        setMoney(type_name, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });

        // Same rules as the page's cart button. On success, case 12 dismisses the sheet; if the
        // book is already in the cart the sheet closes here.
        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(stock_num_id)) {
                    if (shop_cart_id == 0) {
                        getAddShopCartImpl();
                    } else {
                        showToast("已在购物车");
                        dialog.dismiss();
                    }
                    EventBusUtils.post(new RxDataEvent(11223344, ""));
                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });

        img_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview
                        .getInstance()
                        .setContext(BookDetailActivity2.this)
                        .setImage(image)
                        .start();
            }
        });
    }

    /**
     * Points stock_num_id at the entry whose type name matches. If several match, the last one
     * wins; if none match, stock_num_id keeps its earlier value.
     */
    private void setTypeName(String type_name) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * Shows the matching entry's currency allowance, its discount ratio times ten as "折", and its
     * price. A ratio of 0.75 gives 7.5 before stripZeros.
     */
    private void setMoney(String type_name, TextView tv_book_currency, TextView tv_much_discount, TextView tv_discount_price) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_book_currency.setText("书币可抵扣" + choiceGoodsBeanList.get(i).getBook_currency() + "元");
                tv_much_discount.setText(PsqUtils.stripZeros(String.valueOf((choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)))
                        + "折");
                tv_discount_price.setText(PsqUtils.changeTextSize("￥" + choiceGoodsBeanList.get(i).getDiscount_price(), 1,
                        ("￥" + choiceGoodsBeanList.get(i).getDiscount_price()).length() - 2, 24));
            }
        }
    }

    /**
     * Builds a 195dp high bottom sheet that shows the given name and author, and stores it in
     * dialog like the condition sheet.
     */
    private void shareDialog(String book_name, String author_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(195f));//dialog宽高
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//取消默认样式
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示dialog

        TextView tv_book_name = dialogView.findViewById(R.id.tv_book_name);
        TextView tv_author_name = dialogView.findViewById(R.id.tv_author_name);
        CustomRadiusTextView tv_share = dialogView.findViewById(R.id.tv_share);

        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again because the user may have logged in on another page; the unread
        // count is fetched only when logged in.
        token = getAccessToken();
        if(!TextUtils.isEmpty(token)){
            setNewSize();
        }
        getLibraryBookDetailImpl();
        getShopCartListImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * One handler for every presenter reply, chosen by code: 10 detail, 11 conditions, 12 cart
     * add, 13 cart list, 31 recommendations, 21/22 collect state, 44/61 reservation state, 43
     * dialog close and open cart.
     */
    private void onUpdateView(int type, Object data) {
        switch (type) {
            case 10:
                libraryBookDetailBean = (LibraryBookDetailBean) data;
                image = libraryBookDetailBean.getImage();
                GlideUtil.loadRoundedImage(this, libraryBookDetailBean.getImage(), img_image, 4);
                discount_price = libraryBookDetailBean.getDiscount_price();
                much_discount = libraryBookDetailBean.getMuch_discount();
                tv_much_discount.setText(libraryBookDetailBean.getMuch_discount() + "折");//折
                price = libraryBookDetailBean.getPrice();
                // "<br/>" tags in the intro become newlines because a plain TextView shows them as
                // text.
                intro = libraryBookDetailBean.getIntro().replace("<br/>", "\n");
                tv_discount_price.setText(PsqUtils.changeTextSize("￥" + libraryBookDetailBean.getDiscount_price(), 1,
                        ("￥" + libraryBookDetailBean.getDiscount_price()).length() - 2, 24));
                tv_price.setText("￥" + libraryBookDetailBean.getPrice());
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                book_currency = libraryBookDetailBean.getBook_currency();
                tv_book_currency.setText("书币可抵扣" + libraryBookDetailBean.getBook_currency() + "元");
                img = libraryBookDetailBean.getImage();
                book_name = libraryBookDetailBean.getBook_name();
                tv_book_name.setText(libraryBookDetailBean.getBook_name());
                author_name = libraryBookDetailBean.getAuthor_name();
                tv_author_name.setText(libraryBookDetailBean.getAuthor_name());
                tv_publisher.setText(libraryBookDetailBean.getPublisher());
                tv_intro.setText(libraryBookDetailBean.getIntro().replace("<br/>", "\n"));
                isbn = libraryBookDetailBean.getIsbn();
                shop_cart_id = libraryBookDetailBean.getShop_cart_id();
                if (libraryBookDetailBean.getCollect() == 0) {
//                    未收藏
                    PsqUtils.setTopDrawable(this, R.mipmap.tool_favorites_default, tv_collect);
                    tv_collect.setTextColor(getResources().getColor(R.color.color7B));
                    isChoice = false;
                } else if (libraryBookDetailBean.getCollect() == 1) {
//                    已收藏
                    PsqUtils.setTopDrawable(this, R.mipmap.tool_favorites_selected, tv_collect);
                    tv_collect.setTextColor(getResources().getColor(R.color.colorFA));
                    isChoice = true;
                }

                // Status 1 means the book is on the shelf: the condition row shows only when
                // logged in, and the button offers the cart. Status 2 hides the row and offers
                // reserving. Any other status leaves both as they were.
                if (libraryBookDetailBean.getStatus() == 1) {
//                    在架
                    if (TextUtils.isEmpty(token)) {
                        rl_condition.setVisibility(View.GONE);
                    } else {
                        rl_condition.setVisibility(View.VISIBLE);
                    }

                    if (shop_cart_id > 0) {
                        tv_join_myCart.setText(getString(R.string.joinMyCartEd));
                    } else {
                        tv_join_myCart.setText(getString(R.string.joinMyCart));
                    }
                } else if (libraryBookDetailBean.getStatus() == 2) {
//                    非在架
                    rl_condition.setVisibility(View.GONE);
                    if (libraryBookDetailBean.getSubscribe() == 0) {
//                        未预订
                        tv_join_myCart.setText(getString(R.string.iWant));
                        tv_join_myCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                    } else if (libraryBookDetailBean.getSubscribe() == 1) {
//                        已预订
                        tv_join_myCart.setText(getString(R.string.reserved));
                        tv_join_myCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                    }
                }

                subscribe = libraryBookDetailBean.getSubscribe();
//                显示新旧商品
                getChoiceGoodsImpl();
                break;
            case 11:
                choiceGoodsBeanList = (List<ChoiceGoodsBean>) data;

                // For each of the three known condition names, status 0 clears its flag and status
                // 1 sets it. Other names or statuses are skipped. Flags are not reset first, so a
                // condition missing from this reply keeps its earlier flag.
                for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
                    if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint106))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeNew = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeNew = true;
                            tv_new = choiceGoodsBeanList.get(i).getTop_type_name();
                        }
                    } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint107))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeGood = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeGood = true;
                            tv_good = choiceGoodsBeanList.get(i).getTop_type_name();
                        }
                    } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals(getString(R.string.hint108))) {
                        if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                            typeCommonly = false;
                        } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                            typeCommonly = true;
                            tv_commonly = choiceGoodsBeanList.get(i).getTop_type_name();
                        }
                    }
                }

//                默认选中顺序：良好、极新、普通
                if (typeGood) {
                    type_name = tv_good;
                    setTypeName(type_name);
                } else if (typeNew) {
                    type_name = tv_new;
                    setTypeName(type_name);
                } else if (typeCommonly) {
                    type_name = tv_commonly;
                    setTypeName(type_name);
                } else {
                    // When no condition is available and type_name is still empty, the label keeps
                    // hint73; otherwise the chosen name replaces it below.
                    tv_condition.setText(getString(R.string.hint73));
                }

                if (!TextUtils.isEmpty(type_name)) {
                    tv_condition.setText(type_name);
                }
                break;
            case 12:
                // Reloading the cart sets shop_cart_id through case 13, so a second tap reports
                // the book as already in the cart.
                getShopCartListImpl();

                if (dialog != null) {
                    dialog.dismiss();
                }

                showToast("加入成功");
                tv_join_myCart.setText(getString(R.string.joinMyCartEd));
                break;
            case 13:
                // The badge counts cart entries, not quantities, and is hidden when the cart is
                // empty.
                List shopCartList = (List) data;
                if (shopCartList.size() == 0) {
                    tv_size.setVisibility(View.GONE);
                } else {
                    tv_size.setVisibility(View.VISIBLE);
                    tv_size.setText(String.valueOf(shopCartList.size()));
                }
                // After an add (code 12) the cart holds this book, so later taps say it is there.
                for (Object cartItem : shopCartList) {
                    if (id.equals(((ShopCartListBean) cartItem).getBook_id())) {
                        shop_cart_id = ((ShopCartListBean) cartItem).getShop_cart_id();
                    }
                }
                break;
            case 31:
                // Refresh and load-more both end here, so both spinners are stopped whichever one
                // started the request.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                page = requestPage;
                bookGuessLikeBean = (BookGuessLikeBean) data;
                // Appends the new page to the shared list and hands the same list back to the
                // adapter so the grid redraws.
                bookGuessLikeDataBeanList.addAll(bookGuessLikeBean.getData());
                relatedRecommendationsAdapter.setList(bookGuessLikeDataBeanList);
                break;
            case 44:
                tv_join_myCart.setText(getString(R.string.reserved));
                tv_join_myCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                subscribe = 1;
                break;
            case 61:
                tv_join_myCart.setText(getString(R.string.iWant));
                tv_join_myCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                subscribe = 0;
                break;
            case 21:
                PsqUtils.setTopDrawable(this, R.mipmap.tool_favorites_selected, tv_collect);
                tv_collect.setTextColor(getResources().getColor(R.color.colorFA));
                isChoice = true;
                break;
            case 22:
                PsqUtils.setTopDrawable(this, R.mipmap.tool_favorites_default, tv_collect);
                tv_collect.setTextColor(getResources().getColor(R.color.color7B));
                isChoice = false;
                break;
            case 43:
                dialog.dismiss();
                NAV.INSTANCE.open(this, "/shoppingcart/MyCartActivity");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Events that are not RxDataEvent, and RxDataEvent types other than 3, 74 and 82, are ignored.
     */
    @Override
    public void onEventBus(Object event) {
        super.onEventBus(event);
        if (!(event instanceof RxDataEvent)) {
            return;
        }
        RxDataEvent rxDataEvent = (RxDataEvent) event;
        if (rxDataEvent.type == 3) {
            finish();
        } else if (rxDataEvent.type == 74) {
            getShopCartListImpl();
        } else if (rxDataEvent.type == 82) {
            if(!TextUtils.isEmpty(token)){
                setNewSize();
            }
        }
    }

    @Override
    public BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Copies the binding's views into fields; the toolbar views come from the included toolbar
        // binding.
        ActicityBookdetailBinding b = mViewBinding;
        in_tvTitle = b.toolbar.inTvTitle;
        img_right = b.toolbar.imgRight;
        img_right2 = b.toolbar.imgRight2;
        tv_condition = b.tvCondition;
        rl_condition = b.rlCondition;
        tv_book_currency = b.tvBookCurrency;
        tv_much_discount = b.tvMuchDiscount;
        tv_discount_price = b.tvDiscountPrice;
        tv_price = b.tvPrice;
        tv_book_name = b.tvBookName;
        tv_author_name = b.tvAuthorName;
        tv_publisher = b.tvPublisher;
        img_image = b.imgImage;
        smartrefresh = b.smartrefresh;
        tv_intro = b.tvIntro;
        tv_join_myCart = b.tvJoinMyCart;
        tv_collect = b.tvCollect;
        recycler_relatedRecommendations = b.recyclerRelatedRecommendations;
        tv_size = b.tvSize;
        img_show = b.imgShow;
        tv_newSize = b.tvNewSize;
        // Taps on these views go to onClick; any view left out here does nothing there.
        setClickViews(b.toolbar.rlBack, img_right, img_right2, tv_join_myCart, rl_condition, tv_collect, b.tvCustomerService,
                b.tvMyCart, b.rlAuthor, img_show, b.rlPress, b.itemImegLayout);
    }

    @Override
    public void showLibraryBookDetail(LibraryBookDetailBean bean) {
        onUpdateView(10, bean);
    }

    @Override
    public void showChoiceGoods(List<ChoiceGoodsBean> beans) {
        onUpdateView(11, beans);
    }

    /** The presenter reports a successful add to cart here. */
    @Override
    public void showEmpty() {
        // Goes to code 12, which reloads the cart, closes the dialog and relabels the button.
        onUpdateView(12, null);
    }

    @Override
    public void showShopCartList(List<ShopCartListBean> beans) {
        onUpdateView(13, beans);
    }

    @Override
    public void showGuessLike(BookGuessLikeBean bean) {
        onUpdateView(31, bean);
    }

    /** Collect succeeded. */
    @Override
    public void onComplete() {
        onUpdateView(21, null);
    }

    /** Un-collect succeeded. */
    @Override
    public void onLoadFinished() {
        onUpdateView(22, null);
    }

    @Override
    public void onError() {
    }

    /** Subscribe (44) or unsubscribe (61) succeeded. */
    @Override
    public void onSubscribeChanged(int reqId) {
        // reqId is passed straight to onUpdateView as its code, so the presenter's ids must be 44
        // or 61 to reach the reservation cases.
        onUpdateView(reqId, null);
    }
}
