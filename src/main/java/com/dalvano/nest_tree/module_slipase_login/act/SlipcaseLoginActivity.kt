/*
 * Runs a two-step SMS login screen. The user enters a phone number, the presenter checks the
 * account and sends a code, and then the code is submitted to log in; a preset mobile logs in
 * without a code. The presenter answers through the SlipcaseLoginViewImpl callbacks, mainly
 * onDataReceived, onCodeSent and onError. This class responds by swapping the visible input
 * container and the submit button's label. The fields loginPhone, hasPresetMobile and
 * codeRequested carry state between those callbacks.
 */
package com.dalvano.nest_tree.module_slipase_login.act

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.manager.InputTextManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_slipase_login.R
import com.dalvano.nest_tree.module_slipase_login.databinding.SlipcaseLoginBinding
import com.dalvano.nest_tree.module_slipase_login.impl.SlipcaseLoginViewImpl
import com.dalvano.nest_tree.module_slipase_login.presenter.SlipcaseLoginPresenter
import com.hjq.toast.ToastUtils
import com.xuexiang.xaop.annotation.SingleClick
import com.zhf.auxiliaryjar.NoUnderLine.I_ClickableSpan
import com.zhf.auxiliaryjar.NoUnderLine.NoUnderLineTextUtil
import com.zhf.auxiliaryjar.NoUnderLine.PairEntity

@Route(path = "/login/SlipcaseLoginActivity")
class SlipcaseLoginActivity : AppActivity<SlipcaseLoginBinding, SlipcaseLoginPresenter>(),
    I_ClickableSpan, SlipcaseLoginViewImpl {
    /**
     * Lateinit, so it must be set by showMobile, submitLoginPhone or the send-code branch of
     * onDataReceived before onCodeSent, the countdown button or the restore dialog read it.
     */
    lateinit var loginPhone: String
    /**
     * Set only by showMobile. When true the phone field is never read, and onDataReceived logs in
     * with loginPhone alone, skipping the policy check and the SMS code.
     */
    private var hasPresetMobile = false
    /**
     * Becomes true on the first onDataReceived without "0" and is never reset. After that,
     * submitLoginPhone stops calling fetchAccountInfo.
     */
    private var codeRequested = false
    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    /**
     * This and the two similar overrides below return the inverse of the AppActivity default for
     * the status bar, dark font and swipe-back.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * Runs when the policy span in tvAgreement is tapped. It passes the policy URL under the "url"
     * key to the common browser route; SingleClick suppresses repeated taps.
     */
    @SingleClick
    override fun OnSpanClick(pairEntity: PairEntity) {
        val bundle = Bundle()
        bundle.putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
        NAV.navigateWithBundle(
            "/common/CommonBrowserActivity", bundle
        )
    }

    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun createPresenter(): SlipcaseLoginPresenter {
        return SlipcaseLoginPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.slipcase_login
    }

    /**
     * Fades in the policy checkbox once data setup runs.
     */
    override fun initData() {
        val context = ContextProvider.getInstance()
        val anim = AnimationUtils.loadAnimation(context.getContext(), R.anim.fragment_fade_enter)

        mViewBinding!!.loginPolicyTxt.startAnimation(anim)
    }

    /**
     * Clears the code field, drops its focus and hides the keyboard, so the next entry starts
     * empty.
     */
    override fun onVerifyFinish() {

        mViewBinding!!.includeInputVerficationCode.loginInputVerificationCode!!.setText("")
        mViewBinding!!.includeInputVerficationCode.loginInputVerificationCode!!.clearFocus()
        hideKeyboard(
            getContentView()
        )
    }

    /**
     * A null mobile is ignored, leaving the manual phone-entry flow in place.
     */
    override fun showMobile(mobile: String?) {
        if (mobile != null) {
            hasPresetMobile = true
            loginPhone = mobile
            submitLoginPhone()
        }
    }

    override fun initView() {
        // Leaves this screen as the only activity ActivityManager still holds.
        ActivityManager.finishAllActivitiesExcept(
            SlipcaseLoginActivity::class.java
        )
        titleBar.setLineVisible(false)
        // 初始化用户同意和隐私政策内容
        val arr = arrayOf<PairEntity>(
            PairEntity(
                ResLoaderUtils.getString(R.string.policy_txt), AppGlobal.SlipcaseGlobal.TypeMarkConfig().getPolicyTextKey()
            )
        )
        // Makes the policy phrase inside the agreement text clickable, colours it nav_txt_on and
        // routes taps to OnSpanClick.
        NoUnderLineTextUtil.setClickableText(
            this,
            mViewBinding!!.tvAgreement,
            ResLoaderUtils.getString(R.string.login_policy_txt),
            ResLoaderUtils.getColor(R.color.nav_txt_on),
            *arr

        )
        // Opens the same policy page when the text outside the span is tapped.
        mViewBinding!!.tvAgreement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
            NAV.navigateWithBundle("/common/CommonBrowserActivity", bundle)
        }
        //绑定监听事件 手机号输入
        InputTextManager.with(this).addView(mViewBinding!!.includeInputPhone.loginInputPhone).setMain(
            mViewBinding!!.loginBtnSubmit
        ).build()
        // Both buttons report to onClick. The phone field was tied to the submit button through
        // InputTextManager just above.
        setClickViews(mViewBinding!!.loginBtnSubmit, mViewBinding!!.includeInputVerficationCode.loginCountdownBtn)
    }

    override fun onCodeSent() {
        // Shows "sent to +86" followed by the number in the highlight colour. The grey of the
        // prefix depends on dark mode.
        mViewBinding!!.mobile.visibility = View.VISIBLE
        SpannableStringUtils.with(mViewBinding!!.mobile).append(
            "验证码已发送至+86 "
        )
            .setForegroundColor(
                if (DarkModeUtils.isDarkMode(
                        ContextProvider.getInstance().getContext()
                    )
                ) ResLoaderUtils.getColor(
                    R.color.common_color_D2D2D2
                ) else ResLoaderUtils.getColor(
                    R.color.common_text_color
                )
            ).setFontSize(12, true)
            .append(loginPhone)
            .setForegroundColor(ResLoaderUtils.getColor(R.color.nav_txt_on))
            .setFontSize(14, true).create()
        // The typed number already lives in loginPhone, so the phone field can be emptied.
        mViewBinding!!.includeInputPhone.loginInputPhone!!.setText("")
        mViewBinding!!.includeInputPhone.loginInputPhone!!.clearFocus()
        // The label doubles as state. onClick compares it with textGetSms, so from here on the
        // 11-digit check is skipped.
        mViewBinding!!.loginBtnSubmit.text = getString(R.string.textLogin)
        mViewBinding!!.loginOperationTxt.text = "输入验证码"
        // Rebinds InputTextManager to the code field, now the input that drives the submit button.
        InputTextManager.with(this).addView(
            mViewBinding!!.includeInputVerficationCode.loginInputVerificationCode
        ).setMain(mViewBinding!!.loginBtnSubmit).build()
        mViewBinding!!.loginExplainTxt.visibility = View.GONE
        // onDataReceived checks this container's visibility to choose between logging in with the
        // code and requesting one.
        mViewBinding!!.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.visibility =
            View.VISIBLE
        mViewBinding!!.includeInputPhone.loginInputPhoneContainerLayout.visibility = View.GONE
        // The countdown length comes from an integer resource before the timer starts.
        mViewBinding!!.includeInputVerficationCode.loginCountdownBtn.totalTime =
            ResLoaderUtils.getInteger(R.integer.sms_code_countdown_time)
        mViewBinding!!.includeInputVerficationCode.loginCountdownBtn.start()
    }

    /**
     * Moves a restored account on to verification through the presenter.
     */
    override fun onDataRestored() {
        presenter!!.startVerify()
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view === mViewBinding!!.loginBtnSubmit) {
            val btnText = mViewBinding!!.loginBtnSubmit.text
            // Only in the get-code state is the number checked, and only by length. For example,
            // "1380013" has 7 characters, so it shows a toast and sends nothing; any 11 characters
            // pass.
            if (btnText == getString(R.string.textGetSms)) {
                val phone = AssignmentViewUtils.getTrimmedEditText(
                    mViewBinding!!.includeInputPhone.loginInputPhone
                )!!
                if (phone.length < 11) {
                    showToast("请输入正确的手机号")
                    return
                }
            }
            submitLoginPhone()
        } else if (view == mViewBinding!!.includeInputVerficationCode.loginCountdownBtn) {
            // Resends the code to the number stored when it was first requested.
            presenter!!.sendSmsCode(loginPhone)
        }
    }

    override fun showLoading() {}
    override fun onLoginSuccess() {}
    /**
     * Shows the message as a toast. A message containing "未注册" goes on as a normal request through
     * onDataReceived("1"). Any other error stops the countdown and clears the code field.
     */
    override fun onError(msg: String?) {
        ToastUtils.show(msg.toString())
        if (msg!!.contains("未注册")) {
            onDataReceived("1")
        } else {
            mViewBinding!!.includeInputVerficationCode.loginCountdownBtn.stop()
            mViewBinding!!.includeInputVerficationCode.loginCountdownBtn.onDetachedFromWindow()
            mViewBinding!!.includeInputVerficationCode.loginInputVerificationCode.setText("")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key code 4 is KeyEvent.KEYCODE_BACK. It posts event 2003 and closes every activity.
        // Returning false reports the key as not consumed.
        if (keyCode == 4) {
            EventBusUtils.post(
                EventMessage<Any>(2003)
            )
            ActivityManager.finishAllActivities()
        }
        return false
    }

    /**
     * The title-bar back button also posts event 2003 before the default handling.
     */
    override fun onLeftClick(v: View?) {
        EventBusUtils.post(
            EventMessage<Any>(2003)
        )
        super.onLeftClick(v)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    /**
     * Any "0" in data, such as "0" or "10", opens the restore dialog. Confirming calls restoreData
     * with loginPhone. Every other value continues the login flow.
     */
    override fun onDataReceived(data: String) {
        if (data.contains("0")) {
            MessageDialog.Builder(context)
                .setTitle("恢复账号数据")
                .setMessage("该账号已被注销，若找回数据请点击“确定”即可恢复账号数据")
                .setConfirm(R.string.common_confirm).setAutoDismiss(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog) {
                        presenter!!.restoreData(loginPhone)
                    }
                }).show()
        } else {
            // Set before the policy check, so it stays true even when that check returns early.
            codeRequested = true
            if (hasPresetMobile) {
                presenter!!.loginWithMobile(loginPhone)
            } else {
                val loginPolicyTxt = mViewBinding!!.loginPolicyTxt
                // With the checkbox unticked, nothing is sent and only a toast appears.
                if (!loginPolicyTxt.isChecked()) {
                    showToast(getString(R.string.login_service_agreement))
                    return
                }

                // A visible code container means onCodeSent has run, so the entered code is
                // submitted with loginPhone.
                if (mViewBinding!!.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.visibility == View.VISIBLE) {
                    presenter!!.loginWithSmsCode(
                        loginPhone,
                        AssignmentViewUtils.getTrimmedEditText(
                            mViewBinding!!.includeInputVerficationCode.loginInputVerificationCode
                        )!!
                    )
                    return
                }

                // Otherwise a code is requested for the typed number, and that number is kept in
                // loginPhone for onCodeSent and later resends.
                presenter!!.sendSmsCode(
                    AssignmentViewUtils.getTrimmedEditText(
                        mViewBinding!!.includeInputPhone.loginInputPhone
                    )
                )
                loginPhone = AssignmentViewUtils.getTrimmedEditText(
                    mViewBinding!!.includeInputPhone.loginInputPhone
                )!!
            }
        }
    }

    /**
     * Only the first submit, before any code has been requested, reads the phone field (unless a
     * mobile was preset) and asks the presenter for account info. After that, every submit goes straight to
     * onDataReceived("1"). The loginPhone read here must happen before fetchAccountInfo, because
     * onDataReceived later relies on it.
     */
    private fun submitLoginPhone() {
        if (codeRequested) {
            onDataReceived("1")
        } else {
            if (!hasPresetMobile) loginPhone = AssignmentViewUtils.getTrimmedEditText(
                mViewBinding!!.includeInputPhone.loginInputPhone
            )!!
            presenter!!.fetchAccountInfo(loginPhone)
        }
    }


}
