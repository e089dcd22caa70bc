/*
 * Shows a fixed confirmation screen from the activity_withdrawalsuccess layout, with no title
 * resource and no data to load. Its only action is the tv_sure button, which closes the activity.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.view.View;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityWithdrawalsuccessBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;

public class WithdrawalSuccessActivity extends AppActivity<ActivityWithdrawalsuccessBinding, UserInfoPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawalsuccess;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registers tv_sure so that taps on it reach onClick below.
        bindClickIds(R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_sure)
        {
            finish();
        }
    }

    @Override
    public UserInfoPresent createPresenter() {
        // No presenter is created, because no code in this screen calls one.
        return null;
    }
}
