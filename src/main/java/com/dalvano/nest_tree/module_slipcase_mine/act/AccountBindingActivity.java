/*
 * Shows, binds and unbinds the user's Alipay account. initData loads the current binding, and the
 * reply decides whether the entry form or the masked saved account is shown. Each request builds a
 * list of SignBean pairs led by the access token and a fresh timestamp, then turns that same list
 * into request params and a signature. It also passes a request code (78 load, 79 bind, 80 unbind)
 * that onResponse switches on. The bind button's text, set from the load reply, decides whether a
 * tap binds or opens a confirm dialog whose callback unbinds, and both bind and unbind close the
 * screen on success.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserAlipayAccountInfoBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityAccountbindingBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/AccountBindingActivity")
public class AccountBindingActivity extends AppActivity<ActivityAccountbindingBinding, UserInfoPresent> implements OnDialogListener, CommonViewImpl {
    /**
     * Read from the saved login in initData; it stays null if no login bean is stored, and is then
     * sent as is.
     */
    private String accessToken;
    /**
     * Reset before every request, so each signed list carries the time of that call.
     */
    private String timestamp;
    /**
     * Handed to the hint dialog so the dialog's button result comes back to onDialogButtonClick.
     */
    private OnDialogListener dialogListener;

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }

    @Override
    public boolean isTitleBarEnabled() {
        // Inverts whatever the base class returns, rather than giving a fixed value.
        return !super.isTitleBarEnabled();
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountbinding;
    }

    @Override
    public void initData() {
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        setTitle(getString(R.string.accountBinding));
        // The field is only assigned here, so initData must run before the unbind dialog can be
        // shown with a listener.
        dialogListener = this;
        loadAccountInfo();
    }

    @Override
    public void initView() {
        bindClickIds(R.id.tv_bind);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_bind) {
            // The mode comes from the button's text, which case 78 sets; a text matching neither
            // string does nothing.
            if (binding.tvBind.getText().toString().equals(getString(R.string.bindNow))) {
                // Both fields must be non-empty; otherwise a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(binding.edtAccount.getText().toString()) || TextUtils.isEmpty(binding.edtUsername.getText().toString())) {
                    ToastUtils.s(getContext(), "请输入相关信息");
                } else {
                    bindAlipayAccount(binding.edtAccount.getText().toString(), binding.edtUsername.getText().toString());
                }
            } else if (binding.tvBind.getText().toString().equals(getString(R.string.unBind))) {
                // Unbinding is not sent here; it waits for the dialog to report result 1 to
                // onDialogButtonClick.
                PsqUtils.showHintDialog(getActivity(), getContext(), dialogListener, getString(R.string.hint109), 1, 2);
            }
        }
    }

    /**
     * 加载用户绑定的账户信息
     */
    private void loadAccountInfo() {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", timestamp));
        // Params and sign are built from the same list, so they cover the same pairs in the same
        // order; 78 comes back to onResponse to pick the handler.
        presenter.getAlipayAccountInfo(PsqUtils.getRequestParams(list), PsqUtils.getSign(list), 78);
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipayAccount(String account, String userName) {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", timestamp));
        list.add(new SignBean("account", account));
        list.add(new SignBean("username", userName));
        // Code 79 routes the reply to the bind-success case.
        presenter.bindAlipayAccount(PsqUtils.getRequestParams(list), PsqUtils.getSign(list), 79);
    }

    /**
     * 解除绑定
     */
    private void unbindAlipayAccount() {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<SignBean>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", timestamp));
        // Code 80 routes the reply to the unbind-success case.
        presenter.unbindAlipayAccount(PsqUtils.getRequestParams(list), PsqUtils.getSign(list), 80);
    }

    @Override
    public void onResponse(Object msg, final int res) {
        switch (res) {
            case 78://获取支付宝绑定信息
                UserAlipayAccountInfoBean userAlipayAccountInfoBean = JsonUtils.Companion.fromJson(msg.toString(), UserAlipayAccountInfoBean.class);
                // An empty account means not bound: the form shows and the button gets the
                // bind-now text that onClick checks later.
                if (TextUtils.isEmpty(userAlipayAccountInfoBean.getAlipay_account())) {
                    //未绑定
                    binding.linAliPayInfo.setVisibility(View.VISIBLE);
                    binding.linShowAliPayInfo.setVisibility(View.GONE);
                    binding.tvBind.setText(getString(R.string.bindNow));
                } else {
                    //绑定
                    binding.linAliPayInfo.setVisibility(View.GONE);
                    binding.linShowAliPayInfo.setVisibility(View.VISIBLE);
                    binding.tvBind.setText(getString(R.string.unBind));
                    binding.tvAlipayAccount.setText(userAlipayAccountInfoBean.getAlipay_account());
                    if (userAlipayAccountInfoBean.getAlipay_name().length() > 2) {
                        // Masks the second character, but replace swaps every occurrence of it, so
                        // "ABCB" becomes "A*C*"; names of one or two characters are shown
                        // unmasked.
                        String replace = userAlipayAccountInfoBean.getAlipay_name().substring(1, 2);
                        binding.tvAlipayName.setText(userAlipayAccountInfoBean.getAlipay_name().replace(replace, "*"));
                    } else {
                        binding.tvAlipayName.setText(userAlipayAccountInfoBean.getAlipay_name());
                    }
                }
                break;
            case 79://绑定成功
                ToastUtils.s(getContext(), "绑定成功");
                // Closing right after success means the new state is only seen when the screen
                // opens again and reloads.
                finish();
                break;
            case 80:
                ToastUtils.s(getContext(), "解除绑定成功");
                finish();
                break;
        }
    }

    @Override
    public void onDialogButtonClick(final int res) {
        // Only result 1 unbinds; any other value leaves the binding alone.
        if (res == 1) {
            unbindAlipayAccount();
        }
    }
}
