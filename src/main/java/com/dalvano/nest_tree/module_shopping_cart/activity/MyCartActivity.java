package com.dalvano.nest_tree.module_shopping_cart.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.databinding.ActivityMyCartBinding;
import com.dalvano.nest_tree.module_shopping_cart.fg.MyCartFragment;

/**
 * Host of the cart page outside the main tabs: it shows MyCartFragment, which then shows its
 * back arrow.
 */
@Route(path = "/shoppingcart/MyCartActivity")
public class MyCartActivity extends AppActivity<ActivityMyCartBinding, AppPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cart;
    }

    /** The page has no title bar of the shell: the cart fragment carries its own. */
    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public AppPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, new MyCartFragment())
                .commitNow();
    }

    @Override
    public void initData() {
    }
}
