/*
 * Shows the signed-in user's shopping cart in two lists, in-stock and out-of-stock, above a paged
 * grid of recommended books. The presenter fetches the data and calls back into showShopCartList,
 * showGuessLike and showChoiceGoods, which refill the lists behind the three adapters. Ticking a
 * cart row adjusts running totals of quantity, discounted price and book currency; updateTotalText
 * and the settle button show those totals, and settling passes the chosen cart ids and totals to
 * the order screen. Tapping a row's quality label asks for that book's quality options and opens a
 * bottom dialog to compare them. The lists and adapters are created in initView, so initData and
 * every callback rely on initView having run first.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppTitleFragment;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartAdapter;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartLackAdapter;
import com.dalvano.nest_tree.module_shopping_cart.adapter.MyCartRecommendAdapter;
import com.dalvano.nest_tree.module_shopping_cart.databinding.FgSlipcaseShoppingCartBinding;
import com.dalvano.nest_tree.module_shopping_cart.impl.SlipcaseShoppingCartViewImpl;
import com.dalvano.nest_tree.module_shopping_cart.presenter.SlipcaseShoppingCartPresenter;
import com.dalvano.nest_tree.module_shopping_cart.utils.UIUtils;
import com.dalvano.nest_tree.module_shopping_cart.utils.Utils;
import com.dalvano.nest_tree.module_shopping_cart.view.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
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
 * 购物车
 */
@Route(path = "/shoppingcart/SlipcaseShoppingCartFragment")
public class SlipcaseShoppingCartFragment extends AppTitleFragment<FgSlipcaseShoppingCartBinding, SlipcaseShoppingCartPresenter> implements SlipcaseShoppingCartViewImpl {
    private MyCartAdapter cartAdapter;
    private MyCartLackAdapter lackAdapter;
    private MyCartRecommendAdapter recommendAdapter;
    private List<BookGuessLikeDataBean> recommendList;
    /**
     * Backs cartAdapter and holds only entries whose stock status is 1. showShopCartList rebuilds
     * it, and every position given to the cart adapter's listeners indexes into it.
     */
    private List<ShopCartListBean> cartList;
    /**
     * Backs lackAdapter and receives only entries whose stock status is 0.
     */
    private List<ShopCartListBean> lackList;
    /**
     * Quality options from the latest showChoiceGoods response. The dialog and its helper methods
     * read it, and the first entry supplies the image.
     */
    private List<ChoiceGoodsBean> choiceGoodsList;
    private Bundle bundle;
    private String accessToken;
    private String bookIds;
    /**
     * Quality name highlighted in the dialog. It is seeded from the tapped row's top type name and
     * replaced when another available quality is tapped.
     */
    private String selectedQuality;
    /**
     * Taken from the tapped cart row before the options are requested. The dialog shows it until a
     * quality tap overwrites the price text.
     */
    private String discountPrice;
    private String bookCurrency;
    private String cartId;
    /**
     * Stock id of the option whose top type name matches selectedQuality. It keeps its previous
     * value when no option matches.
     */
    private String stockNumId;
    /**
     * Starts as null, so the first concatenation in onClick begins with "null". That text is
     * removed when the ids are put into the bundle.
     */
    private String choiceIds;
    /**
     * Sum of shop_num over the checked rows, not the number of rows. Two checked rows with
     * quantities 2 and 1 give 3.
     */
    private int selectedCount;
    /**
     * Running float sums that toggles adjust by shop_num times the row's parsed price.
     * selectAllItems recomputes them from zero.
     */
    private float totalDiscountPrice;
    private float totalBookCurrency;
    /**
     * Comma-separated cart ids. Edit-mode toggles and the swipe menus fill it.
     */
    private String cartIds = "";
    private boolean editMode = false;//是否处于编辑状态
    /**
     * Number of checked rows, recounted on each toggle while in edit mode.
     */
    private int selectedItemCount = 0;//选中项的数量
    private AlertDialog choiceDialog;
    /**
     * Whether each of the three quality grades has stock. A quality tap clears all three, and
     * showChoiceGoods sets them from the response.
     */
    private boolean newAvailable = false;
    private boolean goodAvailable = false;
    private boolean commonAvailable = false;
    /**
     * This is the recommendation page last loaded. It restarts at 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Page most recently asked for. It is copied into pageIndex only when showGuessLike receives
     * the results.
     */
    private int requestPage = 1;

    @Override
    public void initView() {
        // Makes toasts shown through ToastUtils appear centered.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        //控件的设置监听
        binding.recyclerMycart.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerMycart.setOnItemMenuClickListener(cartMenuClickListener);
        binding.recyclerMycartLack.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerMycartLack.setOnItemMenuClickListener(lackMenuClickListener);

        // Each init method creates its list and adapter. These must exist before initData or any
        // presenter callback touches them.
        initCartRecycler();
        initLackRecycler();
        initRecommendRecycler();

        // Registers the two bottom buttons so their taps reach onClick.
        setClickViews(binding.tvGoChoice, binding.tvSettlementOrDelete);
    }

    @Override
    public void initData() {
        // Recommendations load whether or not the user is signed in. The cart is requested only
        // when a non-empty token is found.
        presenter.loadGuessLike(String.valueOf(pageIndex));
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean("").getUser_access_token();
        }
        if (!TextUtils.isEmpty(accessToken)) {
            presenter.shopCartList(accessToken);
            // Zeroes the totals and resets the button labels and select-all icon before the cart
            // arrives. cartList is still empty here, so no rows change.
            selectAllItems(false);
        } else {
            binding.linEmpty.setVisibility(View.VISIBLE);
        }
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getAttachActivity()).setShowBezierWave(false));//下拉刷新组件
        binding.smartrefresh.setHeaderInsetStart(-3);
        binding.smartrefresh.setEnableFooterTranslationContent(false);
        binding.smartrefresh.setFooterHeight(30f);
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh closes any open swipe menus, leaves edit mode, reloads the cart and
                // page 1, and zeroes the displayed totals.
                pageIndex = requestPage = 1;
                binding.recyclerMycart.smoothCloseMenu();
                binding.recyclerMycartLack.smoothCloseMenu();
                editMode = false;
                pageIndex = 1;
                // Clearing first makes the page-1 response replace the grid, because showGuessLike
                // always appends.
                recommendList.clear();
                presenter.shopCartList(accessToken);
                presenter.loadGuessLike(String.valueOf(pageIndex));
                selectAllItems(false);
                binding.linMoney.setVisibility(View.VISIBLE);
                // Restores the management label on the title bar's right side.
                binding.titleBar.setRightTitle("管理");
                Utils.setStyledText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.nav_txt_on), 20, false);
                binding.tvTotalBookCurrency.setText("+ 0.00书币");
            }
        });
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                binding.recyclerMycart.smoothCloseMenu();
                binding.recyclerMycartLack.smoothCloseMenu();
                // Each load-more asks for the next page. showGuessLike appends the results to
                // recommendList instead of replacing it; pageIndex is advanced only when it arrives.
                requestPage = pageIndex + 1;
                presenter.loadGuessLike(String.valueOf(requestPage));
            }
        });
        // Shows zero totals until a selection changes them.
        Utils.setStyledText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.nav_txt_on), 20, false);
        binding.tvTotalBookCurrency.setText("+ 0.00书币");
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Inverts the base class's default for the immersion bar.
        return !super.isImmersionBarEnabled();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvGoChoice) {
            ToastUtils.show("去挑选");
        } else if (view == binding.tvSettlementOrDelete) {
            // In edit mode, this branch only appends each checked row's cart id plus a comma to
            // cartIds.
            if (editMode) {
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).getIsChoice()) {
                        cartIds += cartList.get(i).getShop_cart_id() + ",";
                    }
                }
            } else {
                // Builds a semicolon-separated list of checked cart ids. With carts 12 and 15
                // checked, the first settlement yields "null12;15;", which becomes "12;15;" after
                // the "null" is removed.
                for (int i = 0; i < cartList.size(); i++) {
                    if ((cartList.get(i).getIsChoice())) {
                        choiceIds = choiceIds + cartList.get(i).getShop_cart_id() + ";";//拼接选择的购物车id进行拼接为一个字符串给下单界面带过去
                    }
                }
                // With no checked rows, choiceIds stays null or "", so the toast is shown and no
                // navigation happens.
                if (TextUtils.isEmpty(choiceIds)) {
                    ToastUtils.show("您还没有选择商品");
                } else {
                    // Passes both totals as strings and the summed quantity as an int to the order
                    // screen.
                    bundle = new Bundle();
                    bundle.putString("choiceId", choiceIds.replace("null", ""));
                    bundle.putString("totalBookCurrency", String.valueOf(totalBookCurrency));
                    bundle.putString("totalDiscountPrice", String.valueOf(totalDiscountPrice));//单价有打折 x 数量
                    bundle.putInt("shop_num", selectedCount);//数量
                    NAV.INSTANCE.navigateWithBundle("/shoppingcart/SureOrderActivity", bundle);
                    // Resets the ids so the next settlement starts from an empty string.
                    choiceIds = "";
                }
            }
        }
    }

    /**
     * Sets up the in-stock list and registers four child views for taps. Each branch of the
     * listener reads the row at the given position in cartList.
     */
    private void initCartRecycler() {
        cartList = new ArrayList<>();
        cartAdapter = new MyCartAdapter(cartList);
        binding.recyclerMycart.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerMycart.setAdapter(cartAdapter);
        cartAdapter.addChildClickViewIds(R.id.rl, R.id.rl_choice, R.id.rl_type_name, R.id.img_book_pic);
        cartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Toggling a row moves its share of the totals. For shop_num 2, discount "12.50"
                // and currency "3", checking adds 2, 25.0 and 6.0, and unchecking subtracts the
                // same. A price string that Float.parseFloat cannot read throws
                // NumberFormatException. Only the tapped position changes.
                if (view.getId() == R.id.rl_choice) {
                    for (int i = 0; i < cartList.size(); i++) {
                        if (i == position) {
                            if (cartList.get(position).getIsChoice()) {
                                cartList.get(position).setIsChoice(false);
                                selectedCount = selectedCount - cartList.get(position).getShop_num();
                                totalDiscountPrice = totalDiscountPrice - cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getDiscount_price());
                                totalBookCurrency = totalBookCurrency - cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getBook_currency());

                            } else {
                                cartList.get(position).setIsChoice(true);
                                selectedCount = cartList.get(position).getShop_num() + selectedCount;
                                totalDiscountPrice = totalDiscountPrice + cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getDiscount_price());
                                totalBookCurrency = totalBookCurrency + cartList.get(position).getShop_num() * Float.parseFloat(cartList.get(position).getBook_currency());
                            }
                        }
                    }
                    // Re-sets the list so the adapter redraws the new check state.
                    cartAdapter.setList(cartList);

                    // The select-all icon shows selected while rows are checked and stops at the
                    // first unchecked row, which switches it to the default icon. So it ends up
                    // selected only when every row is checked.
                    for (int i = 0; i < cartList.size(); i++) {
                        if (!cartList.get(i).getIsChoice()) {
                            //未选中
                            binding.imgSelect.setBackgroundResource(R.mipmap.search_check_default);
                            break;
                        } else {
                            binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
                        }
                    }
                    // Edit mode rebuilds cartIds and bookIds from scratch from all checked rows,
                    // then counts them. The money totals on screen are not redrawn in this branch.
                    if (editMode) {//删除状态
                        selectedItemCount = 0;
                        cartIds = "";
                        bookIds = "";
                        for (int i = 0; i < cartList.size(); i++) {
                            if (cartList.get(i).getIsChoice()) {
                                cartIds += cartList.get(i).getShop_cart_id() + ",";
                                bookIds += cartList.get(i).getBook_id() + ",";
                                selectedItemCount++;
                            }
                        }
                    } else {//非管理状态
                        // The settle label carries the summed quantity. For example, 3 items give
                        // "结算(3)", and 0 items give the plain label.
                        if (selectedCount == 0) {
                            binding.tvSettlementOrDelete.setText("结算");
                        } else {
                            binding.tvSettlementOrDelete.setText("结算(" + selectedCount + ")");
                        }
                        updateTotalText();
                    }

                } else if (view.getId() == R.id.rl) {//跳转商品详情
                    // Opens the book detail screen using the row's book id.
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(cartList.get(position).getBook_id()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);

                } else if (view.getId() == R.id.rl_type_name) {//加载可选品相
                    // Only in-stock rows open the quality dialog. The row's quality, price,
                    // currency and cart id are stored first, because showChoiceDialog reads these
                    // fields when the response arrives.
                    if (cartList.get(position).getStock_status() == 1) {
                        selectedQuality = cartList.get(position).getTop_type_name();
                        discountPrice = cartList.get(position).getDiscount_price();
                        cartId = String.valueOf(cartList.get(position).getShop_cart_id());
                        bookCurrency = cartList.get(position).getBook_currency();
                        // Clears the flags so that only the new response decides which qualities
                        // are available.
                        newAvailable = false;
                        goodAvailable = false;
                        commonAvailable = false;
                        ToastUtils.show(String.valueOf(cartList.get(position).getBook_id()));
                        presenter.choiceGoods(accessToken, String.valueOf(cartList.get(position).getBook_id()));
                    }
                } else if (view.getId() == R.id.img_book_pic) {
                    // Shows the row's image in a full-screen preview.
                    ImagePreview.getInstance().setContext(getAttachActivity()).setImage(cartList.get(position).getImage()).start();
                }
            }
        });
    }

    /**
     * Sets up the out-of-stock list in the same way but with three child views. There is no
     * selection toggle and no image preview here.
     */
    private void initLackRecycler() {
        lackList = new ArrayList<>();
        lackAdapter = new MyCartLackAdapter(lackList);
        binding.recyclerMycartLack.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        binding.recyclerMycartLack.setAdapter(lackAdapter);
        lackAdapter.addChildClickViewIds(R.id.rl, R.id.rl_choice, R.id.rl_type_name);//注册条目子控件的点击
        lackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Opens the book detail screen for the out-of-stock row.
                if (view.getId() == R.id.rl) {//跳转商品详情
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(lackList.get(position).getBook_id()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);
                } else if (view.getId() == R.id.rl_type_name) {
                    if (lackList.get(position).getStock_status() == 1) {
                        cartId = String.valueOf(lackList.get(position).getShop_cart_id());
                        presenter.choiceGoods(accessToken, String.valueOf(cartList.get(position).getBook_id()));
                    }
                }
            }
        });
    }

    /**
     * Three-column grid with 10dp spacing between items.
     */
    private void initRecommendRecycler() {//为你推荐
        recommendList = new ArrayList<>();
        recommendAdapter = new MyCartRecommendAdapter(recommendList);
        binding.recyclerMycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(getAttachActivity(), 10), true));
        binding.recyclerMycartRecommend.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        binding.recyclerMycartRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Opens the book detail screen using the recommended book's id.
                if (view.getId() == R.id.lin) {
                    bundle = new Bundle();
                    bundle.putString("id", String.valueOf(recommendList.get(position).getId()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", bundle);
                }
            }
        });
    }

    @Override
    public SlipcaseShoppingCartPresenter createPresenter() {
        // The presenter receives the attached activity. Its results come back through the view
        // callbacks below.
        return new SlipcaseShoppingCartPresenter(getAttachActivity());
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void showShopCartList(List<ShopCartListBean> shopCartListBeanList) {
        // Stops the pull-to-refresh spinner once the cart response arrives.
        binding.smartrefresh.finishRefresh();
        //先全部清空
        cartList.clear();
        lackList.clear();
        // Two passes split the response by stock status: 1 goes to cartList and 0 goes to
        // lackList, each keeping the response order. Entries with any other status appear in
        // neither list.
        if (shopCartListBeanList.size() > 0) {//购物车有数据
            for (int i = 0; i < shopCartListBeanList.size(); i++) {
                if (shopCartListBeanList.get(i).getStock_status() == 1) {//有库存
                    ShopCartListBean dataBean = new ShopCartListBean(
                            shopCartListBeanList.get(i).getShop_cart_id(),
                            shopCartListBeanList.get(i).getBook_name(),
                            shopCartListBeanList.get(i).getAuthor_name(),
                            shopCartListBeanList.get(i).getImage(),
                            shopCartListBeanList.get(i).getPrice(),
                            shopCartListBeanList.get(i).getShop_num(),
                            shopCartListBeanList.get(i).getDiscount_price(),
                            shopCartListBeanList.get(i).getBook_currency(),
                            shopCartListBeanList.get(i).getBook_id(),
                            shopCartListBeanList.get(i).getIsChoice(),
                            shopCartListBeanList.get(i).getTop_type_name(),
                            shopCartListBeanList.get(i).getSon_type_name(),
                            shopCartListBeanList.get(i).getStock_num_type_id(),
                            shopCartListBeanList.get(i).getStock_status()
                    );
                    cartList.add(dataBean);
                }
            }
            for (int i = 0; i < shopCartListBeanList.size(); i++) {
                if (shopCartListBeanList.get(i).getStock_status() == 0) {//没库存
                    ShopCartListBean dataBeanLack = new ShopCartListBean(
                            shopCartListBeanList.get(i).getShop_cart_id(),
                            shopCartListBeanList.get(i).getBook_name(),
                            shopCartListBeanList.get(i).getAuthor_name(),
                            shopCartListBeanList.get(i).getImage(),
                            shopCartListBeanList.get(i).getPrice(),
                            shopCartListBeanList.get(i).getShop_num(),
                            shopCartListBeanList.get(i).getDiscount_price(),
                            shopCartListBeanList.get(i).getBook_currency(),
                            shopCartListBeanList.get(i).getBook_id(),
                            shopCartListBeanList.get(i).getIsChoice(),
                            shopCartListBeanList.get(i).getTop_type_name(),
                            shopCartListBeanList.get(i).getSon_type_name(),
                            shopCartListBeanList.get(i).getStock_num_type_id(),
                            shopCartListBeanList.get(i).getStock_status()
                    );
                    lackList.add(dataBeanLack);
                }
            }
            cartAdapter.setList(cartList);
            binding.recyclerMycart.setVisibility(View.VISIBLE);//有数据
            // The out-of-stock section is refreshed only outside edit mode; in edit mode
            // lackAdapter keeps its earlier rows. For example, 2 out-of-stock items set the label
            // to "2件商品缺货".
            if (!editMode) {
                if (lackList.size() > 0) {
                    //显示
                    lackAdapter.setList(lackList);
                    binding.tvLack.setText(lackList.size() + "件商品缺货");
                    binding.linMycartLack.setVisibility(View.VISIBLE);//缺货商品
                } else {
                    binding.linMycartLack.setVisibility(View.GONE);//缺货商品
                }
            }
            binding.linEmpty.setVisibility(View.GONE);//购物车空空如也的提示视图
        } else {//购物车没有数据，显示空空如也
            binding.recyclerMycart.setVisibility(View.GONE);//已购书籍
            binding.linMycartLack.setVisibility(View.GONE);//缺货商品
            binding.linEmpty.setVisibility(View.VISIBLE);//购物车空空如也的提示视图
            binding.linGuesslike.setVisibility(View.VISIBLE);
            binding.linMoney.setVisibility(View.VISIBLE);
            binding.linSettlement.setVisibility(View.VISIBLE);
            binding.titleBar.setLeftTitle("");
            binding.titleBar.setTitle("购物车");
            binding.titleBar.setRightTitle("管理");
            binding.smartrefresh.setEnableLoadMore(true);
            binding.smartrefresh.setEnableRefresh(true);
            Utils.setStyledText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.nav_txt_on), 20, false);
            binding.tvTotalBookCurrency.setText("+ 0.00书币");
            binding.tvSettlementOrDelete.setText("结算");
        }
    }

    /**
     * Recomputes the totals from zero rather than adjusting them. Every in-stock row takes the
     * given check state, and when checking, its quantity and quantity times each price are added.
     * Rows (2, "10.00", "1") and (1, "5.50", "0") give a count of 3, a price of 25.5 and a
     * currency total of 2.
     */
    private void selectAllItems(boolean isCheck) {//全选
        selectedCount = 0;
        totalDiscountPrice = 0;
        totalBookCurrency = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getStock_status() == 1) {
                cartList.get(i).setIsChoice(isCheck);
                if (isCheck) {
                    selectedCount = selectedCount + cartList.get(i).getShop_num();
                    totalDiscountPrice = totalDiscountPrice + cartList.get(i).getShop_num() * Float.parseFloat(cartList.get(i).getDiscount_price());
                    totalBookCurrency = totalBookCurrency + cartList.get(i).getShop_num() * Float.parseFloat(cartList.get(i).getBook_currency());
                }
            }
        }
        // Redraws the rows with their new check states.
        cartAdapter.setList(cartList);//根据条件刷新显示

        // The button label depends on the mode: delete or settle, with the count added when
        // checking. Unchecking outside edit mode also resets the money text to zero.
        if (isCheck) {
            if (editMode) {//删除模式
                binding.tvSettlementOrDelete.setText("删除" + "(" + selectedCount + ")");
            } else {
                updateTotalText();
                binding.tvSettlementOrDelete.setText("结算" + "(" + selectedCount + ")");
            }
            binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            if (editMode) {
                binding.tvSettlementOrDelete.setText("删除");
            } else {
                binding.tvSettlementOrDelete.setText("结算");
                //合计金额
                Utils.setStyledText(binding.tvTotalDiscountPrice, "合计：￥0.00", "￥0.00", getResources().getColor(R.color.nav_txt_on), 20, false);
                binding.tvTotalBookCurrency.setText("+ 0.00书币");
            }
            binding.imgSelect.setBackgroundResource(R.mipmap.search_check_default);
        }
    }

    /**
     * Sets each availability flag by matching an option's top type name against the three fixed
     * quality names. A status of 0 clears the flag, 1 sets it, and any other value leaves the flag
     * as the row tap left it. Options with other names are ignored.
     */
    @Override
    public void showChoiceGoods(List<ChoiceGoodsBean> choiceGoodsBeanList) {
        this.choiceGoodsList = choiceGoodsBeanList;
        for (int i = 0; i < choiceGoodsBeanList.size(); i++) {
            if (choiceGoodsBeanList.get(i).getTop_type_name().equals("品相全新")) {
                if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                    newAvailable = false;
                } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                    newAvailable = true;
                }
            } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals("品相良好")) {
                if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                    goodAvailable = false;
                } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                    goodAvailable = true;
                }
            } else if (choiceGoodsBeanList.get(i).getTop_type_name().equals("品相一般")) {
                if (choiceGoodsBeanList.get(i).getStock_num_status() == 0) {
                    commonAvailable = false;
                } else if (choiceGoodsBeanList.get(i).getStock_num_status() == 1) {
                    commonAvailable = true;
                }
            }
        }
        // The book name and author come from the first option, so an empty response throws
        // IndexOutOfBoundsException here.
        showChoiceDialog(getAttachActivity(), choiceGoodsBeanList.get(0).getBook_name(), choiceGoodsBeanList.get(0).getAuthor_name());
    }

    /**
     * Ends both spinners, commits the requested page and appends its items. For example, with
     * pageIndex 2, load-more asks for 3, and only this call moves pageIndex to 3. If this call
     * never comes, the next load-more asks for the same page again.
     */
    @Override
    public void showGuessLike(BookGuessLikeBean bookGuessLikeBeans) {
        binding.smartrefresh.finishLoadMore();
        binding.smartrefresh.finishRefresh();
        pageIndex = requestPage;
        recommendList.addAll(bookGuessLikeBeans.getData());
        recommendAdapter.setList(recommendList);
    }

    /**
     * Adds two right-side items of 80dp by 135dp. The favorites image comes first, at index 0, and
     * the delete image second, at index 1.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            {
                SwipeMenuItem addItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(getResources().getColor(R.color.common_text_color))
                        .setImage(R.mipmap.checklist_favorites_pic)
                        .setHeight(UIUtils.dp2px(getContext(), 135))
                        .setWidth(UIUtils.dp2px(getContext(), 80));
                rightMenu.addMenuItem(addItem);
            }
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColorResource(R.color.nav_txt_on)
                        .setImage(R.mipmap.checklist_delete_pic)
                        .setHeight(UIUtils.dp2px(getContext(), 135))
                        .setWidth(UIUtils.dp2px(getContext(), 80));
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };
    /**
     * Closes the menu, then reads which item was tapped through getPosition. Item 0 stores both
     * the book id and the cart id of the swiped row, and item 1 stores only the cart id. Nothing
     * is sent to the presenter here.
     */
    private OnItemMenuClickListener cartMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();//关闭菜单
            int direction = menuBridge.getPosition();
            switch (direction) {
                case 0:
                    bookIds = String.valueOf(cartList.get(position).getBook_id());
                    cartIds = String.valueOf(cartList.get(position).getShop_cart_id());
                    break;
                case 1:
                    cartIds = String.valueOf(cartList.get(position).getShop_cart_id());
                    break;
            }
        }
    };
    /**
     * Same handling as the cart menu, but reads the swiped row from lackList.
     */
    private OnItemMenuClickListener lackMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();//关闭菜单
            int direction = menuBridge.getPosition();
            switch (direction) {
                case 0:
                    bookIds = String.valueOf(lackList.get(position).getBook_id());
                    cartIds = String.valueOf(lackList.get(position).getShop_cart_id());
                    break;
                case 1:
                    cartIds = String.valueOf(lackList.get(position).getShop_cart_id());
                    break;
            }
        }
    };

    /**
     * For each option whose top type name matches, writes the book-currency text, the discount
     * ratio times ten with trailing zeros trimmed plus "折", and the price. The price is passed
     * with start 1 and end length minus 2, so "￥12.50" (length 6) gives 1 to 4. When several
     * options match, the last one wins; with no match, the texts are unchanged.
     */
    private void applyQualityPrices(String qualityName, TextView bookCurrencyTextView, TextView maxDiscountTextView, TextView discountPriceTextView) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (qualityName.equals(choiceGoodsList.get(i).getTop_type_name())) {
                bookCurrencyTextView.setText("书币可抵扣" + choiceGoodsList.get(i).getBook_currency() + "元");
                maxDiscountTextView.setText(Utils.trimTrailingZeros(String.valueOf(choiceGoodsList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                discountPriceTextView.setText(Utils.buildSizedText("￥" + choiceGoodsList.get(i).getDiscount_price(), 1, ("￥" + choiceGoodsList.get(i).getDiscount_price()).length() - 2, 18));
            }
        }
    }

    /**
     * Uses the same last-match rule. With no match, stockNumId keeps its previous value.
     */
    private void setStockNumId(String qualityName) {
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (qualityName.equals(choiceGoodsList.get(i).getTop_type_name())) {
                stockNumId = String.valueOf(choiceGoodsList.get(i).getStock_num_id());
            }
        }
    }

    /**
     * 只更新合计价格和书币文本
     */
    private void updateTotalText() {
        // Formats to two decimals. Removing minus signs turns a float total left just below zero,
        // such as -0.0000001 (which formats as "-0.00"), into "0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String textToSet = "合计：￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", "");
        String numberPart = "￥" + String.valueOf(df.format(totalDiscountPrice)).replaceAll("-", "");
        // The amount string ends textToSet and is also passed alone, so setStyledText can find and
        // style that part.
        Utils.setStyledText(
                binding.tvTotalDiscountPrice,
                textToSet,
                numberPart,
                getResources().getColor(R.color.nav_txt_on),
                20,
                false
        );
        binding.tvTotalBookCurrency.setText("+ " + String.valueOf(df.format(totalBookCurrency)).replace("-", "") + "书币");
    }

    /**
     * Builds the quality-picker dialog at the bottom of the screen. It reads choiceGoodsList,
     * selectedQuality, discountPrice, bookCurrency and the three availability flags, so those must
     * be set before it is called. show() comes before setContentView, so the inflated layout
     * replaces the dialog's content.
     */
    public void showChoiceDialog(final Activity mActivity, String book_name, String author_name) {
        //创建AlertDialog建造者
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        //设置Dialog布局
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.choice_dialog, null);
        /*实例化Dialog*/
        choiceDialog = mBuilder.create();
        //显示Dialog
        choiceDialog.show();
        //为Dialog设置布局的
        choiceDialog.getWindow().setContentView(mView);
        choiceDialog.setCancelable(true);//可以用“返回键”取消
        choiceDialog.setCanceledOnTouchOutside(true);//点击外部可取消
        choiceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出框的宽高
        choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景色
        choiceDialog.getWindow().setGravity(Gravity.BOTTOM);//弹出框的位置
        TextView determine = (TextView) mView.findViewById(R.id.tv_determine);
        TextView tvBookName = (TextView) mView.findViewById(R.id.tv_book_name);
        TextView tvAuthorName = (TextView) mView.findViewById(R.id.tv_author_name);
        TextView tvDiscountPrice = (TextView) mView.findViewById(R.id.tv_discount_price);
        TextView tvBookCurrency = (TextView) mView.findViewById(R.id.tv_book_currency);
        // The currency line is hidden, although its text is still set here and by
        // applyQualityPrices.
        tvBookCurrency.setVisibility(View.GONE);//隐藏书币抵扣
        TextView tvMuchDiscount = (TextView) mView.findViewById(R.id.tv_much_discount);
        ImageView imgImage = mView.findViewById(R.id.img_image);
        ImageView imgClose = mView.findViewById(R.id.img_close);
        TextView tvNameNew = (TextView) mView.findViewById(R.id.tv_name_new);
        TextView tvNameCommonly = (TextView) mView.findViewById(R.id.tv_name_commonly);
        TextView tvNameGood = (TextView) mView.findViewById(R.id.tv_name_good);
        tvBookName.setText(book_name);//赋值
        tvAuthorName.setText(author_name);//赋值
        // The first price shown is the tapped cart row's price, not one taken from the options.
        tvDiscountPrice.setText(Utils.buildSizedText("￥" + discountPrice, 1, ("￥" + discountPrice).length() - 2, 18));//赋值

        tvBookCurrency.setText("书币可抵扣" + bookCurrency + "元");//赋值
        GlideUtil.loadRoundImage(mActivity, choiceGoodsList.get(0).getImage(), imgImage, 4);//赋值
        // Fills in the discount and stock id for the current quality. If no option matches, the
        // discount text keeps its layout value and stockNumId keeps its earlier value.
        for (int i = 0; i < choiceGoodsList.size(); i++) {
            if (selectedQuality.equals(choiceGoodsList.get(i).getTop_type_name())) {
                tvMuchDiscount.setText(Utils.trimTrailingZeros(String.valueOf(choiceGoodsList.get(i).getDiscount_price_ratio() * 10.0)) + "折");
                stockNumId = String.valueOf(choiceGoodsList.get(i).getStock_num_id());
            }
        }

        // Each quality label ends up in one of three states. It is highlighted if in stock and
        // current, left in its layout style if in stock but not current, and struck through in
        // grey if out of stock.
        if (newAvailable) {//有库存
            if (selectedQuality.equals("品相全新")) {
                tvNameNew.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                tvNameNew.setTextColor(getResources().getColor(R.color.white));
            }
        } else {//无库存
            tvNameNew.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
            tvNameNew.setTextColor(getResources().getColor(R.color.color_7B7B7B));
        }
        if (goodAvailable) {//有库存
            if (selectedQuality.equals("品相良好")) {
                tvNameGood.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                tvNameGood.setTextColor(getResources().getColor(R.color.white));
            }
        } else {//无库存
            tvNameGood.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
            tvNameGood.setTextColor(getResources().getColor(R.color.color_7B7B7B));
        }
        if (commonAvailable) {//有库存
            if (selectedQuality.equals("品相一般")) {
                tvNameCommonly.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                tvNameCommonly.setTextColor(getResources().getColor(R.color.white));
            }
        } else {//无库存
            tvNameCommonly.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
            tvNameCommonly.setTextColor(getResources().getColor(R.color.color_7B7B7B));
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceDialog.dismiss();
            }
        });
        // Tapping an in-stock quality highlights it, makes it current, and refreshes the stock id
        // and prices. The other in-stock labels go back to the plain style, while out-of-stock
        // ones stay struck through. Tapping an out-of-stock quality only shows a toast.
        tvNameNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newAvailable) {
                    if (newAvailable) {
                        tvNameNew.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                        tvNameNew.setTextColor(getResources().getColor(R.color.white));
                        selectedQuality = "品相全新";
                        setStockNumId(selectedQuality);//根据选中的重置stockNumId
                        applyQualityPrices(selectedQuality, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                    if (goodAvailable) {
                        tvNameGood.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameGood.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                    if (commonAvailable) {
                        tvNameCommonly.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                } else {
                    ToastUtils.show("暂时缺货");
                }
            }
        });
        // Same switching for the good-condition label.
        tvNameGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodAvailable) {
                    if (newAvailable) {
                        tvNameNew.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameNew.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                    if (goodAvailable) {
                        tvNameGood.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                        tvNameGood.setTextColor(getResources().getColor(R.color.white));
                        selectedQuality = "品相良好";
                        setStockNumId(selectedQuality);//根据选中的重置stockNumId
                        applyQualityPrices(selectedQuality, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                    if (commonAvailable) {
                        tvNameCommonly.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                } else {
                    ToastUtils.show("暂时缺货");
                }
            }
        });
        // Same switching for the average-condition label.
        tvNameCommonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonAvailable) {
                    if (newAvailable) {
                        tvNameNew.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameNew.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                    if (goodAvailable) {
                        tvNameGood.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                        tvNameGood.setTextColor(getResources().getColor(R.color.common_text_color));
                    }
                    if (commonAvailable) {
                        tvNameCommonly.setBackgroundResource(R.drawable.tvbg_solid18_radius4dp);
                        tvNameCommonly.setTextColor(getResources().getColor(R.color.white));
                        selectedQuality = "品相一般";
                        setStockNumId(selectedQuality);//根据选中的重置stockNumId
                        applyQualityPrices(selectedQuality, tvBookCurrency, tvMuchDiscount, tvDiscountPrice);
                    }
                } else {
                    ToastUtils.show("暂时缺货");
                }
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Previews the first option's image, which is the same one the dialog loaded.
        imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview.getInstance().setContext(mActivity).setImage(choiceGoodsList.get(0).getImage()).start();
            }
        });
    }
}
