/*
 * Binds or unbinds the user's Alipay withdrawal account. On start it requests the current account
 * info with code 78. onUpdateView then shows either the entry form or the masked account, and sets
 * the button label to bind or unbind. That label picks the action: bind sends the account and name
 * (code 79), while unbind opens a confirm dialog whose onSure with position 1 sends the removal
 * request (code 80). Every request builds a key/value list holding the token and a fresh time,
 * then passes it to the presenter as a map plus a signature.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.UserAlipayAccountInfoBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

//绑定提现账号
public class AccountBindingActivity extends BaseActivity  implements OnDialog {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.lin_aliPayInfo)
    LinearLayout lin_aliPayInfo;
    @BindView(R.id.lin_showAliPayInfo)
    LinearLayout lin_showAliPayInfo;
    @BindView(R.id.tv_bind)
    PsqCustomBorderAndRadiusView tv_bind;
    @BindView(R.id.edt_account)
    EditText edt_account;
    @BindView(R.id.edt_username)
    EditText edt_username;
    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;
    @BindView(R.id.tv_alipay_account)
    TextView tv_alipay_account;

    /**
     * Holds the last account-info response that onUpdateView received.
     */
    private BaseResponse bs;
    /**
     * Read once in initData and reused by all three requests.
     */
    private String token;
    /**
     * Recomputed before each request, so every signature covers that request's own time.
     */
    private String time;
    /**
     * Points to this activity; it is passed to tipDialog so the dialog's confirm returns through
     * onSure.
     */
    private OnDialog onDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取token
        token = PsqSavePreference.getString("token");
        // 初始化标题
        in_tvTitle.setText(getString(R.string.accountBinding));

        onDialog = this;

        getUserAlipayAccountInfo();
    }

    @OnClick({R.id.rl_back,R.id.tv_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                //返回
                finish();
                break;
            case R.id.tv_bind:
                //确定
                if (tv_bind.getText().toString().equals(getString(R.string.bindNow))) {
                    // Both fields must be non-empty. TextUtils.isEmpty only checks for null or
                    // zero length, so text made only of spaces passes.
                    if (TextUtils.isEmpty(edt_account.getText().toString()) || TextUtils.isEmpty(edt_username.getText().toString())) {
                        showToast("请输入相关信息");
                    } else {
                        getUserAlipayAccountAddImpl(edt_account.getText().toString(), edt_username.getText().toString());
                    }
                } else if (tv_bind.getText().toString().equals(getString(R.string.unBind))) {
                    PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.hint109), 1, 2);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取用户的支付宝账户信息
     */
    private void getUserAlipayAccountInfo() {
        // The time comes from the current time using the given pattern.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        // The same list feeds both PsqUtils.map and signatureParamCode, so the signature is built
        // from exactly the pairs that are sent.
        List<SignBean> list = new ArrayList<SignBean>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));

        // 78 tags the response so that onUpdateView can route it to the account-info case.
        presenter.getUserAlipayAccountInfo(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 78);

    }

    /**
     * 添加用户的支付宝账户信息
     */
    private void getUserAlipayAccountAddImpl(String alipay_account,String alipay_name) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<SignBean>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));
        list.add(new SignBean("account", alipay_account));
        list.add(new SignBean("username", alipay_name));

        // Sends the account and name with code 79; on success onUpdateView shows a toast and
        // closes the screen.
        presenter.getUserAlipayAccountAdd(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 79);

    }

    /**
     * 移除用户的支付宝账户信息
     */
    private void getUserAlipayAccountrRmove() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");

        List<SignBean> list = new ArrayList<SignBean>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("time", time));

        // Code 80 routes the removal result to its own case in onUpdateView.
        presenter.getUserAlipayAccountrRmove(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 80);

    }

    /**
     * The base class handles the response first, then the code picks the branch: 78 updates the
     * view, and 79 and 80 both close the screen.
     */
    @Override
    public void onUpdateView(int code, Object object) {
        super.onUpdateView(code, object);
        switch (code) {
            case 78://用户的支付宝账户信息

                bs = (BaseResponse) object;
                // Assumes the response carries a UserAlipayAccountInfoBean in data; any other type
                // throws ClassCastException.
                UserAlipayAccountInfoBean data = (UserAlipayAccountInfoBean) bs.data;
                // An empty or null account counts as unbound and shows the entry form.
                if (TextUtils.isEmpty(data.getAlipay_account())) {
                    lin_aliPayInfo.setVisibility(View.VISIBLE);
                    lin_showAliPayInfo.setVisibility(View.GONE);
                    tv_bind.setText(getString(R.string.bindNow));
                } else {
                    lin_aliPayInfo.setVisibility(View.GONE);
                    lin_showAliPayInfo.setVisibility(View.VISIBLE);
                    tv_bind.setText(getString(R.string.unBind));
                    tv_alipay_account.setText(data.getAlipay_account());
                    // In names longer than two characters, every occurrence of the second
                    // character becomes '*', so "abcb" shows as "a*c*". Names of one or two
                    // characters are shown unchanged.
                    if(data.getAlipay_name().length() > 2) {
                        String replace = data.getAlipay_name().substring(1, 2);
                        tv_alipay_name.setText(data.getAlipay_name().replace(replace, "*"));
                    } else {
                        tv_alipay_name.setText(data.getAlipay_name());
                    }
                }
                break;
            case 79://添加用户的支付宝账户
                showToast("绑定成功");
                finish();
                break;
            case 80://移除用户的支付宝账户信息
                showToast("解除绑定成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSure(int position) {
        switch (position) {
            case 1:
                //解除绑定
                getUserAlipayAccountrRmove();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_accountbinding;
    }
}
