package com.melvetix.shuke.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.RelatedRecommendationsAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.BookGuessLikeBean;
import com.melvetix.shuke.bean.BookGuessLikeDataBean;
import com.melvetix.shuke.bean.ChoiceGoodsBean;
import com.melvetix.shuke.bean.CurrencyPopwindowBean;
import com.melvetix.shuke.bean.LibraryBookDetailBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.CurrencyPopwindow;
import com.melvetix.shuke.view.GridSpacingItemDecoration;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * <pre>
 * 书籍详情页
 * </pre>
 */

public class BookDetailActicity extends BaseActivity {
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_right2)
    ImageView img_right2;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.rl_condition)
    RelativeLayout rl_condition;
    @BindView(R.id.tv_book_currency)
    TextView tv_book_currency;
    @BindView(R.id.tv_much_discount)
    TextView tv_much_discount;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;//折后价格
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_publisher)
    TextView tv_publisher;
    @BindView(R.id.img_image)
    ImageView img_image;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_join_myCart)//我想要 加入购物车 取消想要
    PsqCustomBorderAndRadiusView tv_join_myCart;
    @BindView(R.id.tv_collect)//是否收藏
    TextView tv_collect;
    @BindView(R.id.recycler_relatedRecommendations)//相关推荐
    RecyclerView recycler_relatedRecommendations;
    @BindView(R.id.tv_size)//购物车数量
    TextView tv_size;
    @BindView(R.id.img_show)
    ImageView img_show;
    @BindView(R.id.tv_newSize)
    TextView tv_newSize;
    private String token;
    private String time;
    private BaseResponse bs;
    private String id;
    private int page = 1;
    private LibraryBookDetailBean libraryBookDetailBean;
    private List<BookGuessLikeDataBean> bookGuessLikeDataBeanList;
    private BookGuessLikeBean bookGuessLikeBean;
    private RelatedRecommendationsAdapter relatedRecommendationsAdapter;
    private AlertDialog dialog;
    private int subscribe;
    private Subscription rx;
    private List<ChoiceGoodsBean> choiceGoodsBeanList;
    private Bundle bundle;
    private String stock_num_id;
    private CurrencyPopwindow currencyPopwindow;
    private int[] icons = {R.mipmap.more_home_icon, R.mipmap.more_collect_icon};
    private String[] texts = {"回首页", "我的收藏"};
    private boolean isShow = false;
    private int shop_cart_id;
    private String tv_new;
    private boolean typeNew = false;
    private String tv_good;
    private boolean typeGood = false;
    private String tv_commonly;
    private boolean typeCommonly = false;
    private String image;
    private String type_name;
    private String intro;
    private String price;
    private String discount_price;
    private String much_discount;
    private String book_currency;
    private String img;
    private String isbn;
    private boolean isChoice;
    private String book_name;
    private String author_name;

    @Override
    public void initData(Bundle savedInstanceState) {
        token = PsqSavePreference.getString("token");

        img_right.setVisibility(View.VISIBLE);
        img_right2.setVisibility(View.VISIBLE);
        in_tvTitle.setText(getString(R.string.bookDetail));
        img_right.setBackgroundResource(R.mipmap.more);
        img_right2.setBackgroundResource(R.mipmap.share);
        // The "id" extra is required. Without extras, getExtras() returns null and this line
        // throws.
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
        rx = RxBus.getInstance().toObservable(RxDataEvent.class)
                .subscribe(new Action1<RxDataEvent>() {
                    @Override
                    public void call(RxDataEvent rxDataEvent) {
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
                });


        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));

        // Pull-to-refresh clears the list and resets to page 1 before refetching, so response 31
        // can append without duplicating items. The detail is reloaded too.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bookGuessLikeDataBeanList.clear();
                page = 1;
                getBookGuessLikeImpl();

                getLibraryBookDetailImpl();
            }
        });

        // The page is incremented before the request. A failed load leaves page advanced.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getBookGuessLikeImpl();
            }
        });
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_bookdetail;
    }

    @OnClick({R.id.rl_back, R.id.img_right, R.id.img_right2, R.id.tv_join_myCart, R.id.rl_condition, R.id.tv_collect, R.id.tv_customerService, R.id.tv_myCart,
            R.id.rl_author, R.id.img_show, R.id.rl_press, R.id.item_imeg_layout})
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
                startActivity(ShareActivity.class, bundle);
                break;
            // The collapsed intro shows 4 lines and the expanded one has no limit.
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
            // The action is chosen from the button's current text, which onUpdateView sets from
            // status and subscribe. A text matching none of the four strings does nothing. Without
            // a token this opens login instead.
            case R.id.tv_join_myCart:
                if (!TextUtils.isEmpty(token)) {
                    if (tv_join_myCart.getText().toString().equals(getString(R.string.iWant)) || tv_join_myCart.getText().toString().equals(getString(R.string.reserved))) {
                        // A subscribe value other than 0 or 1 sends no request.
                        if (subscribe == 1) {
//                            取消想要
                            getUserBookSubscribeRemoveImpl();
                        } else if (subscribe == 0) {
//                        我想要
                            getUserBookSubscribeAddImpl();
                        }
                    } else if (tv_join_myCart.getText().toString().equals(getString(R.string.joinMyCart)) || tv_join_myCart.getText().toString().equals(getString(R.string.joinMyCartEd))) {
                        // stock_num_id is empty until response 11 finds an in-stock grade, so
                        // hint73 is shown instead of adding to the cart.
                        if (!TextUtils.isEmpty(stock_num_id)) {
                            if (shop_cart_id == 0) {
                                getAddShopCartImpl();
                            } else {
                                showToast("已在购物车");
                            }

                            RxBus.getInstance().send(new RxDataEvent(11223344, ""));
                        } else {
                            showToast(getString(R.string.hint73));
                        }
                    }
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.rl_condition:
                initBottomDialog(mActivity);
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
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.tv_customerService:
//                客服

                if (!TextUtils.isEmpty(token)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("isbn", isbn);
                    // 客服入口
                    Intent intent = new MQIntentBuilder(mContext)
                            .setClientInfo(map)      // 顾客资料，顾客资料中的信息会同步到美洽后台
                            .build();
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.tv_myCart:
                startActivity(MyCartActivity.class, null);
                break;
            // The tap is skipped when the shown author is empty, but the search uses the stored
            // author_name.
            case R.id.rl_author:
                if (!TextUtils.isEmpty(tv_author_name.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("search_name", author_name);
                    startActivity(SearChListActivity.class, bundle);
                }
                break;
            case R.id.rl_press:
                if (!TextUtils.isEmpty(tv_publisher.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("search_name", tv_publisher.getText().toString());
                    startActivity(SearChListActivity.class, bundle);
                }
                break;
            case R.id.item_imeg_layout:
                ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(image)
                        .start();
                break;
        }
    }

    /**
     * 获取图书馆藏书详情
     */
    private void getLibraryBookDetailImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("id", id));
        signBeans.add(new SignBean("time", time));
        presenter.getLibraryBookDetail(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 10);
    }

    /**
     * 图书新旧列表
     */
    private void getChoiceGoodsImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("id", id));
        signBeans.add(new SignBean("time", time));
        presenter.getChoiceGoods(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 11);
    }

    /**
     * 添加购物车
     */
    private void getAddShopCartImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("stock_num_id", stock_num_id));
        signBeans.add(new SignBean("time", time));
        presenter.getAddShopCart(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 12);
    }

    /**
     * 收藏图书
     */
    private void getUserBookCollectAddImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("ids", id));
        signBeans.add(new SignBean("time", time));
        presenter.getUserBookCollectAdd(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 21);
    }

    /**
     * 取消图书收藏
     */
    private void getUserBookCollectRemoveImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("book_ids", id));
        signBeans.add(new SignBean("time", time));
        presenter.getUserBookCollectRemove(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 22);
    }

    /**
     * 获取猜你喜欢图书列表
     */
    private void getBookGuessLikeImpl() {
        // No access token is sent. Only the page number and time are signed.
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("page", String.valueOf(page)));
        signBeans.add(new SignBean("time", time));
        presenter.getBookGuessLike(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 31);
    }

    /**
     * 订阅添加（加入愿望）
     */
    private void getUserBookSubscribeAddImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("id", id));
        signBeans.add(new SignBean("time", time));
        presenter.getUserBookSubscribeAdd(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 44);
    }

    /**
     * 订阅删除（删除愿望）
     */
    private void getUserBookSubscribeRemoveImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("id", id));
        signBeans.add(new SignBean("time", time));
        presenter.getUserBookSubscribeRemove(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 61);
    }

    /**
     * 购物车列表
     */
    private void getShopCartListImpl() {
        time = PsqUtils
                .dateTimeStamp(PsqUtils.getNowTime(),
                        "yyyy-MM-dd HH:mm:ss");

        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", token));
        signBeans.add(new SignBean("time", time));
        presenter.getShopCartList(PsqUtils.map(signBeans),
                PsqUtils.signatureParamCode(signBeans), 13);
    }

    /**
     * Item 0 broadcasts event 3 so that every detail page, including this one, finishes. Item 1
     * opens the collection list.
     */
    private void initPopList() {
        List<CurrencyPopwindowBean> paymentPopwindowBeans = new ArrayList<>();

        for (int i = 0; i < icons.length; i++) {
            CurrencyPopwindowBean paymentPopwindowBean = new CurrencyPopwindowBean();
            paymentPopwindowBean.setIcon(icons[i]);
            paymentPopwindowBean.setText(texts[i]);
            paymentPopwindowBeans.add(paymentPopwindowBean);
        }

        currencyPopwindow = new CurrencyPopwindow(mActivity, paymentPopwindowBeans, R.layout.popup_window, R.layout.popup_window_item,
                UIUtils.dp2px(mActivity, 138f));
        currencyPopwindow.showPopupWindow(img_right);
        currencyPopwindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    currencyPopwindow.dismiss();
                    RxBus.getInstance().send(new RxDataEvent(3, ""));
                    finish();
                } else if (position == 1) {
                    currencyPopwindow.dismiss();
                    startActivity(MyCollectionActivity.class, null);
                }
            }
        });
    }

    /**
     * A failure leaves the badge as it was.
     */
    private void setNewSize() {
        MQManager.getInstance(mContext).getUnreadMessages(new OnGetMessageListCallback() {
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
     * The grid uses 3 columns with 10dp spacing. Item taps open another detail page with the
     * tapped book's id.
     */
    private void RelatedRecommendationsList() {
        //创建数据源
        bookGuessLikeDataBeanList = new ArrayList<>();
        //设置适配器
        relatedRecommendationsAdapter = new RelatedRecommendationsAdapter(bookGuessLikeDataBeanList);
        //设置布局管理器
        recycler_relatedRecommendations.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 10), true));
        recycler_relatedRecommendations.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recycler_relatedRecommendations.setAdapter(relatedRecommendationsAdapter);
        relatedRecommendationsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lin:
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(bookGuessLikeDataBeanList.get(position).getId()));
                    startActivity(BookDetailActicity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * This reads book_name, price, image and the grade flags set by responses 10 and 11, so its
     * content depends on those having arrived. The dialog is stored in the shared dialog field,
     * which response 12 dismisses.
     */
    public void initBottomDialog(final Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.choice_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//dialog宽高
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//取消默认样式
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示dialog

        TextView tv_determine = dialogView.findViewById(R.id.tv_determine);
        TextView tv_book_name = dialogView.findViewById(R.id.tv_book_name);
        TextView tv_author_name = dialogView.findViewById(R.id.tv_author_name);
        TextView tv_discount_price = dialogView.findViewById(R.id.tv_discount_price);
        TextView tv_book_currency = dialogView.findViewById(R.id.tv_book_currency);
        TextView tv_much_discount = dialogView.findViewById(R.id.tv_much_discount);
        TextView tv_price = dialogView.findViewById(R.id.tv_price);
        PsqCustomBorderAndRadiusView tv_name_new = dialogView.findViewById(R.id.tv_name_new);
        PsqCustomBorderAndRadiusView tv_name_commonly = dialogView.findViewById(R.id.tv_name_commonly);
        PsqCustomBorderAndRadiusView tv_name_good = dialogView.findViewById(R.id.tv_name_good);
        ImageView img_image = dialogView.findViewById(R.id.img_image);
        ImageView img_close = dialogView.findViewById(R.id.img_close);

        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_much_discount.setText(much_discount + "折");//折
        tv_price.setText("原价￥" + price);
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The sizing rule is the same as in onUpdateView: the characters from index 1 up to
        // length-2 are resized to 24.
        tv_discount_price.setText(PsqUtils.changTvSize("￥" + discount_price, 1,
                ("￥" + discount_price).length() - 2, 24));
        tv_book_currency.setText("书币可抵扣" + book_currency + "元");
        GlideUtil.loadImgCircularOrRoundedCorners(mActivity, image, 0, true, false, 4, img_image);

        // A grade with no stock gets strike-through and grey text. An in-stock grade is
        // highlighted only when it is the current type_name. type_name must be non-null here,
        // which holds only after response 11 has chosen a grade.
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

        // Tapping an out-of-stock grade only shows hint73. Tapping an in-stock grade highlights
        // it, resets the other in-stock grades to the unselected colours, moves stock_num_id and
        // the condition label to it, and reprices the dialog.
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

        // This adds to the cart only when shop_cart_id is 0, meaning the detail response says the
        // book is not yet in the cart. The dialog stays open until response 12 dismisses it. Event
        // 11223344 is broadcast whether or not a request is sent.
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
                    RxBus.getInstance().send(new RxDataEvent(11223344, ""));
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
                        .setContext(mActivity)
                        .setImage(image)
                        .start();
            }
        });
    }

    /**
     * This scans every row, so when names repeat the last matching row's stock_num_id is kept.
     * When nothing matches, stock_num_id keeps its previous value. It needs choiceGoodsBeanList,
     * which is set only by response 11.
     */
    private void setTypeName(String type_name) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                stock_num_id = String.valueOf(choiceGoodsBeanList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * This writes into the dialog's own TextViews that are passed in, not into the activity fields
     * of the same names. The text outside the dialog stays on the detail values.
     */
    private void setMoney(String type_name, TextView tv_book_currency, TextView tv_much_discount, TextView tv_discount_price) {
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (type_name.equals(choiceGoodsBeanList.get(i).getTop_type_name())) {
                tv_book_currency.setText("书币可抵扣" + choiceGoodsBeanList.get(i).getBook_currency() + "元");
                // getDiscount_price_ratio() times 10 gives the discount shown in the 折 form. For
                // example, 0.85 becomes 8.5, shown as "8.5折". 0.8 becomes "8.0", which
                // subZeroAndDot presumably trims to "8".
                tv_much_discount.setText(PsqUtils.subZeroAndDot(String.valueOf((choiceGoodsBeanList.get(i).getDiscount_price_ratio() * 10.0)))
                        + "折");
                tv_discount_price.setText(PsqUtils.changTvSize("￥" + choiceGoodsBeanList.get(i).getDiscount_price(), 1,
                        ("￥" + choiceGoodsBeanList.get(i).getDiscount_price()).length() - 2, 24));
            }
        }
    }

    /**
     * This builds a share dialog whose share button does nothing. It also replaces the shared
     * dialog field.
     */
    private void shareDialog(String book_name, String author_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.share_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mActivity, 195f));//dialog宽高
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//取消默认样式
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示dialog

        TextView tv_book_name = dialogView.findViewById(R.id.tv_book_name);
        TextView tv_author_name = dialogView.findViewById(R.id.tv_author_name);
        PsqCustomBorderAndRadiusView tv_share = dialogView.findViewById(R.id.tv_share);

        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The token is re-read on every resume, so returning from login takes effect. The detail and
     * cart are reloaded on each resume, which also triggers request 11 again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        token = PsqSavePreference.getString("token");
        if(!TextUtils.isEmpty(token)){
            setNewSize();
        }
        getLibraryBookDetailImpl();
        getShopCartListImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (rx != null) {
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int type, Object data) {
        super.onUpdateView(type, data);
        switch (type) {
            // Request code 10 is the book detail response. It fills the fields that the share
            // bundle and the condition dialog read later. It ends by starting request 11, so the
            // condition list is always fetched after the detail.
            case 10:
                bs = (BaseResponse) data;
                libraryBookDetailBean = (LibraryBookDetailBean) bs.data;
                image = libraryBookDetailBean.getImage();
                GlideUtil.loadImgCircularOrRoundedCorners(mActivity, libraryBookDetailBean.getImage(), 0, true, false, 4, img_image);
                discount_price = libraryBookDetailBean.getDiscount_price();
                much_discount = libraryBookDetailBean.getMuch_discount();
                tv_much_discount.setText(libraryBookDetailBean.getMuch_discount() + "折");//折
                price = libraryBookDetailBean.getPrice();
                // "<br/>" tags are turned into newlines so the intro shows as plain multi-line
                // text.
                intro = libraryBookDetailBean.getIntro().replace("<br/>", "\n");
                // The end index is the string length minus 2, so the last two characters keep the
                // normal size. For "￥12.50" (length 6) the characters from index 1 up to index 4
                // are resized to 24. A price string shorter than 3 characters gives an end index
                // at or below the start.
                tv_discount_price.setText(PsqUtils.changTvSize("￥" + libraryBookDetailBean.getDiscount_price(), 1,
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
                    PsqUtils.setDrawableTop(mActivity, R.mipmap.tool_favorites_default, tv_collect);
                    tv_collect.setTextColor(getResources().getColor(R.color.color7B));
                    isChoice = false;
                } else if (libraryBookDetailBean.getCollect() == 1) {
//                    已收藏
                    PsqUtils.setDrawableTop(mActivity, R.mipmap.tool_favorites_selected, tv_collect);
                    tv_collect.setTextColor(getResources().getColor(R.color.colorFA));
                    isChoice = true;
                }

                if (libraryBookDetailBean.getStatus() == 1) {
//                    在架
                    if (TextUtils.isEmpty(token)) {
                        rl_condition.setVisibility(View.GONE);
                    } else {
                        rl_condition.setVisibility(View.VISIBLE);
                    }

                    // A shop_cart_id above 0 means the book is already in the cart, and the add
                    // handlers check for 0 before adding.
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

                // subscribe is copied here for every status, while the wish button text is set
                // only when status is 2. The click handler reads both the button text and this
                // flag.
                subscribe = libraryBookDetailBean.getSubscribe();
//                显示新旧商品
                getChoiceGoodsImpl();
                break;
            case 11:
                bs = (BaseResponse) data;
                choiceGoodsBeanList = (List<ChoiceGoodsBean>) bs.data;

                // Several rows may share a condition name, so the last one wins and its
                // stock_num_status decides the flag. A status other than 0 or 1 leaves the flag as
                // it was from an earlier response.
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
                    tv_condition.setText(getString(R.string.hint73));
                }

                // This runs after the if/else chain above, so a non-empty type_name left from an
                // earlier response replaces the hint73 text set in the last branch.
                if (!TextUtils.isEmpty(type_name)) {
                    tv_condition.setText(type_name);
                }
                break;
            // Response 12 comes after a successful cart add. It refreshes the badge and closes
            // whichever dialog was shown last.
            case 12:
                bs = (BaseResponse) data;
                getShopCartListImpl();

                if (dialog != null) {
                    dialog.dismiss();
                }

                showToast("加入成功");
                tv_join_myCart.setText(getString(R.string.joinMyCartEd));
                break;
            // The badge shows the cart item count and is hidden when the cart is empty.
            case 13:
                List shopCartList = (List) ((BaseResponse) data).data;
                if (shopCartList.size() == 0) {
                    tv_size.setVisibility(View.GONE);
                } else {
                    tv_size.setVisibility(View.VISIBLE);
                    tv_size.setText(String.valueOf(shopCartList.size()));
                }
                break;
            // Both refresh and load-more end here, so either indicator stops. New items are
            // appended to the shared list, which the refresh handler clears beforehand.
            case 31:
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                bs = (BaseResponse) data;
                bookGuessLikeBean = (BookGuessLikeBean) bs.data;
                bookGuessLikeDataBeanList.addAll(bookGuessLikeBean.getData());
                relatedRecommendationsAdapter.setNewData(bookGuessLikeDataBeanList);
                break;
            // Response 44 follows a successful wish add and response 61 a successful wish removal.
            // Each keeps the button text and subscribe in step, so the next tap sends the opposite
            // request.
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
            // Responses 21 and 22 mirror the collect and uncollect results, and isChoice decides
            // the next tap.
            case 21:
                PsqUtils.setDrawableTop(mContext, R.mipmap.tool_favorites_selected, tv_collect);
                tv_collect.setTextColor(getResources().getColor(R.color.colorFA));
                isChoice = true;
                break;
            case 22:
                PsqUtils.setDrawableTop(mContext, R.mipmap.tool_favorites_default, tv_collect);
                tv_collect.setTextColor(getResources().getColor(R.color.color7B));
                isChoice = false;
                break;
            // Code 43 is never requested from this class, and dialog is assumed to be non-null.
            case 43:
                dialog.dismiss();
                startActivity(MyCartActivity.class, null);
                break;
            default:
                break;
        }
    }
}
