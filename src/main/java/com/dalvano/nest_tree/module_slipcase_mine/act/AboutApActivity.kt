/*
 * Shows the app's about page: initData fills the version label from the installed version name,
 * initView sets the title and registers the privacy text as a click view, and onClick opens the
 * policy URL in the common browser route. No presenter is created, so this page makes no requests
 * of its own.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.AppUtil
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActAboutApBinding

import track.auto.view.click.event.ViewClickTracker

/**
 * description:关于app页面
 */
@Route(path = "/mine/AboutApActivity")
class AboutApActivity: AppActivity<ActAboutApBinding, AppPresenter<*>>() {

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }
    override fun isSwipeBackEnabled(): Boolean {
        // Returns the opposite of the base class setting, so swipe-back is on here exactly when
        // the base default is off.
        return !super.isSwipeBackEnabled()
    }
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.act_about_ap
    }

    override fun initData() {
        mViewBinding!!.tvApVersion.text =
            AppUtil.getVersionName(getContext())
    }

    override fun initView() {
        mTitleBar.setTitle("关于书壳")
        setClickViews(mViewBinding?.tvPrivacyTxt)
    }

    override fun onClick(view: View?) {
        // Reports every click to the tracker before the view is matched, including clicks that
        // fall through to the else branch.
        ViewClickTracker.onViewClick(this, view)
        if (view == mViewBinding?.tvPrivacyTxt) {
            val dataSide = BundleAction.EMPTY_BUNDLE
            dataSide!!.putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
            NAV.navigateWithBundle("/common/CommonBrowserActivity", dataSide)
        } else {
            println("this is no view click")

        }
    }
}
