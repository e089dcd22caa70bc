/*
 * Lets the user choose a gender, 1 for the boy row and 2 for the girl row, starting from the
 * "gender" int in the launch bundle, and submits it when the right-title button is tapped. The
 * submit sends a signed, time-stamped request through the presenter with request code 27. When
 * onResponse gets that code, it writes the new gender into the stored LoginBean, posts the bean
 * through EventBusUtils and closes the screen.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityGenderBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:设置性别
 */
@Route(path = "/mine/GenderActivity")
public class GenderActivity extends AppActivity<ActivityGenderBinding, UserInfoPresent>
        implements CommonViewImpl {

    /**
     * Set only when a LoginBean is stored; otherwise it stays null and is sent as null.
     */
    private String accessToken;
    private String timestamp;
    /**
     * 1 or 2 after any row tap; before a tap it holds whatever the bundle gave.
     */
    private int gender;

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }


    @Override
    public boolean isSwipeBackDisabled() {
        return !super.isSwipeBackDisabled();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gender;
    }

    @Override
    public void initData() {
        if (KVUtils.getInstance().getLoginBean()!=null){
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        setRightTitle(getString(R.string.sure));
        setTitle(getString(R.string.setSex));
        gender = getBundle().getInt("gender");
        // A value other than 1 or 2 leaves both ticks as the layout sets them.
        if (gender == 1) {
            mViewBinding.imgTickBoy.setVisibility(View.VISIBLE);
            mViewBinding.imgTickGirl.setVisibility(View.GONE);
        } else if (gender == 2) {
            mViewBinding.imgTickBoy.setVisibility(View.GONE);
            mViewBinding.imgTickGirl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        bindClickIds(R.id.rl_boy,R.id.rl_girl);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_boy) {
            gender = 1;
            mViewBinding.imgTickBoy.setVisibility(View.VISIBLE);
            mViewBinding.imgTickGirl.setVisibility(View.GONE);
        } else if (id == R.id.rl_girl) {
            gender = 2;
            mViewBinding.imgTickBoy.setVisibility(View.GONE);
            mViewBinding.imgTickGirl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(View view) {
        // Submits the current gender even when the user has not changed it.
        submitGender();
    }

    @Override
    public void onResponse(Object result, int requestCode) {
        switch (requestCode) {
            case 27:
                // The stored bean is updated only after the server replies with code 27. The
                // updated bean is then posted through EventBusUtils to its subscribers.
                LoginBean bean = KVUtils.getInstance().getLoginBean();
                bean.setGender(gender);
                KVUtils.getInstance().setLoginBean(bean);
                EventBusUtils.post(bean);
                //关闭界面
                finish();
                break;
        }
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * 提交性别
     */
    private void submitGender() {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> genderBean = new ArrayList<>();
        genderBean.add(new SignBean("accesstoken", accessToken));
        // Only gender carries a value; username and img are sent as empty strings.
        genderBean.add(new SignBean("username", ""));
        genderBean.add(new SignBean("gender", String.valueOf(gender)));
        genderBean.add(new SignBean("img", ""));
        genderBean.add(new SignBean("time", timestamp));
        presenter.loadUserTags(PsqUtils.toJson(genderBean),
                PsqUtils.getSign(genderBean), 27);
    }
}
