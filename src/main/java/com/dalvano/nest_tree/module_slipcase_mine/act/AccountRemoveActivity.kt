/*
 * Runs account removal in two steps through UserInfoPresent: first a captcha request for the
 * logged-in mobile, then a removal request carrying the typed captcha and the access token. Each
 * request passes a request id, and onResponse branches on that id: the captcha reply starts the
 * resend countdown, and the removal reply shows a logout dialog. Each parameter map is built
 * sorted and signed with EncryptionUtil before it is sent.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act

import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.impl.CommonViewImpl
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.dalvano.nest_tree.module_slipcase_mine.databinding.AccountRemoveBinding
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent
import com.luck.picture.lib.tools.ToastUtils

/**
 * description:账号注销
 */
@Route(path = "/mine/AccountRemoveActivity")
class AccountRemoveActivity: AppActivity<AccountRemoveBinding, UserInfoPresent>(),
    CommonViewImpl {
    /**
     * Request ids echoed back in onResponse; the two values must stay distinct, or a captcha reply
     * would be handled as a removal.
     */
    private val REQCODE_COUNT_DOWN = 0x3E8
    private val REQCODE_REMOVE = 0x3E9
    override fun onResponse(response: Any, reqId: Int) {
        if (reqId == REQCODE_COUNT_DOWN) {
            // The countdown length is read from an integer resource and set before start is
            // called.
            mViewBinding!!.lyInput.btnCountdown.setTotalTime(
                ResLoaderUtils.getInteger(
                    R.integer.sms_code_countdown_time
                )
            )
            mViewBinding!!.lyInput.btnCountdown.start()
        } else if (reqId == REQCODE_REMOVE) {
            MessageDialog.Builder(getContext()).setMessage("您的账号已经注销，无法继续登录")
                .setConfirm(R.string.common_confirm).setCancel("我再想想").setTitle("下线通知").setAutoDismiss(false)
                .setCancelable(false)
                .setListener(object : MessageDialog.OnListener {
                    // Confirming clears the stored login info and the environment flag, then opens
                    // the main route with 0 and 0 passed as transition arguments.
                    override fun onConfirm(dialog: BaseDialog) {
                        KVUtils.get().removeKey("slipcase_login_info")
                        SpUtil.remove("is_environment")
                        NAV.openWithTransition(
                            getContext(),
                            "/slipcase/main/SlipcaseMainActivity",
                            0,
                            0
                        )
                    }

                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }
                }).show()
        }
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }
    override fun createPresenter(): UserInfoPresent {
        return UserInfoPresent(this)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.account_remove
    }

    override fun initView() {
        mViewBinding!!.lyInput.tvUserTel.text =
            ("验证码已发送至+86 " + getLoginUser().mobile)
        mTitleBar.setTitle("账号注销")
        // The first tap on the confirm text hides the explanation block and sends the first
        // captcha; later sends come from the countdown button.
        mViewBinding!!.tvConfirmText.setOnClickListener(View.OnClickListener {
            mViewBinding!!.lyText.visibility = View.GONE
            sendCaptcha()
        })
        mViewBinding!!.lyInput.tvConfirmRemove.setOnClickListener {
            confirmRemove()
        }
        mViewBinding!!.lyInput.btnCountdown.setOnClickListener { sendCaptcha() }
    }

    private fun confirmRemove() {
        val captcha = mViewBinding!!.lyInput.edtCode.text.toString().trim()
        // Blank or whitespace-only input is rejected with a toast before any request, since the
        // text is trimmed first.
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.s(this, "请输入验证码")
            return
        }
        // A sorted map orders its keys naturally, so the signer sees accesstoken, captcha, time in
        // that order whatever order they are written here; the one timestamp taken goes into both
        // the map and its signature.
        val ps = sortedMapOf<String, Any?>(
            "time" to DataTimeUtils.getTimestamp(),
            "captcha" to captcha,
            "accesstoken" to getAccessToken()
        )
        presenter!!.loadAccountInfo(ps, EncryptionUtil.signParamsWithTime(ps), REQCODE_REMOVE)
    }

    private fun sendCaptcha() {
        // Keys sort to mobile then time; the signing path matches confirmRemove, and
        // REQCODE_COUNT_DOWN makes the reply start the countdown.
        val ps = sortedMapOf<String, Any?>(
            "time" to DataTimeUtils.getTimestamp(),
            "mobile" to getLoginUser().mobile
        )
        presenter!!.loadPointsRecord(ps, EncryptionUtil.signParamsWithTime(ps), REQCODE_COUNT_DOWN)
    }
}
