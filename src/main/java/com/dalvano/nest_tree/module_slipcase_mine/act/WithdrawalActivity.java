/*
 * Lets the user withdraw part of a balance passed in as the "money" extra, at most 200 per
 * request. While the amount is typed, a watcher holds it to the smaller of the balance and 200.
 * Confirming first asks the presenter for the bound account with tag 78. If that account is empty
 * a dialog offers binding; otherwise the amount is submitted with tag 81, whose reply closes this
 * screen and opens the success screen. The dialog reports back through onDialogButtonClick,
 * because this activity is its own listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserAlipayAccountInfoBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityWithdrawalBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面
 */
public class WithdrawalActivity extends AppActivity<ActivityWithdrawalBinding, UserInfoPresent> implements CommonViewImpl, OnDialogListener {
    private String accessToken;
    private String username;
    private String headImgUrl;
    /**
     * The balance kept as the string from the extra; it is shown as is and parsed as a double at
     * each comparison, so it must be numeric.
     */
    private String balance;
    /**
     * Set to this activity in initData and handed to the account dialog, so button presses return
     * to onDialogButtonClick.
     */
    private OnDialogListener dialogListener;
    private String requestTime;
    private Bundle bundle;

    @Override
    public boolean isTitleBarEnabled() {
        return !super.isTitleBarEnabled();
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getAppContext());
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initData() {
        accessToken = getAccessToken();
        balance = getIntent().getExtras().getString("money");
        setTitle(getString(R.string.withdrawal));
        LoginBean loginUser = getLoginUser();
        // getLoginUser must return a bean here; its head image and name fill the header.
        headImgUrl = loginUser.getHeadimgurl();
        username = loginUser.getUsername();
        binding.tvUsername.setText(username);
        GlideUtil.loadImage(getContext(), headImgUrl, 0, true, true, 0, binding.imgHeadimgurl);
        binding.tvSurplusCurrency.setText("账户可提现额：" + balance + "元");
        dialogListener = this;
        binding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone, so deleting every digit does not trigger a cap.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Above 200 the text is replaced by the cap: typing "250" gives "200" with balance
                // "500" and "150" with balance "150". Replacing the text runs this watcher again
                // on the new value, which then passes through unchanged.
                if (Double.parseDouble(s.toString()) > 200) {
                    if (Double.parseDouble(balance) > 200) {
                        binding.edtPrice.setText("200");
                    } else {
                        binding.edtPrice.setText(balance);
                    }
                } else {
                    // Only text of two or more characters reaches the leading-zero and balance
                    // checks; a single digit is kept as typed.
                    if (s.toString().length() > 1) {
                        // An entry of two or more characters that starts with '0', such as "05",
                        // is reset to "0".
                        if (s.toString().charAt(0) == '0') {
                            binding.edtPrice.setText("0");
                        }
                        // An amount within 200 but over the balance drops to the balance: with
                        // balance "150", typing "180" becomes "150".
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(balance)) {
                            if (Double.parseDouble(balance) > 200) {
                                binding.edtPrice.setText("200");
                                ToastUtils.show("最高金额200元");
                            } else {
                                binding.edtPrice.setText(balance);
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        bindClickIds(R.id.tv_withdrawalall, R.id.tv_sureWithdrawal);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_withdrawalall) {
            // Withdraw-all fills in the smaller of the balance and 200; setting the text also runs
            // the watcher, which leaves either value as it is.
            if (Double.valueOf(balance) > 200) {
                binding.edtPrice.setText("200");
            } else {
                binding.edtPrice.setText(balance);
            }

        } else if (id == R.id.tv_sureWithdrawal) {
            if (!TextUtils.isEmpty(binding.edtPrice.getText().toString())) {
                // Zero or a negative amount is refused with a toast; a positive value goes on to
                // the account check.
                if (Double.valueOf(binding.edtPrice.getText().toString()) > 0) {
                    requestWithdraw();
                } else {
                    showToast("请输入大于0的整数金额");
                }
            } else {
                showToast("请输入提现金额");
            }
        }
    }

    private void requestWithdraw() {
        //验证用户是否绑定了账户以及账户的信息
        requestTime = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("time", requestTime));
        // Tag 78 makes onResponse check the bound account before any amount is sent.
        presenter.loadUserCoupons(PsqUtils.toParamMap(list), PsqUtils.signParams(list), 78);
    }

    @Override
    public void onResponse(Object response, int type) {
        switch (type) {
            case 81:
                //提现提交成功
                finish();
                // finish is called before the success screen opens, so this form is already gone
                // from the back stack.
                openActivity(WithdrawalSuccessActivity.class, null);
                break;
            case 78:
                UserAlipayAccountInfoBean accountInfoBean = JsonUtils.Companion.parseObject(response.toString(), UserAlipayAccountInfoBean.class);
                // An empty Alipay account stops the flow at the binding dialog, and nothing is
                // withdrawn. Otherwise the amount is read from the field when this reply arrives,
                // not when confirm was tapped.
                if (TextUtils.isEmpty(accountInfoBean.getAlipay_account())) {
                    //账户信息为空，需要弹窗绑定
                    PsqUtils.showDialog(getAppContext(), getContext(), dialogListener, getString(R.string.hint109), 1, 2);
                } else {
                    //提交提现
                    submitWithdraw(binding.edtPrice.getText().toString());
                }
                break;
        }
    }

    private void submitWithdraw(String price) {
        requestTime = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("price", price));
        list.add(new SignBean("time", requestTime));
        // onResponse matches tag 81 to close this screen once the server answers.
        presenter.loadUserNotices(PsqUtils.toParamMap(list), PsqUtils.signParams(list), 81);
    }

    @Override
    public void onDialogButtonClick(int buttonType) {
        // Only button type 1 opens the binding screen; other types do nothing here.
        if (buttonType == 1) {
            //绑定账号 跳转绑定页面
            openActivity(AccountBindingActivity.class, null);
        }
    }
}
