/*
 * Runs the second step of a phone-number login: it shows the number passed in the "phone" extra,
 * starts a 60-second resend countdown, and enables the login button only once exactly six
 * characters are typed. Both network calls build a list of SignBean pairs that includes a
 * formatted timestamp. They pass the presenter the map form of that list, its signature and a
 * request position: 25 for a new captcha and 26 for login. Replies come back through onUpdateView,
 * keyed by the same positions. A 200 login reply saves the user profile to preferences, posts an
 * RxBus event and closes the screen.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.LoginBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码
 */
public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_login)
    PsqCustomBorderAndRadiusView tv_login;
    @BindView(R.id.edt_code)
    EditText edt_code;

    /**
     * The running countdown. A new one is created after each successful captcha request, and the
     * current one is cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Set once from the intent extras and sent as "mobile" in both signed requests.
     */
    private String phone;
    /**
     * Mirrors the edit text on every change; the login click reads the field's text directly
     * instead.
     */
    private String captcha;
    /**
     * Overwritten before every request, so each signature covers a fresh timestamp.
     */
    private String time;
    private boolean isNight;
    BaseResponse response;
    private List<SignBean> list;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry extras with a "phone" string, because getExtras() returns null
        // when there are none and this line would then throw.
        phone = getIntent().getExtras().getString("phone");
        tv_hint.setText(getString(R.string.hint30) + " " + phone);
        // CountDownTimer fires its first tick right away, so the code button is locked as soon as
        // the screen opens.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        PsqUtils.showSoftInputFromWindow(mActivity, edt_code);
        // Starts disabled because the field is empty; afterTextChanged switches it on and off from
        // then on.
        tv_login.setClickable(false);
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                captcha = s.toString();
                // Only an exact length of 6 enables login; 5 or 7 characters both leave it
                // disabled with the muted colours.
                if (s.toString().length() == 6) {

                    tv_login.setClickable(true);
                    tv_login.setTextColor(getResources().getColor(R.color.colorFF1D));
                    tv_login.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                } else {
                    tv_login.setClickable(false);
                    tv_login.setTextColor(getResources().getColor(R.color.color7B));
                    tv_login.setWithBackgroundColor(getResources().getColor(R.color.colorEC3B));
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_code:
                getCaptchaImpl();
                break;
            case R.id.tv_login:
                // Login is only clickable while the text is six characters, so this normally
                // passes a six-character code.
                getUserLoginImpl(edt_code.getText().toString());
                break;
        }
    }

    private void getUserLoginImpl(String captcha) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        list = new ArrayList<>();
        // The same list feeds both PsqUtils.map and signatureParamCode, so the sent parameters and
        // the signature describe the same pairs.
        list.add(new SignBean("mobile", phone));
        list.add(new SignBean("captcha", captcha));
        list.add(new SignBean("device_token", PsqSavePreference.getString("deviceToken")));
        list.add(new SignBean("device_type", "2"));
        list.add(new SignBean("time", time));
        // 26 is the position onUpdateView matches to route the login reply to loginSuccess.
        presenter.getUserLogin(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 26);
    }

    //获取验证码时的状态管理，文字计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Unlocks the code button so the user can ask for another captcha.
            tv_code.setText(getString(R.string.againSend));
            tv_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_code.setClickable(false);
            // Integer division drops the remainder; for example, 42500 ms left shows "(42)".
            tv_code.setText(getString(R.string.againSend) + " (" + millisUntilFinished / 1000 + ")");
        }
    }

    private void getCaptchaImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        list = new ArrayList<>();
        list.add(new SignBean("mobile", phone));
        list.add(new SignBean("time", time));
        // No countdown starts here; it restarts only when onUpdateView sees position 25, meaning
        // the server answered.
        presenter.getCaptcha(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 25);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            // The slide-out animation is applied right after finish so the screen leaves to the
            // right.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void onUpdateView(int requestPosition, Object data) {
        super.onUpdateView(requestPosition, data);
        switch (requestPosition) {
            case 25:
                // Restarts the 60-second lockout after a captcha reply, replacing the timer
                // reference.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                break;
            case 26:
                // For position 26 the payload is cast to BaseResponse, and on code 200 its data is
                // cast to LoginBean.
                response = ((BaseResponse) data);
                // Codes other than 200 and 400 fall through with no feedback.
                if (response.code == 200) {
                    loginSuccess(((LoginBean) response.data));
                } else if (response.code == 400) {
                    showToast(response.msg);
                }
                break;
        }
    }

    private void loginSuccess(LoginBean data) {
        //存入用户基本信息
        PsqSavePreference.putString("token", data.getUser_access_token());
        PsqSavePreference.putString("headimgurl", data.getHeadimgurl());
        PsqSavePreference.putInteger("gender", data.getGender());
        PsqSavePreference.putString("username", data.getUsername());
        PsqSavePreference.putInteger("user_id", data.getUser_id());
        PsqSavePreference.putString("uid", data.getUid());
        // Status is stored as a string, while gender, user_id and type are stored as integers.
        PsqSavePreference.putString("status", String.valueOf(data.getStatus()));
        PsqSavePreference.putString("mobile", data.getMobile());
        PsqSavePreference.putInteger("type", data.getType());
        // Sent only after every field is saved, so subscribers that read preferences see the new
        // user.
        RxBus.getInstance().send(new RxDataEvent(3, ""));
        finish();
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_logincode;
    }
}
