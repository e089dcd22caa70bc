/*
 * Shows the app version and links to the privacy policy. initData reads the stored night-mode flag
 * to choose the status-bar style, then fills in the title, the toolbar color and the version text.
 * Clicks reach onClick through the generated binding, and the back key closes the screen with a
 * slide animation.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.utils.Check;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.StatusBarUtil;

public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取本地夜间模式状态
        isNight = PsqSavePreference.getBoolean("isNight");

        // 初始化状态栏和状态栏字体颜色
        StatusBarUtil.setStatusBarMode(this, !isNight, R.color.colorF716);

        in_tvTitle.setText(getString(R.string.about));
        rl_toolbar.setBackgroundColor(getResources().getColor(R.color.colorF716));

        tv_version.setText(PsqUtils.getVersion(mActivity));

    }

    @OnClick({R.id.rl_back, R.id.tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv:
                // The policy screen opens only when Check.isFastClick(1000) returns true; any
                // other result drops the click.
                if (!Check.isFastClick(1000)) {
                    return;
                }
                startActivity(PrivacyPolicyActivity.class,null);
                break;
            default:
                break;

        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_aboutwe;
    }


    /**
     * The back key finishes the screen with a left-to-right slide. Returning false for every key,
     * back included, reports the key as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
        }
        return false;
    }
}
