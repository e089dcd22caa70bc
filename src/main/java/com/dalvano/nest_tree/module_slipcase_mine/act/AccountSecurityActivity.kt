/*
 * Shows the account and security menu, which only routes onward: initView registers the remove and
 * bind items as click views, and onClick navigates to the removal or binding route for whichever
 * was tapped. No presenter is created and no data is loaded.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.dalvano.nest_tree.module_slipcase_mine.databinding.AccountSecurityBinding

/**
 * description:账户与安全
 */
@Route(path = "/mine/AccountSecurityActivity")
class AccountSecurityActivity : AppActivity<AccountSecurityBinding, AppPresenter<*>>() {

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.account_security
    }

    override fun initView() {
        mTitleBar.setTitle("账户与安全")
        setClickViews(mViewBinding!!.accountRemoveItem, mViewBinding!!.accountBindItem)
    }

    override fun onClick(view: View?) {

        // Views are compared by identity against the binding's items; a click on any other view
        // does nothing.
        if (view == mViewBinding!!.accountRemoveItem) {
            NAV.navigate("/mine/AccountRemoveActivity")
        } else if (view == mViewBinding!!.accountBindItem) {
            NAV.navigate("/mine/AccountBindingActivity")
        }
    }
}
