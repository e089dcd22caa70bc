/*
 * Shows the user's profile: initView loads the stored LoginBean from KVUtils into loginInfo and
 * fills the name, id, sex and avatar rows. Event bus delivery is turned on, so when a LoginBean
 * event arrives the profile is read again from storage and the rows are redrawn. Clicking a row
 * opens the matching route, passing the current value in a Bundle.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActInfoBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * description:个人信息
 */
class InformationActivity : AppActivity<ActInfoBinding, AppPresenter<*>>() {

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * Assigned in initView before refreshInfoViews or any click reads it; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var loginInfo: LoginBean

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

    private fun refreshInfoViews() {
        mViewBinding!!.nameItem.setValueText(loginInfo.username)
        mViewBinding!!.userID.setValueText(loginInfo.user_id.toString())
        // Only gender 1 shows 男; any other value, including null, shows 女.
        mViewBinding!!.sexItem.setValueText(if (loginInfo.gender == 1) "男" else  "女")
        GlideApp.with(getContext()).load(loginInfo.headimgurl)
            .transform(MultiTransformation<Bitmap>(CenterCrop(), CircleCrop()))
            .into(mViewBinding!!.ivInfoAvatar)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_info
    }

    override fun initView() {
        loginInfo = KVUtils.get().userInfo
        mTitleBar.setTitle("个人信息")
        refreshInfoViews()
        setClickViews(
            mViewBinding!!.seettingItem, mViewBinding!!.nameItem, mViewBinding!!.sexItem,
            mViewBinding!!.ivInfoAvatar, mViewBinding!!.accountBindItem

        )
    }

    override fun onEventBus(o: Any?) {
        super.onEventBus(o)
        if (o is LoginBean) {
            // The event object serves only as a signal; the data is re-read from KVUtils, not
            // taken from the event.
            loginInfo = KVUtils.get().userInfo
            refreshInfoViews()
        }
    }

    override fun onClick(view: View?) {

        if (view == mViewBinding!!.seettingItem) {
            NAV.navigate("/mine/AddressReceivingGoodsActivity")
        } else if (view == mViewBinding!!.accountBindItem) {
            NAV.navigate("/mine/AccountSecurityActivity")
        } else if (view == mViewBinding!!.nameItem) {

            val data = Bundle()
            data.putString("username", loginInfo.username)
            NAV.navigateWithBundle("/mine/SetNickNameActivity", data)

        } else if (view == mViewBinding!!.sexItem) {
            val data = Bundle()

            // Gender must be non-null here; a null value throws before navigation.
            data.putInt("gender", loginInfo.gender!!)
            NAV.navigateWithBundle("/mine/GenderActivity", data)

        } else if (view == mViewBinding!!.ivInfoAvatar) {
            val data = Bundle()
            // The avatar URL must be non-null here; a null value throws before navigation.
            data.putString("headimgurl", loginInfo.headimgurl!!)
            NAV.navigateWithBundle("/mine/LookPhotoActivity", data)

        }
    }
}
