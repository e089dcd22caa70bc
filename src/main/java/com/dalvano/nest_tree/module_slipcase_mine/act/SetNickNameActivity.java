/*
 * Lets the user edit the nickname and save it to the server. initData takes the access token from
 * the stored login bean, opens the soft keyboard, prefills the field from the "username" extra and
 * tracks each edit in nickName. The right title button sends nickName with tag 27. When that reply
 * arrives, onResponse writes the new name into the stored login bean, posts the bean on the event
 * bus and closes the screen.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivitySetnicknameBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <p>Name:SetNickNameActivity </p>
 * <p>Description: 设置昵称</p>
 */
@Route(path = "/mine/SetNickNameActivity")
public class SetNickNameActivity extends AppActivity<ActivitySetnicknameBinding, UserInfoPresent> implements CommonViewImpl {
    private String accessToken;
    private String requestTime;
    /**
     * Holds the text to submit: the prefilled extra at first, then the field's text after each
     * edit.
     */
    private String nickName;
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
        return R.layout.activity_setnickname;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.setNickName));
        setRightTitle(getString(R.string.sure));
        LoginBean loginUser = KVUtils.getInstance().getLoginBean();
        if (loginUser != null) {
            // When no login bean is stored, accessToken stays null and the request carries that
            // value.
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        PsqUtils.showSoftInput(getAppContext(), binding.edtNickName);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            nickName = getBundle().getString("username");
            binding.edtNickName.setText(nickName);
        }
        binding.edtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nickName = s.toString();
                // The clear icon shows only while the field has text, so it hides again once the
                // last character is deleted.
                if (nickName.length() > 0) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        bindClickIds(R.id.img_delete);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_delete) {
            // Clearing runs through the watcher, which sets nickName to an empty string and hides
            // this icon.
            binding.edtNickName.setText("");
        }
    }

    @Override
    public void onRightClick(View view) {
        // nickName is not checked here, so an empty name is submitted as it is.
        submitNickName();
    }

    private void submitNickName() {
        requestTime = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", accessToken));
        list.add(new SignBean("username", nickName));
        // gender and img are sent empty alongside the name and are still part of the signed list.
        list.add(new SignBean("gender", ""));
        list.add(new SignBean("img", ""));
        list.add(new SignBean("time", requestTime));
        // Tag 27 is what onResponse matches to finish this update.
        presenter.loadUserTags(PsqUtils.toParamMap(list), PsqUtils.signParams(list), 27);
    }

    @Override
    public void onResponse(@NotNull Object response, int type) {
        switch (type) {
            case 27:
                // The reply body is not read; the stored bean takes the local nickName, so it
                // holds what was sent.
                LoginBean loginBean = KVUtils.getInstance().getLoginBean();
                loginBean.setUsername(nickName);
                KVUtils.getInstance().setLoginBean(loginBean);
                // Posting the updated bean lets event-bus subscribers pick up the new name before
                // this screen closes.
                EventBusUtils.post(loginBean);
                finish();
                break;
        }
    }
}
