/*
 * Runs a shopping-cart screen. It fetches the signed cart list, splits it into in-stock and
 * out-of-stock lists, keeps a running count and price totals for the chosen rows, and shows a
 * paged grid of guess-like books below them. Each request goes through the presenter with a
 * request code, and onResponse dispatches on that code, so some actions chain: a move reply (21)
 * triggers a delete, and the delete reply (38) reloads the cart. The fields deleteIds and moveIds
 * are shared by swipe menus, row taps, the title bar and event 75, and whichever of these wrote
 * last decides what the next delete or move request sends. initCartList, initLackList and
 * initRecommendList must run before any reply arrives, because the replies write into the lists
 * and adapters those methods create.
 */
package com.dalvano.nest_tree.module_shopping_cart.fg;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppTitleFragment;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.activity.MyCartActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.SureOrderActivity;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartAdapter;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartLackAdapter;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartRecommendAdapter;
import com.dalvano.nest_tree.module_shopping_cart.databinding.FragmentMycartBinding;
import com.dalvano.nest_tree.module_shopping_cart.presenter.CartPresent;
import com.dalvano.nest_tree.module_shopping_cart.utils.UIUtils;
import com.dalvano.nest_tree.module_shopping_cart.view.GridSpacingItemDecoration;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The ARouter route path lets other modules create this fragment by path instead of by class
 * reference.
 */
@Route(path = "/shoppingcart/MyCartFragment")
public class MyCartFragment extends AppTitleFragment<FragmentMycartBinding, CartPresent> implements CommonViewImpl {
    /**
     * Holds every row from the last cart reply, in both stock states. onRightClick checks its size
     * to decide whether edit mode may open.
     */
    private List<ShopCartListBean> allCartList = new ArrayList<>();
    /**
     * In-stock rows (stock_status 1), shared by reference with cartAdapter. Case 13 clears and
     * refills it in place rather than replacing it, so the adapter keeps the same list.
     */
    private List<ShopCartListBean> cartList;
    /**
     * Out-of-stock rows (stock_status 0), filled the same way as cartList and shown by
     * lackAdapter.
     */
    private List<ShopCartListBean> lackList;
    private MyCartAdapter cartAdapter;
    private MyCartLackAdapter lackAdapter;
    private MyCartRecommendAdapter recommendAdapter;
    /**
     * Sum of shop_num over the chosen rows, so it counts copies, not rows. It and the two totals
     * below change by a delta on each row toggle and are rebuilt from zero by selectAllItems.
     */
    private int selectedCount;
    private float totalDiscountPrice;
    private float totalBookCurrency;
    private List<BookGuessLikeDataBean> recommendList;
    /**
     * Guess-like page number. It starts at 1, is reset to 1 on pull-to-refresh and is incremented
     * when a load-more reply arrives.
     */
    private int page = 1;
    /**
     * The page number sent with the next guess-like request. Case 31 copies it into page only when
     * the reply arrives.
     */
    private int requestPage = 1;
    /**
     * Semicolon-separated shop_cart_id list built on settlement, for example "5;9;". It is cleared
     * after the order screen opens.
     */
    private String choiceIds = "";
    /**
     * Comma-separated shop_cart_id list that deleteCartItems sends. A swipe action overwrites it
     * with a single id, and row toggles in edit mode rebuild it from all chosen rows.
     */
    private String deleteIds = "";
    /**
     * Book ids for the move-to-collection request, built alongside deleteIds so the two lists stay
     * paired.
     */
    private String moveIds;
    /**
     * Number of chosen rows, as opposed to selectedCount's copy total. It is sent as the count in
     * event 75.
     */
    private int selectedItemNum = 0;
    private String rightButtonText;
    private String currentTime;
    /**
     * Flipped only by taps on the select-all row. Per-row toggles and reloads leave it unchanged.
     */
    private boolean selectAllChecked;
    private String accessToken;
    private Bundle orderBundle;
    private BookGuessLikeBean guessLikeBean;
    private List<ChoiceGoodsBean> choiceGoodsList;
    private AlertDialog choiceDialog;
    /**
     * The spec type currently shown as selected in the spec dialog. It starts from the tapped
     * row's top_type_name and changes when another available type is tapped.
     */
    private String topTypeName;
    /**
     * The stock_num_id of the selected spec type, sent by submitCartNumUpdate. It is set only when
     * an entry's top_type_name matches topTypeName.
     */
    private String stockNumId;
    private String numId;
    private int goodsNum;
    private int lackNum;
    private String discountPriceText;
    private String priceText;
    /**
     * The cart row whose spec the dialog changes, captured when the row's type area is tapped.
     */
    private String shopCartId;
    private String bookCurrencyText;
    /**
     * Whether each of the three spec types has stock, according to the last spec-list reply. They
     * are reset to false on each tap and set in case 11.
     */
    private boolean newTagChecked = false;
    private boolean commonlyTagChecked = false;
    private boolean goodTagChecked = false;
    /**
     * Selects between settlement mode (the button settles and totals are shown) and edit mode (the
     * button deletes, and row toggles post event 75).
     */
    private boolean editMode = false;


    @Override
    public void initView() {
        // Applies the stored guess-like visibility preference before the rest of the screen is set
        // up.
        updateGuessLikeVisibility();
        // The back arrow shows only when the host is MyCartActivity. Any other host hides it.
        if (getAttachActivity() instanceof MyCartActivity) {
            binding.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // Taps on these views are routed to onClick below.
        bindClickIds(R.id.rl_selectAll, R.id.tv_settlementOrDelete, R.id.tv_go_choice, R.id.tv_delete, R.id.tv_moveCollection);
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any open swipe menu in both lists before their rows are replaced by the
                // reload.
                binding.recyclerMycart.smoothCloseMenu();
                binding.recyclerMycartLack.smoothCloseMenu();
                editMode = false;
                // Both page counters return to 1 and recommendList is emptied, so the case-31
                // reply appends page 1 to an empty list instead of to old pages.
                page = requestPage = 1;
                recommendList.clear();
                loadShopCartList();
                loadCartPage();
                // This deselects the current rows right away. When the case-13 reply arrives
                // outside edit mode, it selects all rows again.
                selectAllItems(false);
                binding.linMoney.setVisibility(View.VISIBLE);
                binding.titleBar.setRightTitle(R.string.administration);
                // Resets the totals text to zero while the reload is in flight.
                PsqUtils.setSpanText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                binding.tvTotalBookCurrency.setText("+ 0.00书币");
            }
        });
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                binding.recyclerMycart.smoothCloseMenu();
                binding.recyclerMycartLack.smoothCloseMenu();
                // Load-more asks for the next guess-like page. The response is appended to
                // recommendList; page itself is advanced only when that reply arrives.
                requestPage = page + 1;
                loadCartPage();
            }
        });

        // Both lists share one menu layout. Each list gets its own click listener because the
        // listeners index different lists.
        binding.recyclerMycart.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerMycart.setOnItemMenuClickListener(cartMenuClickListener);
        binding.recyclerMycartLack.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerMycartLack.setOnItemMenuClickListener(lackMenuClickListener);
        // The adapters must exist before the requests below, since their replies write into the
        // adapter-backed lists.
        initCartList();
        initLackList();
        initRecommendList();
        // Guess-like loading sends no token, so it runs even when the user is logged out. The cart
        // is requested only when a token is present; otherwise the empty view is shown.
        loadCartPage();
        accessToken = getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            loadShopCartList();
            selectAllItems(false);
        }else {
            binding.linEmpty.setVisibility(View.VISIBLE);
        }
        PsqUtils.setSpanText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
        binding.tvTotalBookCurrency.setText("+ 0.00书币");

    }

    @Override
    public CartPresent createPresenter() {
        // The presenter is bound to the host activity, not to the fragment.
        return new CartPresent(getAttachActivity());
    }

    /*******
     * 校验登录
     *********/
    @Override
    @CheckLogin
    public void onStartLazyLoad(boolean first) {
        super.onStartLazyLoad(first);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the base class default, so this fragment receives onEventBus
        // when the base leaves it off.
        return !super.isEventBusEnabled();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Inverts the base class default in the same way for the immersion bar.
        return !super.isImmersionBarEnabled();
    }

    /**
     * 加载购物车列表
     */
    private void loadShopCartList() {
        // Each request stamps a fresh time. The same SignBean list feeds both getParams and
        // getSign, so the signature is built from exactly the fields that are sent.
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", currentTime));
        // Request code 13 routes the parsed list to onResponse case 13.
        presenter.fetchCartList(PsqUtils.getParams(list), PsqUtils.getSign(list), 13);
    }

    /**
     * 加载猜你喜欢列表
     */
    private void loadCartPage() {
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("page", String.valueOf(requestPage)));
        list.add(new SignBean("time", currentTime));
        // Request code 31 routes the page to onResponse case 31.
        presenter.fetchGuessLike(PsqUtils.getParams(list), PsqUtils.getSign(list), 31);
    }

    /**
     * 选择所有商品项
     */
    private void selectAllItems(boolean isCheck) {
        // Recomputes the three counters from zero instead of adjusting them. Only stock_status 1
        // rows get the new choice flag. Example: two rows with shop_num 2 at "12.50" and shop_num
        // 1 at "8.00" give selectedCount 3 and totalDiscountPrice 33.0.
        selectedCount = 0;
        totalDiscountPrice = 0;
        totalBookCurrency = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getStock_status() == 1) {
                cartList.get(i).setIsChoice(isCheck);
                if (isCheck) {
                    selectedCount = selectedCount + cartList.get(i).getShop_num();
                    // The price strings go through Float.parseFloat, so a value that is not a
                    // number throws NumberFormatException here.
                    totalDiscountPrice = totalDiscountPrice + (cartList.get(i).getShop_num() * Float.parseFloat(cartList.get(i).getDiscount_price()));
                    totalBookCurrency = totalBookCurrency + (cartList.get(i).getShop_num() * Float.parseFloat(cartList.get(i).getBook_currency()));
                }
            }
        }
        // The flags were changed in place, so the list is handed back to the adapter to redraw the
        // checkboxes.
        cartAdapter.setList(cartList);
        // With the example above, settlement mode shows the settle label with "(3)" and a total of
        // 33.00. Edit mode shows the delete label with "(3)" and does not touch the totals text.
        if (isCheck) {
            if (editMode) {
                binding.tvSettlementOrDelete.setText("删除(" + selectedCount + ")");
            } else {
                updateTotalText();
                binding.tvSettlementOrDelete.setText("结算(" + selectedCount + ")");


            }
            binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            if (editMode) {
                binding.tvSettlementOrDelete.setText("删除");
            } else {
                binding.tvSettlementOrDelete.setText("结算");
                PsqUtils.setSpanText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                binding.tvTotalBookCurrency.setText("+ 0.00书币");
            }
            binding.imgSelect.setBackgroundResource(R.mipmap.un_select);
        }
    }

    private void updateGuessLikeVisibility() {
        // Reads preference key isOpenLike, defaulting to true. The cast assumes the stored value
        // is a Boolean.
        boolean isOpenGuessLike= (boolean) SharedPreferencesUtil.getInstance(getContext()).get("isOpenLike", true);
        binding.linGuesslike.setVisibility(isOpenGuessLike?View.VISIBLE:View.GONE);
    }
    /**
     * 初始化购物车列表
     */
    private void initCartList() {
        cartList = new ArrayList<>();
        cartAdapter = new MyCartAdapter(cartList);
        // Only these child views report taps to the listener below; other parts of the row give no
        // callback.
        cartAdapter.addChildClickViewIds(R.id.rl, R.id.rl_choice, R.id.rl_type_name, R.id.img_book_pic);
        binding.recyclerMycart.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        binding.recyclerMycart.setAdapter(cartAdapter);
        cartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                int viewId = view.getId();
                // Toggles the tapped row and adjusts the counters by that row's share. Example: an
                // unchosen row with shop_num 2 and discount_price "10.00" adds 2 to selectedCount
                // and 20.0 to totalDiscountPrice, and tapping it again subtracts the same amounts.
                if (viewId == R.id.rl_choice) {
                        // The loop visits each index but acts only where i equals position, which
                        // means it changes just the tapped row.
                        for (int i = 0; i < cartList.size(); i++) {
                            if (i == position) {
                                if (cartList.get(position).getIsChoice()) {
                                    cartList.get(position).setIsChoice(false);
                                    selectedCount = selectedCount - cartList.get(position).getShop_num();
                                    totalDiscountPrice = totalDiscountPrice - (cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getDiscount_price()));
                                    totalBookCurrency = totalBookCurrency - (cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getBook_currency()));
                                } else {
                                    cartList.get(position).setIsChoice(true);
                                    selectedCount = cartList.get(position).getShop_num() + selectedCount;
                                    totalDiscountPrice = totalDiscountPrice + (cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getDiscount_price()));
                                    totalBookCurrency = totalBookCurrency + (cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getBook_currency()));

                                }

                            }
                        }
                        cartAdapter.setList(cartList);


                        // Sets the select-all icon to selected for each chosen row and breaks at
                        // the first unchosen one. The icon therefore ends up selected only when
                        // every row is chosen. An empty list leaves the icon as it was.
                        for (int i = 0; i < cartList.size(); i++) {
                            if (!cartList.get(i).getIsChoice()) {
                                binding.imgSelect.setBackgroundResource(R.mipmap.un_select);
                                break;
                            } else {
                                binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
                            }
                        }
                        // Edit mode rebuilds both id strings from all chosen rows, each followed
                        // by a comma. For example, rows 5 and 9 with books 40 and 41 give "5,9,"
                        // and "40,41,". These strings go out with event 75, the same code
                        // onEventBus uses to update the bottom delete bar.
                        if (editMode) {
                            selectedItemNum = 0;
                            deleteIds = "";
                            moveIds = "";
                            for (int i = 0; i < cartList.size(); i++) {
                                if (cartList.get(i).getIsChoice()) {
                                    deleteIds = deleteIds + cartList.get(i).getShop_cart_id() + ",";
                                    moveIds = moveIds + cartList.get(i).getBook_id() + ",";
                                    selectedItemNum++;
                                }
                            }
                            EventBusUtils.post(new RxDataEvent(75, true, selectedItemNum, deleteIds, moveIds));
                        } else {
                            // Settlement mode shows the plain settle label when nothing is chosen,
                            // and the count otherwise, then reformats the totals.
                            if (selectedCount == 0) {
                                binding.tvSettlementOrDelete.setText("结算");
                            } else {
                                binding.tvSettlementOrDelete.setText("结算(" + selectedCount + ")");
                            }
                            updateTotalText();
                        }
                } else if (viewId == R.id.rl) {
                        // A row tap opens the book detail screen, passing the book id as a string
                        // under "id".
                        orderBundle = new Bundle();
                        orderBundle.putString("id", String.valueOf(cartList.get(position).getBook_id()));
                        navigateToBookDetail(orderBundle);
                } else if (viewId == R.id.rl_type_name) {
                        // Only in-stock rows can change spec. The row's price, discount and
                        // currency text are kept so the dialog can show them once the spec-list
                        // reply arrives.
                        if (cartList.get(position).getStock_status() == 1) {
                            topTypeName = cartList.get(position).getTop_type_name();
                            discountPriceText = cartList.get(position).getDiscount_price();
                            priceText = cartList.get(position).getPrice();
                            shopCartId = String.valueOf(cartList.get(position).getShop_cart_id());
                            bookCurrencyText = cartList.get(position).getBook_currency();
                            newTagChecked = false;
                            commonlyTagChecked = false;
                            goodTagChecked = false;
                            // This sends the spec-list request (code 11). The dialog opens from
                            // onResponse.
                            removeBook(String.valueOf(cartList.get(position).getBook_id()));
                        }
                } else if (viewId == R.id.img_book_pic) {
                        // Opens a full-screen preview of the row's single image.
                        ImagePreview.getInstance()
                                .setContext(getAttachActivity())
                                .setImage(cartList.get(position).getImage())
                                .start();
                }
            }
        });
    }

    /**
     * 初始化缺货列表
     */
    private void initLackList() {
        // The out-of-stock list offers the same row tap and spec tap as the cart list. Its adapter
        // registers no image-preview child.
        lackList = new ArrayList<>();
        lackAdapter = new MyCartLackAdapter(lackList);
        lackAdapter.addChildClickViewIds(R.id.rl, R.id.rl_choice, R.id.rl_type_name);
        binding.recyclerMycartLack.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        binding.recyclerMycartLack.setAdapter(lackAdapter);
        lackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int viewId = view.getId();
                // A row tap opens the book detail screen with the book id, as in the cart list.
                if (viewId == R.id.rl) {
                        orderBundle = new Bundle();
                        orderBundle.putString("id", String.valueOf(lackList.get(position).getBook_id()));
                        navigateToBookDetail(orderBundle);
                } else if (viewId == R.id.rl_type_name) {
                        if (lackList.get(position).getStock_status() == 1) {
                            shopCartId = String.valueOf(lackList.get(position).getShop_cart_id());
                            removeBook(String.valueOf(lackList.get(position).getBook_id()));
                        }
                }
            }
        });
    }

    /**
     * 初始化推荐列表
     */
    private void initRecommendList() {
        // Recommendations are laid out in a 3-column grid. The spacing decoration uses the same
        // span count of 3 with a 10dp gap, so both must change together.
        recommendList = new ArrayList<>();
        recommendAdapter = new MyCartRecommendAdapter(recommendList);
        recommendAdapter.addChildClickViewIds(R.id.lin);
        // Sets only the adapter's load-more footer view. Paging itself is started by the
        // SmartRefreshLayout load-more listener in initView.
        recommendAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        binding.recyclerMycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(getContext(), 10), true));
        binding.recyclerMycartRecommend.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        binding.recyclerMycartRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.lin) {
                        orderBundle = new Bundle();
                        // Recommendation entries use getId as the book id, unlike cart rows, which
                        // use getBook_id.
                        orderBundle.putString("id", String.valueOf(recommendList.get(position).getId()));
                        navigateToBookDetail(orderBundle);
                }
            }
        });
    }

    @Override
    public void onEventBus(Object data) {
        // The base class handles the event first, then this fragment acts on the codes it knows.
        super.onEventBus(data);
        if (data instanceof RxDataEvent) {
            RxDataEvent event = (RxDataEvent) data;
            switch (event.code) {
                // Event 22003 re-reads the guess-like preference.
                case 22003:
                    updateGuessLikeVisibility();
                    break;
                // Event 11223344 leaves edit mode, restores the normal title bar, settlement bar
                // and pull gestures, and reloads the cart.
                case 11223344:
                    editMode = false;
                    binding.titleBar.setLeftTitle("");
                    binding.titleBar.setTitle(getString(R.string.myCart));
                    binding.linGuesslike.setVisibility(View.VISIBLE);
                    binding.titleBar.setRightTitle(getString(R.string.administration));
                    loadShopCartList();
                    binding.linSettlement.setVisibility(View.VISIBLE);
                    binding.smartrefresh.setEnableRefresh(true);
                    binding.smartrefresh.setEnableLoadMore(true);
                    break;
                // Event 75 drives the bottom delete bar. When isShow is true with count 0, the ids
                // are left untouched and the plain label is shown. When count is nonzero,
                // deleteIds and moveIds are taken from value and extra, and the count is shown in
                // the label.
                case 75:
                    if (event.isShow) {
                        binding.bottomView.lin.setVisibility(View.VISIBLE);
                        if (event.count == 0) {
                            binding.bottomView.tvDelete.setText("删除");

                        } else {
                            deleteIds = event.value;
                            moveIds = event.extra;
                            binding.bottomView.tvDelete.setText("删除(" + event.count + ")");

                        }
                    } else {
                        binding.bottomView.lin.setVisibility(View.GONE);
                        binding.bottomView.tvDelete.setText("删除");
                    }
                    break;
            }
        }
    }

    /**
     * 侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Adds two right-side items. Index 0 is collect and index 1 is delete, which are the
        // indexes the menu listeners switch on. Each item is 80dp wide and 135dp tall.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem collectItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(getResources().getColor(R.color.color18D2))
                    .setImage(R.mipmap.checklist_favorites_pic)
                    .setHeight(UIUtils.dip2px(getContext(), 135))
                    .setWidth(UIUtils.dip2px(getContext(), 80));

            rightMenu.addMenuItem(collectItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColorResource(R.color.colorFA)
                    .setImage(R.mipmap.checklist_delete_pic)
                    .setHeight(UIUtils.dip2px(getContext(), 135))
                    .setWidth(UIUtils.dip2px(getContext(), 80));

            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 购物车列表侧滑回调
     */
    private OnItemMenuClickListener cartMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before acting. menuBridge.getPosition gives the menu item index,
            // while adapterPosition gives the row.
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            switch (position) {
                case 0:
                    // deleteIds must be set before the move. onResponse case 21 calls
                    // deleteCartItems with whatever deleteIds holds.
                    moveIds = String.valueOf(cartList.get(adapterPosition).getBook_id());
                    deleteIds = String.valueOf(cartList.get(adapterPosition).getShop_cart_id());
                    moveToCollection(moveIds);

                    break;
                case 1:
                    // Delete by swipe sends just this row's id and replaces any ids gathered from
                    // selection.
                    deleteIds = String.valueOf(cartList.get(adapterPosition).getShop_cart_id());
                    deleteCartItems();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 缺货列表侧滑回调
     */
    private OnItemMenuClickListener lackMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Same flow as the cart-list swipe listener, but the row comes from lackList.
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            switch (position) {
                case 0:
                    moveIds = String.valueOf(lackList.get(adapterPosition).getBook_id());
                    deleteIds = String.valueOf(lackList.get(adapterPosition).getShop_cart_id());
                    moveToCollection(moveIds);
                    break;
                case 1:
                    deleteIds = String.valueOf(lackList.get(adapterPosition).getShop_cart_id());
                    deleteCartItems();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResponse(Object response, int reqcode) {
        switch (reqcode) {
            case 13:
                // Case 13 parses the cart reply and posts event 86 with the total row count, in
                // both stock states, as a string.
                allCartList = JsonUtils.Companion.parseList(response.toString(), ShopCartListBean.class);
                EventBusUtils.post(new RxDataEvent(86, String.valueOf(allCartList.size())));
                binding.smartrefresh.finishRefresh();
                // Both lists are cleared and refilled with new ShopCartListBean copies: status 1
                // goes to cartList and status 0 goes to lackList. Rows with any other status go
                // into neither list but still count in allCartList.
                cartList.clear();
                lackList.clear();
                if (allCartList.size() > 0) {
                    for (int i = 0; i < allCartList.size(); i++) {
                        if (allCartList.get(i).getStock_status() == 1) {
                            cartList.add(new ShopCartListBean(allCartList.get(i).getShop_cart_id(), allCartList.get(i).getBook_name(), allCartList.get(i).getAuthor_name(), allCartList.get(i).getImage(), allCartList.get(i).getPrice(), allCartList.get(i).getShop_num(), allCartList.get(i).getDiscount_price(), allCartList.get(i).getBook_currency(), allCartList.get(i).getBook_id(), allCartList.get(i).getIsChoice(), allCartList.get(i).getTop_type_name(), allCartList.get(i).getSon_type_name(), allCartList.get(i).getStock_num_type_id(), allCartList.get(i).getStock_status()));
                        }
                    }
                    for (int i = 0; i < allCartList.size(); i++) {
                        if (allCartList.get(i).getStock_status() == 0) {
                            lackList.add(new ShopCartListBean(allCartList.get(i).getShop_cart_id(), allCartList.get(i).getBook_name(), allCartList.get(i).getAuthor_name(), allCartList.get(i).getImage(), allCartList.get(i).getPrice(), allCartList.get(i).getShop_num(), allCartList.get(i).getDiscount_price(), allCartList.get(i).getBook_currency(), allCartList.get(i).getBook_id(), allCartList.get(i).getIsChoice(), allCartList.get(i).getTop_type_name(), allCartList.get(i).getSon_type_name(), allCartList.get(i).getStock_num_type_id(), allCartList.get(i).getStock_status()));
                        }
                    }
                    cartAdapter.setList(cartList);
                    binding.recyclerMycart.setVisibility(View.VISIBLE);
                    // The out-of-stock section is updated only outside edit mode. In edit mode it
                    // stays hidden, as onRightClick set it.
                    if (!editMode) {
                        if (lackList.size() > 0) {
                            lackAdapter.setList(lackList);
                            binding.tvLack.setText(lackList.size() + "件商品缺货");
                            binding.linMycartLack.setVisibility(View.VISIBLE);
                        } else {
                            binding.linMycartLack.setVisibility(View.GONE);
                        }
                    }

                    binding.linEmpty.setVisibility(View.GONE);
                    // In edit mode a fresh load starts with nothing chosen and posts event 75 with
                    // count 0, which resets the delete bar. Outside edit mode every in-stock row
                    // starts chosen and the totals are shown.
                    if (editMode) {
                        selectAllItems(false);
                        EventBusUtils.post(new RxDataEvent(75, true, 0, "", ""));
                    } else {
                        selectAllItems(true);
                    }

                } else {
                    // An empty cart restores the normal-mode title, settlement bar and pull
                    // gestures, hides the delete bar through event 75, and zeroes the totals.
                    binding.recyclerMycart.setVisibility(View.GONE);
                    binding.linMycartLack.setVisibility(View.GONE);
                    binding.linEmpty.setVisibility(View.VISIBLE);
                    binding.linGuesslike.setVisibility(View.VISIBLE);
                    binding.linMoney.setVisibility(View.VISIBLE);
                    binding.linSettlement.setVisibility(View.VISIBLE);
                    EventBusUtils.post(new RxDataEvent(75, false, 0, "", ""));
                    binding.titleBar.setLeftTitle("");
                    binding.titleBar.setTitle(getString(R.string.myCart));
                    binding.titleBar.setRightTitle(getString(R.string.administration));
                    binding.smartrefresh.setEnableLoadMore(true);
                    binding.smartrefresh.setEnableRefresh(true);
                    PsqUtils.setSpanText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.colorFA), 20, false);
                    binding.tvTotalBookCurrency.setText("+ 0.00书币");
                    binding.tvSettlementOrDelete.setText("结算");

                }
                break;
            case 31:
                // The reply ends both gestures because either one can have started this request.
                // requestPage becomes the current page only now.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                page = requestPage;
                // Rows are appended, not replaced. Refresh empties recommendList beforehand, so
                // page 1 does not pile onto older pages.
                guessLikeBean = (BookGuessLikeBean) parseResponse(response.toString(), BookGuessLikeBean.class);
                recommendList.addAll(guessLikeBean.getData());
                recommendAdapter.setList(recommendList);
                break;
            case 21:
                // Case 21 is the move-to-collection reply. It then deletes the rows listed in
                // deleteIds, which produces a case-38 reply, and posts event 74.
                deleteCartItems();
                EventBusUtils.post(new RxDataEvent(74, ""));
                break;
            case 38:
                // Case 38 is the delete reply. It clears both id strings, reloads the cart and
                // returns to normal mode. selectAllItems runs on the old rows here, and the
                // case-13 reply then selects the new ones.
                deleteIds = "";
                moveIds = "";
                loadShopCartList();
                binding.titleBar.setRightTitle(getString(R.string.administration));
                binding.linMoney.setVisibility(View.VISIBLE);
                binding.tvSettlementOrDelete.setText("结算");
                editMode = false;
                selectAllItems(false);
                binding.bottomView.lin.setVisibility(View.GONE);
                binding.linGuesslike.setVisibility(View.VISIBLE);
                binding.smartrefresh.setEnableLoadMore(true);
                binding.smartrefresh.setEnableRefresh(true);
                binding.linSettlement.setVisibility(View.VISIBLE);
                binding.bottomView.tvDelete.setText(getText(R.string.delete));
                break;
            case 11:
                // Case 11 sets each type flag by matching top_type_name against the hint106,
                // hint107 and hint108 strings. Status 0 clears a flag, status 1 sets it, and other
                // values leave it at the false it got when the row was tapped.
                choiceGoodsList = JsonUtils.Companion.parseList(response.toString(), ChoiceGoodsBean.class);
                for (int i = 0; i < choiceGoodsList.size(); i++) {
                    if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint106))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            newTagChecked = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            newTagChecked = true;
                        }
                    } else if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint107))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            commonlyTagChecked = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            commonlyTagChecked = true;
                        }
                    } else if (choiceGoodsList.get(i).getTop_type_name().equals(getString(R.string.hint108))) {
                        if (choiceGoodsList.get(i).getStock_num_status() == 0) {
                            goodTagChecked = false;
                        } else if (choiceGoodsList.get(i).getStock_num_status() == 1) {
                            goodTagChecked = true;
                        }
                    }
                }
                // The dialog takes its name and author from the first entry, so an empty spec list
                // throws IndexOutOfBoundsException here.
                showChoiceDialog(getAttachActivity(), choiceGoodsList.get(0).getBook_name(), choiceGoodsList.get(0).getAuthor_name());
                break;
            case 43:
                // Case 43 is the spec-update reply. It closes the dialog and reloads the cart to
                // show the new spec.
                choiceDialog.dismiss();
                loadShopCartList();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Toggles on its own flag, independent of per-row taps.
        if (viewId == R.id.rl_selectAll) {//全选商品
                if (selectAllChecked) {
                    selectAllChecked = false;
                    selectAllItems(false);
                } else {
                    selectAllChecked = true;
                    selectAllItems(true);
                }
        } else if (viewId == R.id.tv_settlementOrDelete) {
                // In edit mode the chosen ids are appended to deleteIds and sent straight away.
                if (editMode) {

                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).getIsChoice()) {
                            deleteIds = deleteIds + cartList.get(i).getShop_cart_id() + ",";
                        }
                    }
                    deleteCartItems();

                } else {
                    // Builds choiceIds from the chosen rows, for example "5;9;". When nothing is
                    // chosen, it shows the hint14 toast instead of opening the order screen.
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).getIsChoice()) {
                            choiceIds = choiceIds + cartList.get(i).getShop_cart_id() + ";";
                        }
                    }
                    if (TextUtils.isEmpty(choiceIds)) {
                        showCenterToast(getString(R.string.hint14));
                    } else {
                        orderBundle = new Bundle();
                        orderBundle.putString("choiceId", choiceIds);
                        // The totals are sent as raw float strings without formatting, so 33.0f
                        // becomes "33.0".
                        orderBundle.putString("totalBookCurrency", String.valueOf(totalBookCurrency));
                        orderBundle.putString("totalDiscountPrice", String.valueOf(totalDiscountPrice));
                        orderBundle.putInt("shop_num", selectedCount);
                        openActivity(SureOrderActivity.class, orderBundle);
                        // Cleared after use, so the next settlement starts from an empty string.
                        choiceIds = "";
                    }
                }

        } else if (viewId == R.id.tv_go_choice) {
                // Posts event code 2 with an empty value for other subscribers to handle.
                EventBusUtils.post(new RxDataEvent(2, ""));

        } else if (viewId == R.id.tv_delete) {//删除商品

                // The bottom delete button sends whatever ids event 75 or the row toggles stored
                // last. An empty string only shows a toast.
                if (!TextUtils.isEmpty(deleteIds)) {
                    deleteCartItems();
                } else {
                    showCenterToast(getString(R.string.hint14));
                }
        } else if (viewId == R.id.tv_moveCollection) {
                if (!TextUtils.isEmpty(moveIds)) {
                    moveToCollection(moveIds);
                } else {
                    showCenterToast(getString(R.string.hint14));
                }
        }
    }

    /**
     * 移至收藏
     */
    private void moveToCollection(String ids) {
        // The code-21 reply goes on to delete the rows in deleteIds, so callers must set deleteIds
        // before calling this.
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("ids", ids));
        list.add(new SignBean("time", currentTime));
        presenter.moveCollection(PsqUtils.getParams(list), PsqUtils.getSign(list), 21);
    }

    /**
     * 删除购物车商品项
     */
    private void deleteCartItems() {
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("ids", deleteIds));
        list.add(new SignBean("time", currentTime));
        // Request code 38 triggers the reload and mode reset in onResponse.
        presenter.deleteCartGoods(PsqUtils.getParams(list), PsqUtils.getSign(list), 38);
    }

    /**
     * 获取书籍的规格列表
     */
    private void removeBook(String bookId) {
        // Sends the book id. The code-11 reply fills choiceGoodsList and sets the type flags
        // before the dialog opens.
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("id", bookId));
        list.add(new SignBean("time", currentTime));
        presenter.fetchChoiceGoods(PsqUtils.getParams(list), PsqUtils.getSign(list), 11);
    }

    /**
     * 跳转到书籍详情页
     */
    private void navigateToBookDetail(Bundle bundle) {
        NAV.INSTANCE.openWithBundleAndTransition(getAttachContext(),
                "/home/BookDetailActicity",
                bundle,
                0,
                0
        );
    }

    private void updateTotalText() {
        // Formats to two decimals and strips any minus sign. Example: 33.0 gives "33.00", and a
        // float drift of -0.001 formats to "-0.00" and shows as "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        String space = String.valueOf(decimalFormat.format(totalDiscountPrice)).replaceAll("-", "");//保留两位小数
        String money = String.valueOf(decimalFormat.format(totalDiscountPrice)).replaceAll("-", "");//保留两位小数
        String discount = "合计：￥" + space;// 原文本
        // space and money hold the same string. The full text and the "￥" amount are passed
        // separately, and the amount is the substring handed to setSpanText for styling.
        PsqUtils.setSpanText(binding.tvTotalDiscountPrice, discount, "￥" + money, getResources().getColor(R.color.colorFA), 20, false);
        binding.tvTotalBookCurrency.setText("+ " + String.valueOf(decimalFormat.format(totalBookCurrency)).replace("-", "") + "书币");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token on each resume so later requests use the current login. The cart
        // itself is not reloaded here.
        accessToken = getAccessToken();

    }

    /**
     * Nothing is loaded here; initView starts all requests.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick(View mView) {
        // The left title reads select-all only in edit mode, where onRightClick sets it. Every
        // in-stock row is chosen, the delete label shows the copy count, and both id strings are
        // rebuilt for event 75.
        selectAllItems(true);
        selectedItemNum = 0;
        deleteIds = "";
        moveIds = "";
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getIsChoice()) {
                deleteIds = deleteIds + cartList.get(i).getShop_cart_id() + ",";
                moveIds = moveIds + cartList.get(i).getBook_id() + ",";
                selectedItemNum++;
            }
        }
        EventBusUtils.post(new RxDataEvent(75, true, selectedItemNum, deleteIds, moveIds));
    }

    @Override
    public void onRightClick(View v) {
        binding.recyclerMycart.smoothCloseMenu();
        binding.recyclerMycartLack.smoothCloseMenu();
        // The mode is chosen by comparing the right title's current text with the string
        // resources, so both titles must match those resources exactly. An empty cart shows a
        // toast instead.
        rightButtonText = binding.titleBar.getRightView().getText().toString();
        if (allCartList.size() > 0) {
            if (rightButtonText.equals(getString(R.string.administration))) {//编辑模式
                binding.ivBack.setVisibility(View.GONE);
                // Edit mode turns off refresh and load-more so pull gestures cannot reload the
                // lists while rows are being chosen for deletion.
                binding.smartrefresh.setEnableRefresh(false);
                binding.smartrefresh.setEnableLoadMore(false);
                binding.titleBar.setRightTitle(getString(R.string.cancle));
                binding.titleBar.setLeftTitle(getString(R.string.selectAll));
                binding.linMoney.setVisibility(View.GONE);
                binding.tvSettlementOrDelete.setText(getString(R.string.delete));
                editMode = true;
                // editMode is set first so that deselecting shows the delete label instead of
                // zeroed totals.
                selectAllItems(false);
                binding.titleBar.setTitle("");
                binding.linGuesslike.setVisibility(View.GONE);
                binding.linSettlement.setVisibility(View.GONE);
                if (lackList.size() > 0) {
                    binding.linMycartLack.setVisibility(View.GONE);
                }
                binding.bottomView.lin.setVisibility(View.VISIBLE);
            } else if (rightButtonText.equals(getString(R.string.cancle))) {//取消按钮
                // Cancel restores the normal layout. Because editMode is false before
                // selectAllItems(true), every in-stock row is chosen again and the totals
                // reappear.
                binding.ivBack.setVisibility(getAttachActivity() instanceof MyCartActivity ? View.VISIBLE : View.GONE);
                binding.smartrefresh.setEnableRefresh(true);
                binding.smartrefresh.setEnableLoadMore(true);
                binding.titleBar.setRightTitle(getString(R.string.administration));
                binding.titleBar.setLeftTitle("");
                binding.linMoney.setVisibility(View.VISIBLE);
                binding.tvSettlementOrDelete.setText("结算");
                editMode = false;
                selectAllItems(true);
                binding.titleBar.setTitle(getString(R.string.myCart));
                binding.linGuesslike.setVisibility(View.VISIBLE);
                binding.linSettlement.setVisibility(View.VISIBLE);
                if (lackList.size() > 0) {
                    binding.linMycartLack.setVisibility(View.VISIBLE);
                }
                binding.bottomView.lin.setVisibility(View.GONE);
            }
        } else {
            showCenterToast("暂无商品");
        }


    }

    /**
     * 弹出规格选择框
     */
    public void showChoiceDialog(Activity context, String bookName, String authorName) {
        // The dialog is shown before its window content is replaced with the inflated layout. The
        // window is then made full width, bottom-aligned and transparent behind the layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getAttachActivity());
        View alertDialogView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.choice_dialog, null);
        choiceDialog = builder.create();
        choiceDialog.show();
        choiceDialog.getWindow().setContentView(alertDialogView);
        choiceDialog.setCancelable(true);
        choiceDialog.setCanceledOnTouchOutside(true);
        choiceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        choiceDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView tvDetermine = (TextView) alertDialogView.findViewById(R.id.tv_determine);
        TextView tvName = (TextView) alertDialogView.findViewById(R.id.tv_book_name);
        TextView tvAuthor = (TextView) alertDialogView.findViewById(R.id.tv_author_name);
        TextView tvDiscountPrice = (TextView) alertDialogView.findViewById(R.id.tv_discount_price);
        TextView tvBookCurrency = (TextView) alertDialogView.findViewById(R.id.tv_book_currency);
        TextView tvPrice = (TextView) alertDialogView.findViewById(R.id.tvPrice);
        // The original price is shown struck through. The currency text is filled in but its view
        // stays hidden.
        tvPrice.setText("原价￥" + priceText);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvBookCurrency.setVisibility(View.GONE);
        TextView tvMuchDiscount = (TextView) alertDialogView.findViewById(R.id.tv_much_discount);
        ImageView imgImage = (ImageView) alertDialogView.findViewById(R.id.img_image);
        ImageView imgClose = (ImageView) alertDialogView.findViewById(R.id.img_close);
        CustomRadiusTextView tvNameNew = (CustomRadiusTextView) alertDialogView.findViewById(R.id.tv_name_new);
        CustomRadiusTextView tvNameCommonly = (CustomRadiusTextView) alertDialogView.findViewById(R.id.tv_name_commonly);
        CustomRadiusTextView tvNameGood = (CustomRadiusTextView) alertDialogView.findViewById(R.id.tv_name_good);
        tvName.setText(bookName);
        tvAuthor.setText(authorName);
        tvDiscountPrice.setText(PsqUtils.getSizeSpan("￥" + discountPriceText, 1, ("￥" + discountPriceText).length() - 2, 18));
        tvBookCurrency.setText("书币可抵扣" + bookCurrencyText + "元");
        GlideUtil.loadImage(getAttachActivity(), choiceGoodsList.get(0).getImage(), 0, true, false, 4, imgImage);

        // Finds the spec entry matching the current type, and the last match wins. If nothing
        // matches, stockNumId keeps its earlier value.
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (topTypeName.equals(choiceGoodsList.get(i).getTop_type_name())) {
                tvMuchDiscount.setText(PsqUtils.stripZeros(String.valueOf(choiceGoodsList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                stockNumId = String.valueOf(choiceGoodsList.get(i).getStock_num_id());
            }
        }
        // An available type is highlighted only if it is the current one. An unavailable type is
        // struck through and greyed. tvNameGood follows commonlyTagChecked and hint107, and
        // tvNameCommonly follows goodTagChecked and hint108.
        if (newTagChecked) {
            if (topTypeName.equals(getString(R.string.hint106))) {
                tvNameNew.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tvNameNew.setTextColor(getResources().getColor(R.color.colorFF1D));
            }


        } else {
            tvNameNew.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvNameNew.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (commonlyTagChecked) {
            if (topTypeName.equals(getString(R.string.hint107))) {
                tvNameGood.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tvNameGood.setTextColor(getResources().getColor(R.color.colorFF1D));
            }

        } else {
            tvNameGood.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvNameGood.setTextColor(getResources().getColor(R.color.color7B));
        }
        if (goodTagChecked) {
            if (topTypeName.equals(getString(R.string.hint108))) {
                tvNameCommonly.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tvNameCommonly.setTextColor(getResources().getColor(R.color.colorFF1D));
            }

        } else {
            tvNameCommonly.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvNameCommonly.setTextColor(getResources().getColor(R.color.color7B));
        }


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceDialog.dismiss();
            }
        });

        // Tapping an available type highlights it, dims the other available types, and updates
        // topTypeName, stockNumId and the discount texts. An unavailable type only shows the
        // hint73 toast.
        tvNameNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newTagChecked) {
                    if (newTagChecked) {
                        tvNameNew.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tvNameNew.setTextColor(getResources().getColor(R.color.colorFF1D));
                        topTypeName = getString(R.string.hint106);
                        refreshStockNum(topTypeName);
                        refreshTypeDiscount(topTypeName, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                    if (commonlyTagChecked) {
                        tvNameGood.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameGood.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (goodTagChecked) {
                        tvNameCommonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                } else {
                    showCenterToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern for the hint107 type, shown on tvNameGood.
        tvNameGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonlyTagChecked) {
                    if (newTagChecked) {
                        tvNameNew.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameNew.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (commonlyTagChecked) {
                        tvNameGood.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tvNameGood.setTextColor(getResources().getColor(R.color.colorFF1D));
                        topTypeName = getString(R.string.hint107);
                        refreshStockNum(topTypeName);
                        refreshTypeDiscount(topTypeName, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                    if (goodTagChecked) {
                        tvNameCommonly.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.color18D2));
                    }

                } else {
                    showCenterToast(getString(R.string.hint73));
                }
            }
        });
        // Same pattern for the hint108 type, shown on tvNameCommonly.
        tvNameCommonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodTagChecked) {
                    if (newTagChecked) {
                        tvNameNew.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameNew.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (commonlyTagChecked) {
                        tvNameGood.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                        tvNameGood.setTextColor(getResources().getColor(R.color.color18D2));
                    }
                    if (goodTagChecked) {
                        tvNameCommonly.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.colorFF1D));
                        topTypeName = getString(R.string.hint108);
                        refreshStockNum(topTypeName);
                        refreshTypeDiscount(topTypeName, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                } else {
                    showCenterToast(getString(R.string.hint73));
                }
            }
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the selected stockNumId for shopCartId. The dialog stays open until the
                // code-43 reply dismisses it.
                submitCartNumUpdate();

            }
        });
        imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previews the first spec entry's image, the same one loaded into imgImage.
                ImagePreview.getInstance()
                        .setContext(getAttachActivity())
                        .setImage(choiceGoodsList.get(0).getImage())
                        .start();
            }
        });

    }

    /**
     * Sends the captured cart row and the chosen spec id. Both fields must have been set by the
     * row tap and the dialog before this runs.
     */
    private void submitCartNumUpdate() {
        currentTime = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("shop_cart_id", shopCartId));
        list.add(new SignBean("stock_num_id", stockNumId));
        list.add(new SignBean("time", currentTime));
        // Request code 43 closes the dialog and reloads the cart in onResponse.
        presenter.updateCartGoods(PsqUtils.getParams(list), PsqUtils.getSign(list), 43);

    }

    /**
     * Looks up the stock_num_id of the given type in choiceGoodsList, and the last match wins.
     * With no match, stockNumId is left unchanged.
     */
    private void refreshStockNum(String topTypeName) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (topTypeName.equals(choiceGoodsList.get(i).getTop_type_name())) {
                stockNumId = String.valueOf(choiceGoodsList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * Rewrites the currency, discount-ratio and price texts from the entry matching the type. For
     * example, a ratio of 0.5 becomes 5.0 before stripZeros and gets the discount suffix. The
     * price span runs from index 1 to length minus 2, so "￥12.50" gives 1 and 4.
     */
    private void refreshTypeDiscount(String topTypeName, TextView textView, TextView tvMuchDiscount, TextView tvDiscountPrice) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (topTypeName.equals(choiceGoodsList.get(i).getTop_type_name())) {
                textView.setText("书币可抵扣" + choiceGoodsList.get(i).getBook_currency() + "元");
                tvMuchDiscount.setText(PsqUtils.stripZeros(String.valueOf(choiceGoodsList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                tvDiscountPrice.setText(PsqUtils.getSizeSpan("￥" + choiceGoodsList.get(i).getDiscount_price(), 1, ("￥" + choiceGoodsList.get(i).getDiscount_price()).length() - 2, 18));
            }
        }
    }

}
