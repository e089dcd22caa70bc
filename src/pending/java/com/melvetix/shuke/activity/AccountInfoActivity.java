/*
 * Shows the stored name, uid, gender and avatar, and opens sub-screens for the nickname, gender,
 * shipping address, withdrawal account and avatar. The values are read from preferences in
 * onResume, not initData, so anything changed while a sub-screen was open shows on return. The
 * nickname and gender screens receive, in a Bundle, the values that onResume last loaded.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqSavePreference;

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.img_headimgurl)
    ImageView img_headimgurl;

    private String headimgurl;
    private String uid;
    private String username;
    /**
     * 1 shows the boy string and 2 shows the girl string; any other value leaves the label
     * untouched.
     */
    private int gender;
    /**
     * A new Bundle is built on each click that passes data, so no extras carry over between
     * launches.
     */
    private Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
        //标题栏
        rl_back.setVisibility(View.VISIBLE);
        in_tvTitle.setText(getString(R.string.accountInfo));

    }

    @OnClick({R.id.rl_nickName, R.id.rl_gender, R.id.rl_addressReceivingGoods, R.id.rl_accountBinding,
            R.id.rl_back, R.id.rl_lookPhoto})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                //返回
                finish();
                break;
            case R.id.rl_nickName:
                //昵称
                bundle = new Bundle();
                bundle.putString("username", username);
                startActivity(SetNickNameActivity.class, bundle);
                break;
            case R.id.rl_gender:
                //性别
                bundle = new Bundle();
                bundle.putInt("gender", gender);
                startActivity(GenderActicity.class, bundle);
                break;
            case R.id.rl_addressReceivingGoods:
                //收货地址
                startActivity(AddressReceivingGoodsActivity.class, null);
                break;
            case R.id.rl_accountBinding:
                //绑定提现账号
                startActivity(AccountBindingActivity.class, null);
                break;
            case R.id.rl_lookPhoto:
                //查看头像
                startActivity(LookPhotoActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_accountinfo;
    }

    @Override
    protected void onResume() {
        // onResume runs on first display and again after each sub-screen closes, so the fields
        // always reflect the current preferences.
        super.onResume();
        username = PsqSavePreference.getString("username");
        uid = PsqSavePreference.getString("uid");
        gender = PsqSavePreference.getInteger("gender");
        headimgurl = PsqSavePreference.getString("headimgurl");

        tv_username.setText(username);
        tv_uid.setText(uid);
        // For any gender other than 1 or 2, tv_gender keeps whatever text it already had.
        if (gender == 1) {
            tv_gender.setText(getString(R.string.boy));
        } else if (gender == 2) {
            tv_gender.setText(getString(R.string.girl));
        }

        GlideUtil.loadImgCircularOrRoundedCorners(mContext, headimgurl, 0, true, true, 0, img_headimgurl);
    }
}
