package com.dalvano.nest_tree.module_slipcase_home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.HistoryLogsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CurrencyPopwindowBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_aop.aspect.CheckLoginAspect;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.lib_dialog.LaunchCollageDialog;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.common.adapter.RelatedRecommendationsAdapter;
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActicityPinBookDetailBinding;
import com.dalvano.nest_tree.module_slipcase_home.fg.GroupUserListFragment;
import com.dalvano.nest_tree.module_slipcase_home.presenter.GroupPresent;
import com.dalvano.nest_tree.module_slipcase_home.view.CurrencyPopwindow;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.edit.Density;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * Opened through the ARouter path /home/PinBookDetailActivity; initData requires a string extra id
 * and reads an int extra stock_num_id, which becomes "0" when absent.
 */
@Route(path = "/home/PinBookDetailActivity")
public class PinBookDetailActivity extends AppActivity<ActicityPinBookDetailBinding, GroupPresent> implements CommonViewImpl {

    /**
     * String state copied mostly from the detail reply (code 10) and reused later by the share
     * bundle, the condition dialog and the requests; stockNumId starts from the intent extra and
     * is replaced whenever updateStockNumber matches a condition, and timestamp is overwritten by
     * every request.
     */
    private String accessToken, bookId, stockNumId, coverImage, authorName, isbn,
            bookName, price, discountPrice, muchDiscount, newConditionName,
            selectedCondition, intro, bookCurrency, imageUrl, commonlyConditionName, goodConditionName, timestamp;
    /**
     * subscribeState copies the detail's subscribe flag and flips on replies 44 and 61; page is
     * the last recommendation page received and requestPage the one being asked for; a shopCartId
     * above zero marks the book as already in the cart.
     */
    private int subscribeState, page = 1, requestPage = 1, shopCartId;

    /**
     * The three availability flags are written only by the choice reply (code 11) and gate the
     * condition dialog's buttons; collected decides whether a favourite tap collects or uncollects
     * and changes only on replies 21 and 22 or the detail's collect flag.
     */
    private boolean newConditionAvailable = false, goodConditionAvailable = false, commonlyConditionAvailable = false, collected;
    /**
     * Shared with relatedAdapter: code 31 replies append to it and pull-to-refresh clears it, so
     * between refreshes it accumulates every page received.
     */
    private List<BookGuessLikeDataBean> guessLikeList;
    private List<ChoiceGoodsBean> choiceGoodsList;
    private BookGuessLikeBean guessLikeBean;
    private LibraryBookDetailBean bookDetail;
    /**
     * The latest condition picker built by showConditionDialog; replies 12 and 43 and the dialog's
     * close and confirm buttons dismiss it.
     */
    private AlertDialog conditionDialog;
    /**
     * Created on the first group-buy tap and reused by every later tap.
     */
    private LaunchCollageDialog.Builder collageDialogBuilder;
    private Bundle navBundle;
    private GroupUserListFragment groupUserFragment;
    private RelatedRecommendationsAdapter relatedAdapter;
    /**
     * Drives the rotating group-buy history strip; onDestroy cancels it.
     */
    private CountDownTimer historyTimer;

    /**
     * Icons for the more-menu rows, paired by index with mImageTexts; showMorePopup loops over
     * this array's length and indexes the texts with the same index, so both arrays must keep the
     * same length.
     */
    private int[] mImageIds = {R.mipmap.more_home_icon, R.mipmap.more_collect_icon,};
    /**
     * Row 0 posts event type 3 and finishes this page; row 1 opens MyCollectionActivity, following
     * the position checks in showMorePopup.
     */
    private String[] mImageTexts = {"回首页", "我的收藏"};
    private CurrencyPopwindow popupWindow;

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of whatever AppActivity reports, so this page inverts the base
        // class's swipe-back setting.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public GroupPresent createPresenter() {
        // Every request method below calls this presenter with a request code, and onResponse
        // switches on those same codes.
        return new GroupPresent(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_pin_book_detail;
    }

    /** The page has no title bar of the shell: its layout carries its own (in_toobar). */
    @Override
    public boolean isTitleBarVisible() {
        return false;
    }


    /**
     * Each case matches the code a request method passed to the presenter: 10 detail, 11 condition
     * choices, 12 cart add, 13 cart list, 21/22 collect and uncollect, 44/61 subscribe and cancel,
     * 31 a recommendation page; 43 dismisses the picker and opens the cart. Parsing cases read t
     * through toString() as JSON, and codes not listed are ignored.
     */
    @Override
    public void onResponse(@NotNull Object t, int requestCode) {
        switch (requestCode) {
            case 10:
                // Stored because fillPublisherInfo, showGroupDialog and buildShopCartBean read it;
                // showGroupDialog returns early until this assignment has happened.
                bookDetail = JsonUtils.Companion.fromJson(t.toString(), LibraryBookDetailBean.class);
                fillPublisherInfo();
                // The group-user fragment added in initData receives the whole detail as its
                // argument under the key libraryBookDetailBean.
                Bundle bundle = new Bundle();
                bundle.putSerializable("libraryBookDetailBean", bookDetail);
                groupUserFragment.setArguments(bundle);
                // The cart label with its price survives only when the status branch below matches
                // neither case (status other than 1 or 2, or status 2 with subscribe other than 0
                // or 1); tvOpenGroup keeps its group price. handleJoinCart later reads this
                // label's text to pick its action.
                binding.tvJoinMyCart.setText("¥" + bookDetail.getDiscount_price() + "\n加入购物车");
                binding.tvOpenGroup.setText("¥" + bookDetail.getPin_price() + "\n我要开团");
                // Group-buy rows appear only when pin logs exist: history logs start the rotating
                // ticker and the pin logs are posted as event type 128; with no pin logs, the
                // fragment container and history strip are hidden.
                if (bookDetail.getPin_logs() != null && bookDetail.getPin_logs().size() > 0) {
                    List<HistoryLogsBean> historyLogs = bookDetail.getHistory_logs();
                    if (historyLogs != null && historyLogs.size() > 0){
                        startHistoryTicker(historyLogs);
                    }
                    List<PinLogsBean> pinLogs = bookDetail.getPin_logs();
                    EventBusUtils.post(new RxDataEvent(128, pinLogs));
                } else {
                    binding.fragmentContainer.setVisibility(View.GONE);
                    binding.lyPinHistory.setVisibility(View.GONE);
                }

                coverImage = bookDetail.getImage();
                GlideUtil.loadImage(getActivity(), bookDetail.getImage(), 0, true,
                        false, 4, binding.imgImage);
                discountPrice = bookDetail.getDiscount_price();

                muchDiscount = bookDetail.getMuch_discount();
                binding.tvMuchDiscount.setText(bookDetail.getMuch_discount() + "折");
                price = bookDetail.getPrice();
                // intro keeps the text with each <br/> turned into a newline for the share bundle;
                // tvIntro below gets the same conversion.
                intro = bookDetail.getIntro().replace("<br/>", "\n");
                // For a discount price of 12.50 the text is ￥12.50 of length 6, so changeTextSize
                // receives 1 and 4 along with 24; the condition dialog and updateDiscountViews
                // build the same arguments.
                binding.tvDiscountPrice.setText(PsqUtils.changeTextSize("￥" + bookDetail.getDiscount_price(), 1, ("￥" + bookDetail.getDiscount_price()).length() - 2, 24));
                binding.tvPrice.setText("¥" + bookDetail.getPrice());
                binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                bookCurrency = bookDetail.getBook_currency();
                binding.tvBookCurrency.setText("书币可抵扣" + bookDetail.getBook_currency() + "元");
                imageUrl = bookDetail.getImage();
                bookName = bookDetail.getBook_name();
                binding.tvBookName.setText(bookDetail.getBook_name());
                authorName = bookDetail.getAuthor_name();
                binding.tvAuthorName.setText(bookDetail.getAuthor_name());
                binding.tvPublisher.setText(bookDetail.getPublisher());
                binding.tvIntro.setText(bookDetail.getIntro().replace("<br/>", "\n"));
                isbn = bookDetail.getIsbn();
                // A positive shopCartId relabels the button as already in the cart for status 1,
                // and makes handleJoinCart and the dialog's confirm show a toast instead of
                // adding.
                shopCartId = bookDetail.getShop_cart_id();
                // Collect values other than 0 and 1 leave the icon, colour and collected as they
                // were.
                if (bookDetail.getCollect() == 0) {
                    PsqUtils.setTopDrawable(getActivity(), R.mipmap.tool_favorites_default, binding.tvCollect);
                    binding.tvCollect.setTextColor(getResources().getColor(R.color.color7B));
                    collected = false;
                } else  if (bookDetail.getCollect() == 1){
                    PsqUtils.setTopDrawable(getActivity(), R.mipmap.tool_favorites_selected, binding.tvCollect);
                    binding.tvCollect.setTextColor(getResources().getColor(R.color.colorFA));
                    collected = true;
                }

                // Status 1 offers the cart, with the condition row visible only when an access
                // token exists. Status 2 hides the row and shows the iWant or reserved label, and
                // that label text sends later taps in handleJoinCart to the subscription branch.
                if (bookDetail.getStatus() == 1) {
                    if (TextUtils.isEmpty(accessToken)) {
                        binding.rlCondition.setVisibility(View.GONE);
                    } else {
                        binding.rlCondition.setVisibility(View.VISIBLE);
                    }
                    if (shopCartId > 0) {
                        binding.tvJoinMyCart.setText(getString(R.string.joinMyCartEd));
                    } else {
                        binding.tvJoinMyCart.setText(getString(R.string.joinMyCart));
                    }
                } else if (bookDetail.getStatus() == 2) {
                    binding.rlCondition.setVisibility(View.GONE);
                    if (bookDetail.getSubscribe() == 0) {
                        binding.tvJoinMyCart.setText(getString(R.string.iWant));
                        binding.tvJoinMyCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                    } else if (bookDetail.getSubscribe() == 1) {
                        binding.tvJoinMyCart.setText(getString(R.string.reserved));
                        binding.tvJoinMyCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                    }
                }
                // Stored whatever its value, though only 0 and 1 relabel the button;
                // handleJoinCart subscribes on 0, cancels on 1 and does nothing otherwise.
                subscribeState = bookDetail.getSubscribe();
                // Chained here so the condition request goes out only after a detail reply; that
                // reply (code 11) sets the default condition and stockNumId.
                loadChoiceGoods();
                break;
            case 11:
                choiceGoodsList = JsonUtils.Companion.fromJsonList(t.toString(), ChoiceGoodsBean.class);
                // Each choice is matched by its type name against three string resources: stock
                // status 1 marks that type available and records its name, status 0 marks it
                // unavailable, and other names or statuses change nothing. When two choices share
                // a name, the later one decides.
                for (int i = 0; i < choiceGoodsList.size(); i++) {
                    if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint106))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            newConditionAvailable = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            newConditionAvailable = true;
                            newConditionName = choiceGoodsList.get(i).getTop_type_name();

                        }
                    } else if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint107))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            goodConditionAvailable = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            goodConditionAvailable = true;
                            goodConditionName = choiceGoodsList.get(i).getTop_type_name();
                        }
                    } else if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint108))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            commonlyConditionAvailable = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            commonlyConditionAvailable = true;
                            commonlyConditionName = choiceGoodsList.get(i).getTop_type_name();
                        }
                    }
                }
                // The chosen type also sets stockNumId through updateStockNumber; when no type is
                // available, stockNumId keeps its earlier value, initially the intent extra.
                if (goodConditionAvailable) {
                    // 优先级：良好 -> 全新
                    selectedCondition = goodConditionName;
                    updateStockNumber(selectedCondition);
                } else if (newConditionAvailable) {
                    selectedCondition = newConditionName;
                    updateStockNumber(selectedCondition);
                } else if (commonlyConditionAvailable) {
                    // 优先级：良好 -> 全新 -> 普通
                    selectedCondition = commonlyConditionName;
                    updateStockNumber(selectedCondition);
                } else {
                    binding.tvCondition.setText(getString(R.string.hint73));
                }
                // Runs after every branch, so a selection kept from an earlier reply replaces the
                // hint73 text even when this reply offered nothing.
                if (!TextUtils.isEmpty(selectedCondition)) {
                    binding.tvCondition.setText(selectedCondition);
                }
                break;
            case 12:
                // Reloads the cart list (code 13), which refreshes the badge and this book's
                // shopCartId.
                loadCartCount();
                if (conditionDialog != null) {
                    conditionDialog.dismiss();
                }
                showToast("加入成功");
                binding.tvJoinMyCart.setText(getString(R.string.joinMyCartEd));
                break;
            case 13:
                List<ShopCartListBean> cartListBean = JsonUtils.Companion.fromJsonList(t.toString(), ShopCartListBean.class);
                // The badge counts list entries rather than quantities; an empty list hides it.
                int size = cartListBean.size();
                if (size == 0) {
                    binding.tvSize.setVisibility(View.GONE);
                } else {
                    binding.tvSize.setVisibility(View.VISIBLE);
                    binding.tvSize.setText(String.valueOf(size));
                }
                // After an add (code 12) the cart holds this book, so later taps say it is there.
                for (ShopCartListBean cartItem : cartListBean) {
                    // Ids are compared as strings and the last matching entry wins; when nothing
                    // matches, shopCartId keeps its earlier value.
                    if (bookId.equals(cartItem.getBook_id())) {
                        shopCartId = cartItem.getShop_cart_id();
                    }
                }
                break;
            case 61:
                // The cancel-subscribe reply restores the iWant label and state 0, so the next tap
                // subscribes again.
                binding.tvJoinMyCart.setText(getString(R.string.iWant));
                binding.tvJoinMyCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                subscribeState = 0;
                break;
            case 44:
                // The subscribe reply shows the reserved label and state 1, so the next tap
                // cancels.
                binding.tvJoinMyCart.setText(getString(R.string.reserved));
                binding.tvJoinMyCart.setWithBackgroundColor(getResources().getColor(R.color.colorF6));
                subscribeState = 1;
                break;
            case 43:
                conditionDialog.dismiss();
                NAV.INSTANCE.navigate("/shoppingcart/MyCartActivity");
                break;
            case 21:
                // The favourite icon and collected change only when the collect reply (21) or
                // uncollect reply (22) arrives, not when the button is tapped.
                PsqUtils.setTopDrawable(getContext(), R.mipmap.tool_favorites_selected, binding.tvCollect);
                binding.tvCollect.setTextColor(getResources().getColor(R.color.colorFA));
                collected = true;
                break;
            case 22:
                PsqUtils.setTopDrawable(getContext(), R.mipmap.tool_favorites_default, binding.tvCollect);
                binding.tvCollect.setTextColor(getResources().getColor(R.color.color7B));
                collected = false;
                break;
            case 31:
                // Both finish calls run because code 31 answers refresh and load-more alike.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                // With page 1, a load-more asks for page 2; this reply sets page to 2, so the next
                // load-more asks for 3.
                page = requestPage;
                guessLikeBean = JsonUtils.Companion.fromJson(t.toString(), BookGuessLikeBean.class);
                // Replies append and only refresh clears the list, so the adapter shows every page
                // received since the last refresh.
                guessLikeList.addAll(guessLikeBean.getData());
                relatedAdapter.setList(guessLikeList);
                break;
        }
    }


    @Override
    public void initView() {
        binding.tvBookCurrency.setVisibility(View.GONE);
        binding.lyPinHistory.setVisibility(View.GONE);
        // Each id here has a branch in onClick and each branch has an id here, so a new clickable
        // view needs both.
        bindClickIds(R.id.rl_back, R.id.rl_author, R.id.rl_press, R.id.tv_myCart, R.id.tv_join_myCart,
                R.id.tvOpenGroup,
                R.id.tv_collect, R.id.img_right,
                R.id.tv_customerService, R.id.img_right2,
                R.id.rlCondition, R.id.item_imeg_layout, R.id.img_show);
        binding.toolbar.imgRight.setVisibility(View.VISIBLE);
        binding.toolbar.imgRight2.setVisibility(View.VISIBLE);
        binding.toolbar.inTvTitle.setText(getString(R.string.bookDetail));
        binding.toolbar.imgRight.setBackgroundResource(R.mipmap.more);
        binding.toolbar.imgRight2.setBackgroundResource(R.mipmap.share);

        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Refresh clears the list and resets both page counters to 1 before reloading
                // recommendations and the detail; the detail reply then re-runs the condition
                // request.
                guessLikeList.clear();
                page = requestPage = 1;
                loadRelatedPage();
                loadBookStock();
            }
        });
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // Each load-more requests the page after page, so the first load-more fetches
                // page 2; page is advanced only when that reply arrives.
                requestPage = page + 1;
                loadRelatedPage();
            }
        });
        // Creates guessLikeList and relatedAdapter, which code 31 replies and refresh rely on.
        initRecommendations();
    }

    @Override
    public void initData() {
        // initData runs on every onResume, so the page scrolls back to the top whenever it returns
        // to the foreground.
        binding.scrollView.scrollTo(0, 0);
        accessToken = getAccessToken();
        // The extras must carry a string id, because equals is called on it below.
        String bookId = getIntent().getExtras().getString("id");
        stockNumId = String.valueOf(getIntent().getExtras().getInt("stock_num_id"));
        // On the first call this.bookId is null, so equals is false and the recommendations,
        // detail and cart list load; later resumes with the same id re-read the extras but send
        // none of these requests.
        if (!bookId.equals(this.bookId)) {
            this.bookId = bookId;
            loadRelatedPage();
            loadBookStock();
            loadCartCount();
        }
        // The fragment is added only once; the detail reply fills in its arguments afterwards.
        if (groupUserFragment == null) {
            groupUserFragment = new GroupUserListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, groupUserFragment)
                    .commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // The unread badge is queried only when an access token exists.
        if (!TextUtils.isEmpty(accessToken)) {
            refreshUnreadCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks the Meiqia SDK for unread messages and shows their count on the badge; an empty list
     * hides it, and a failure leaves the badge as it was.
     */
    private void refreshUnreadCount() {
        MQManager.getInstance(getContext()).getUnreadMessages(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> mqMessages) {
                if (mqMessages.size() > 0) {
                    binding.tvNewSize.setVisibility(View.VISIBLE);
                    binding.tvNewSize.setText(String.valueOf(mqMessages.size()));
                } else {
                    binding.tvNewSize.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, String s) { }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_author) {
            // Author and publisher taps open SellBookActivity with a search name only when the
            // shown label is non-empty; the author tap sends the authorName field, the publisher
            // tap the label's own text.
            if (!TextUtils.isEmpty(binding.tvAuthorName.getText().toString())) {
                navBundle = new Bundle();
                navBundle.putString("slipcase_home_search_name", authorName);
                NAV.INSTANCE.navigateWithBundle("/home/SellBookActivity", navBundle);
            }
        } else if (id == R.id.rl_press) {
            if (!TextUtils.isEmpty(binding.tvPublisher.getText().toString())) {
                navBundle = new Bundle();
                navBundle.putString("slipcase_home_search_name", binding.tvPublisher.getText().toString());
                NAV.INSTANCE.navigateWithBundle("/home/SellBookActivity", navBundle);
            }
        } else if (id == R.id.tv_myCart) {
            NAV.INSTANCE.navigate("/shoppingcart/MyCartActivity");
        } else if (id == R.id.tvOpenGroup) {
            // Does nothing until the detail reply has set bookDetail; see showGroupDialog.
            showGroupDialog();
        } else if (id == R.id.tv_join_myCart) {
            // addCart, addLike and service each pass through CheckLoginAspect before their
            // handlers run.
            addCart();
        } else if (id == R.id.tv_collect) {
            addLike();
        } else if (id == R.id.img_right) {
            showMorePopup();
        } else if (id == R.id.tv_customerService) {
            service();
        } else if (id == R.id.img_right2) {
            // The share bundle sends raw prices and intro from the detail reply, but book_currency
            // and much_discount are the displayed label texts, including their surrounding words.
            navBundle = new Bundle();
            navBundle.putString("book_name", bookName);
            navBundle.putString("author_name", authorName);
            navBundle.putString("img", imageUrl);
            navBundle.putString("discount_price", discountPrice);
            navBundle.putString("price", price);
            navBundle.putString("intro", intro);
            navBundle.putString("book_currency", binding.tvBookCurrency.getText().toString());
            navBundle.putString("much_discount", binding.tvMuchDiscount.getText().toString());
            NAV.INSTANCE.navigateWithBundle("/home/ShareActivity", navBundle);
        } else if (id == R.id.rlCondition) {
            showConditionDialog(getActivity());
        } else if (id == R.id.item_imeg_layout) {
            ImagePreview.getInstance().setContext(getActivity()).setImage(coverImage).start();
        } else if (id == R.id.img_show) {
            // isShow flips on each tap between an unlimited intro and a four-line one.
            if (!isShow) {
                isShow = true;
                binding.imgShow.setBackgroundResource(R.mipmap.faq_up);
                binding.tvIntro.setMaxLines(Integer.MAX_VALUE);
            } else {
                isShow = false;
                binding.imgShow.setBackgroundResource(R.mipmap.faq_down);
                binding.tvIntro.setMaxLines(4);
            }
        }
    }

    private boolean isShow = false;

    /**
     * Builds a new popup on every tap from the paired icon and text arrays, passing 138 dp
     * converted to pixels, and toggles it against the more button.
     */
    private void showMorePopup() {
        List<CurrencyPopwindowBean> mListBean = new ArrayList<>();
        for (int i = 0; i < mImageIds.length; i++) {
            CurrencyPopwindowBean bean = new CurrencyPopwindowBean();
            bean.setIcon(mImageIds[i]);
            bean.setText(mImageTexts[i]);
            mListBean.add(bean);
        }
        popupWindow = new CurrencyPopwindow(getActivity(), mListBean, R.layout.popup_window, R.layout.popup_window_item, Density.dp2px(getActivity(), 138));
        popupWindow.toggle(binding.toolbar.imgRight);
        popupWindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    popupWindow.dismiss();
                    // Event type 3 also reaches onEventBus in this class, which finishes this page
                    // as well.
                    EventBusUtils.post(new RxDataEvent(3, ""));
                    finish();
                } else if (position == 1) {
                    popupWindow.dismiss();
                    NAV.INSTANCE.navigateWithBundle("/mine/MyCollectionActivity", navBundle);
                }
            }
        });
    }

    /**
     * Adds the current stockNumId with code 12; handleJoinCart and the condition dialog's confirm
     * call it only when stockNumId is non-empty and shopCartId is 0.
     */
    public void addToCart() {
        // Every request stamps the current time in yyyy-MM-dd HH:mm:ss and adds it to the signed
        // fields.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("stock_num_id", stockNumId));
        mSignBean.add(new SignBean("time", timestamp));
        // buildParams and buildSign receive the same list, so any field added to it goes into
        // both.
        presenter.addCart(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 12);
    }

    /**
     * Requests the cart list (code 13) on first load, after a successful add and on event type 74.
     */
    private void loadCartCount() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.requestShopCart(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 13);
    }

    /**
     * Runs a 7-second CountDownTimer with 1-second ticks: ticks above 6000 ms, in practice only
     * the first near 7000, show the head entry, and ticks at or below 2000 hide the strip, so each
     * entry is visible about 5 s and hidden about 2 s before onFinish restarts the cycle.
     */
    private void startHistoryTicker(List<HistoryLogsBean> historyLogs) {
        historyTimer = new CountDownTimer(7000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= 2000) {
                    binding.lyPinHistory.setVisibility(View.GONE);
                } else if (millisUntilFinished > 6000) {
                    binding.lyPinHistory.setVisibility(View.VISIBLE);
                    HistoryLogsBean historyLogsBean = historyLogs.get(0);
                    binding.tvPinHistoryTime.setText(historyLogsBean.getUsername() + " " + historyLogsBean.getMinute() + "分钟前拼团成功！");
                    GlideApp.with(getContext()).load(historyLogsBean.getHeadimgurl()).circleCrop().into(binding.ivPinHistoryHead);
                }

            }

            @Override
            public void onFinish() {
                // Moves the head to the tail, so A, B, C shows B next, then C, then A; a single
                // entry repeats. The list passed in is modified in place.
                historyLogs.add(historyLogs.get(0));
                historyLogs.remove(0);
                // Restarting from onFinish keeps the cycle going until onDestroy cancels the timer
                // held in historyTimer.
                historyTimer.start();
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (historyTimer != null) {
            historyTimer.cancel(); // 取消定时器
            historyTimer = null; // 释放定时器资源
        }
    }

    /**
     * Runs only after the login check lets addCart through. The button's current label decides the
     * action: while it reads iWant or reserved, the tap toggles the subscription based on
     * subscribeState.
     */
    public static final void handleJoinCart(PinBookDetailActivity target, JoinPoint joinPoint) {
        // The cart path needs a label containing joinMyCart or joinMyCartEd; a label containing
        // none of the four strings makes the tap do nothing.
        if (!target.binding.tvJoinMyCart.getText().toString().contains(target.getString(R.string.iWant))
                && !target.binding.tvJoinMyCart.getText().toString().contains(target.getString(R.string.reserved))) {
            if (target.binding.tvJoinMyCart.getText().toString().contains(target.getString(R.string.joinMyCart)) || target.binding.tvJoinMyCart.getText().toString().contains(target.getString(R.string.joinMyCartEd))) {
                // stockNumId comes from the intent or the chosen condition; when it is empty, only
                // the hint73 toast shows.
                if (!TextUtils.isEmpty(target.stockNumId)) {
                    if (target.shopCartId == 0) {
                        target.addToCart();
                    } else {
                        target.showToast("已在购物车");
                    }
                    // Event 11223344 is posted after both the add and the already-in-cart toast,
                    // but not when stockNumId is empty.
                    EventBusUtils.post(new RxDataEvent(11223344, ""));
                } else {
                    target.showToast(target.getString(R.string.hint73));
                }
            }
        } else if (target.subscribeState == 1) {
            target.requestCancelSubscribe();
        } else if (target.subscribeState == 0) {
            target.requestSubscribe();
        }
    }
    /**
     * Sends uncollect when collected is true and collect otherwise; collected changes only when
     * reply 21 or 22 arrives.
     */
    public static final void handleCollectToggle(PinBookDetailActivity target, JoinPoint joinPoint) {
        if (target.collected) {
            target.requestUncollect();
        } else {
            target.requestCollect();
        }
    }


    /**
     * Opens the Meiqia chat screen with the book's ISBN as client info; isbn stays null until the
     * detail reply has arrived.
     */
    public static final void startMeiqiaChat(PinBookDetailActivity target, JoinPoint joinPoint) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isbn", target.isbn);
        target.startActivity(new MQIntentBuilder(target.getContext()).setClientInfo(hashMap).build());
    }


    /**
     * Event type 3 finishes the page, 74 reloads the cart list, and 82 refreshes the unread badge
     * when an access token exists; other types and other objects only reach the base handler.
     */
    @Override
    public void onEventBus(Object obj) {
        super.onEventBus(obj);
        if (obj instanceof RxDataEvent) {
            RxDataEvent rxDataEvent = (RxDataEvent) obj;
            if (rxDataEvent.type == 3) {
                finish();
            } else if (rxDataEvent.type == 74) {
                loadCartCount();
            } else if (rxDataEvent.type == 82) {
                if (!TextUtils.isEmpty(accessToken)) {
                    refreshUnreadCount();
                }
            }
        }
    }

    /**
     * Sends the book id under the key ids; reply 21 marks the page as collected.
     */
    public void requestCollect() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("ids", bookId));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.requestLikes(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 21);
    }

    /**
     * Uses the key book_ids rather than ids; reply 22 marks the page as not collected.
     */
    public void requestUncollect() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("book_ids", bookId));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.cancelCollect(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 22);
    }

    /**
     * Reply 44 switches the button to reserved and subscribeState to 1.
     */
    private void requestSubscribe() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("id", bookId));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.subscribe(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 44);
    }

    /**
     * Reply 61 switches the button back to iWant and subscribeState to 0.
     */
    private void requestCancelSubscribe() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("id", bookId));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.cancelSubscribe(PsqUtils.buildParams(mSignBean),
                PsqUtils.buildSign(mSignBean), 61);
    }

    /**
     * Sets stockNumId to the stock id of the choice whose type name equals condition; the last
     * match wins, with no match stockNumId is unchanged, and condition must be non-null because
     * equals is called on it.
     */
    private void updateStockNumber(String condition) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (condition.equals(choiceGoodsList.get(i).getTop_type_name())) {
                stockNumId = String.valueOf(choiceGoodsList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * Requests the detail (code 10) for bookId with the current stockNumId; an exception while
     * building the request is printed and no request goes out.
     */
    private void loadBookStock() {
        try {
            timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
            List<SignBean> mSignBean = new ArrayList<>();
            mSignBean.add(new SignBean("accesstoken", accessToken));
            mSignBean.add(new SignBean("id", bookId));
            mSignBean.add(new SignBean("time", timestamp));
            mSignBean.add(new SignBean("stock_num_id", stockNumId));
            presenter.requestDetail(PsqUtils.buildParams(mSignBean), PsqUtils.buildSign(mSignBean), 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from the detail reply; its answer (code 11) lists the condition types with their
     * stock status and prices.
     */
    private void loadChoiceGoods() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("accesstoken", accessToken));
        mSignBean.add(new SignBean("id", bookId));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.requestChoice(PsqUtils.buildParams(mSignBean), PsqUtils.buildSign(mSignBean), 11);
    }

    /**
     * Carries only the page number and time, nothing about this book, and reads requestPage, so
     * callers set it first.
     */
    private void loadRelatedPage() {
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> mSignBean = new ArrayList<>();
        mSignBean.add(new SignBean("page", String.valueOf(requestPage)));
        mSignBean.add(new SignBean("time", timestamp));
        presenter.requestGuessLike(PsqUtils.buildParams(mSignBean), PsqUtils.buildSign(mSignBean), 31);
    }

    /**
     * Builds a new picker on each call and stores it in conditionDialog. Header fields come from
     * the detail reply; each condition button is struck through and greyed when unavailable and
     * highlighted when it matches selectedCondition, and tapping an available one selects it,
     * resets the other available buttons and updates stockNumId, the page label and the dialog's
     * prices.
     */
    public void showConditionDialog(final Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.choice_dialog, null);
        conditionDialog = builder.create();
        // The content view, size, background and gravity are set after show(), once the
        // AlertDialog has installed its own layout in the window.
        conditionDialog.show();
        conditionDialog.getWindow().setContentView(dialogView);
        conditionDialog.setCancelable(true);
        conditionDialog.setCanceledOnTouchOutside(true);
        conditionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conditionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        conditionDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView tvDetermine = dialogView.findViewById(R.id.tv_determine);
        TextView tvBookName = dialogView.findViewById(R.id.tv_book_name);
        TextView tvAuthor = dialogView.findViewById(R.id.tv_author_name);
        TextView tv_discount_price = dialogView.findViewById(R.id.tv_discount_price);
        TextView tv_book_currency = dialogView.findViewById(R.id.tv_book_currency);
        TextView tv_much_discount = dialogView.findViewById(R.id.tv_much_discount);
        TextView tvPrice = dialogView.findViewById(R.id.tvPrice);
        CustomRadiusTextView newConditionView = dialogView.findViewById(R.id.tv_name_new);
        CustomRadiusTextView tv_name_commonly = dialogView.findViewById(R.id.tv_name_commonly);
        CustomRadiusTextView tv_name_good = dialogView.findViewById(R.id.tv_name_good);
        ImageView img_image = dialogView.findViewById(R.id.img_image);
        ImageView img_close = dialogView.findViewById(R.id.img_close);
        tvBookName.setText(bookName);
        tvAuthor.setText(authorName);
        // The header first shows the book-level discount, prices and currency from the detail
        // reply; tapping a condition swaps in that condition's values through updateDiscountViews.
        tv_much_discount.setText(muchDiscount + "折");
        tvPrice.setText("原价￥" + price);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_discount_price.setText(PsqUtils.changeTextSize("￥" + discountPrice, 1, ("￥" + discountPrice).length() - 2, 24));
        tv_book_currency.setText("书币可抵扣" + bookCurrency + "元");
        GlideUtil.loadImage(mActivity, coverImage, 0, true,
                false, 4, img_image);

        // Each button is compared with selectedCondition through the same resource strings the
        // choice reply matched; unavailable buttons are struck through, greyed and cannot be
        // selected.
        if (newConditionAvailable) {
            if (selectedCondition.equals(getString(R.string.hint106))) {
                newConditionView.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                newConditionView.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            newConditionView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            newConditionView.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (goodConditionAvailable) {
            if (selectedCondition.equals(getString(R.string.hint107))) {
                tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
            }
        } else {
            tv_name_good.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name_good.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (commonlyConditionAvailable) {
            if (selectedCondition.equals(getString(R.string.hint108))) {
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
                conditionDialog.dismiss();
            }
        });
        // Tapping an available type selects it and resets the other available buttons to the
        // unselected colours, leaving unavailable ones struck through; tapping an unavailable type
        // only shows the hint73 toast.
        newConditionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newConditionAvailable) {
                    if (newConditionAvailable) {
                        newConditionView.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        newConditionView.setTextColor(getResources().getColor(R.color.colorFF1D));
                        selectedCondition = getString(R.string.hint106);
                        updateStockNumber(selectedCondition);
                        binding.tvCondition.setText(selectedCondition);
                        updateDiscountViews(selectedCondition, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                    if (goodConditionAvailable) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_good.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (commonlyConditionAvailable) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern for the type matched by hint107.
        tv_name_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodConditionAvailable) {
                    if (newConditionAvailable) {
                        newConditionView.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        newConditionView.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (goodConditionAvailable) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_good.setTextColor(getResources().getColor(R.color.colorFF1D));
                        selectedCondition = getString(R.string.hint107);
                        updateStockNumber(selectedCondition);
                        binding.tvCondition.setText(selectedCondition);
                        updateDiscountViews(selectedCondition, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                    if (commonlyConditionAvailable) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern for the type matched by hint108.
        tv_name_commonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonlyConditionAvailable) {
                    if (newConditionAvailable) {
                        newConditionView.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        newConditionView.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (goodConditionAvailable) {
                        tv_name_good.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tv_name_good.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (commonlyConditionAvailable) {
                        tv_name_commonly.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tv_name_commonly.setTextColor(getResources().getColor(R.color.colorFF1D));
                        selectedCondition = getString(R.string.hint108);
                        updateStockNumber(selectedCondition);
                        binding.tvCondition.setText(selectedCondition);
                        updateDiscountViews(selectedCondition, tv_book_currency, tv_much_discount, tv_discount_price);
                    }
                } else {
                    showToast(getString(R.string.hint73));
                }
            }
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the cart path of handleJoinCart: on the add path the dialog stays open
                // until reply 12 dismisses it, while the already-in-cart path dismisses it at
                // once.
                if (!TextUtils.isEmpty(stockNumId)) {
                    if (shopCartId == 0) {
                        addToCart();
                    } else {
                        showToast("已在购物车");
                        conditionDialog.dismiss();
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
                ImagePreview.getInstance().setContext(mActivity).setImage(coverImage).start();
            }
        });
    }

    /**
     * Rewrites the dialog's three price views from the choice whose type name equals condition.
     * The ratio is multiplied by 10 before formatNumber, so a ratio of 0.75 becomes 7.5 followed
     * by 折.
     */
    private void updateDiscountViews(String condition, TextView tv_book_currency, TextView tv_much_discount, TextView tv_discount_price) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (condition.equals(choiceGoodsList.get(i).getTop_type_name())) {
                tv_book_currency.setText("书币可抵扣" + choiceGoodsList.get(i).getBook_currency() + "元");
                tv_much_discount.setText(PsqUtils.formatNumber(String.valueOf(choiceGoodsList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                tv_discount_price.setText(PsqUtils.changeTextSize("￥" + choiceGoodsList.get(i).getDiscount_price(), 1, ("￥" + choiceGoodsList.get(i).getDiscount_price()).length() - 2, 24));
            }
        }
    }

    /**
     * @Description 推荐列表
     */
    private void initRecommendations() {
        guessLikeList = new ArrayList<>();
        relatedAdapter = new RelatedRecommendationsAdapter(guessLikeList);
        // The decoration's 3 columns match the grid's span count of 3, with 10 dp spacing.
        binding.recyclerRelatedRecommendations.addItemDecoration(new GridSpacingItemDecoration(3, Density.dp2px(getContext(), 10), true));
        binding.recyclerRelatedRecommendations.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerRelatedRecommendations.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only taps on the lin child navigate, and they open BookDetailActicity with the
                // tapped item's id, not this page's route.
                if (view.getId() == R.id.lin) {
                    navBundle = new Bundle();
                    navBundle.putString("id", String.valueOf(guessLikeList.get(position).getId()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", navBundle);
                }
            }
        });
    }

    /**
     * Reads bookDetail, so it runs only after code 10 has set it.
     */
    private void fillPublisherInfo() {
        binding.lyPublisherInfo.tvPublishBookName.setText(bookDetail.getBook_name());
        binding.lyPublisherInfo.tvPublishISBN.setText(bookDetail.getIsbn());
        binding.lyPublisherInfo.tvPublishAuthor.setText(bookDetail.getAuthor_name());
        binding.lyPublisherInfo.tvPublisher.setText(bookDetail.getPublisher());
        binding.lyPublisherInfo.tvPublisherTime.setText(bookDetail.getPubdate());
    }

    /**
     * Returns until the detail reply sets bookDetail. The builder is made on the first tap and
     * reused, so its image, title and prices stay those of the detail loaded then, while onConfirm
     * reads bookDetail and stockNumId at confirm time.
     */
    private void showGroupDialog() {
        if (bookDetail == null) {
            return;
        }
        if (collageDialogBuilder == null) {
            collageDialogBuilder = new LaunchCollageDialog.Builder(this)
                    .setImage(bookDetail.getImage())
                    .setBookInfo(bookDetail.getBook_name(), bookDetail.getAuthor_name())
                    .setPrice(bookDetail.getPin_price(), bookDetail.getPrice()).setListener(new LaunchCollageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            navBundle = new Bundle();
                            navBundle.putString("totalBookCurrency", bookDetail.getBook_currency());
                            navBundle.putString("totalDiscountPrice", bookDetail.getPin_price());
                            navBundle.putString("stock_num_id", stockNumId);
                            // The order screen receives a one-copy cart bean built from the
                            // detail, with shop_num 1 and pin_type 1, priced by pin_price and the
                            // book's currency.
                            navBundle.putSerializable("shopCartListBean", buildShopCartBean());
                            navBundle.putInt("shop_num", 1);
                            navBundle.putInt("pin_type", 1);
                            NAV.INSTANCE.navigateWithBundle("/shoppingcart/SurePinOrderActivity", navBundle);
                        }
                    });
        }
        collageDialogBuilder.show();
    }

    /**
     * Builds a one-copy cart entry from bookDetail, which must already be set; top_type_name
     * receives the author name.
     */
    public ShopCartListBean buildShopCartBean() {
        ShopCartListBean shopCartListBean = new ShopCartListBean();
        shopCartListBean.setBook_name(bookDetail.getBook_name());
        shopCartListBean.setAuthor_name(bookDetail.getAuthor_name());
        shopCartListBean.setImage(bookDetail.getImage());
        shopCartListBean.setPrice(bookDetail.getPrice());
        shopCartListBean.setShop_num(1);
        shopCartListBean.setTop_type_name(bookDetail.getAuthor_name());
        shopCartListBean.setDiscount_price(bookDetail.getDiscount_price());
        shopCartListBean.setBook_currency(bookDetail.getBook_currency());
        return shopCartListBean;
    }


    /**
     * Each intercepted method has a static part, built once at class load, and an annotation cache
     * filled on its first call.
     */
    private static JoinPoint.StaticPart customerServiceStaticPart;
    private static Annotation customerServiceAnnotation;

    private static JoinPoint.StaticPart addLikeStaticPart;
    private static Annotation addLikeAnnotation;

    private static JoinPoint.StaticPart addCartStaticPart;
    private static Annotation addCartAnnotation;

    static {
        // Runs once when the class loads, so all three static parts exist before any instance
        // calls service, addLike or addCart.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PinBookDetailActivity.java", PinBookDetailActivity.class);
        // The signatures name the join points' targets: service, addLike and addCart below.
        customerServiceStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity", "", "", "", "void"), 332);
        addLikeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addLike", "com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity", "", "", "", "void"), 340);
        addCartStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addCart", "com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity", "", "", "", "void"), 349);
    }

    @CheckLogin
    private void service() {
        try {
            JoinPoint joinPoint = Factory.makeJP(customerServiceStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // linkClosureAndJoinPoint ties the closure to the join point, so proceed on the
            // returned object calls the closure's run.
            ProceedingJoinPoint proceedingJoinPoint = new StartMeiqiaChatClosure(state).linkClosureAndJoinPoint(69648);
            // 反射读取本方法上的 @CheckLogin 注解，读取一次后缓存
            Annotation annotation = customerServiceAnnotation;
            if (annotation == null) {
                // The annotation lookup by name "service" must change if the method is renamed, or
                // the lookup throws NoSuchMethodException.
                annotation = PinBookDetailActivity.class.getDeclaredMethod("service").getAnnotation(CheckLogin.class);
                customerServiceAnnotation = annotation;
            }
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Same shape as service, with HandleCollectToggleClosure, so the favourite toggle runs only
     * when the aspect proceeds.
     */
    @CheckLogin
    private void addLike() {
        try {
            // A fresh join point for each call, with this activity as both this and target.
            JoinPoint joinPoint = Factory.makeJP(addLikeStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HandleCollectToggleClosure(state).linkClosureAndJoinPoint(69648);
            // 反射读取本方法上的 @CheckLogin 注解，读取一次后缓存
            Annotation annotation = addLikeAnnotation;
            if (annotation == null) {
                // The lookup by name depends on this method being called "addLike".
                annotation = PinBookDetailActivity.class.getDeclaredMethod("addLike").getAnnotation(CheckLogin.class);
                addLikeAnnotation = annotation;
            }
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same shape as service, with HandleJoinCartClosure, so cart and subscription taps run only
     * when the aspect proceeds.
     */
    @CheckLogin
    private void addCart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(addCartStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HandleJoinCartClosure(state).linkClosureAndJoinPoint(69648);
            // 反射读取本方法上的 @CheckLogin 注解，读取一次后缓存
            Annotation annotation = addCartAnnotation;
            if (annotation == null) {
                // The lookup by name depends on this method being called "addCart".
                annotation = PinBookDetailActivity.class.getDeclaredMethod("addCart").getAnnotation(CheckLogin.class);
                addCartAnnotation = annotation;
            }
            aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass without a throws clause, since T is
        // inferred as an unchecked type at the call site; the method never returns, and its
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
