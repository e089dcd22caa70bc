/*
 * Base fragment with the same optional presenter pattern as the activity base, plus helpers for
 * the access token and for starting activities. The presenter is created in initFragment and
 * detached in onDestroy.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * <p>描述：appFragment框架类</p>
 * <p>定义Fragment通用功能（如登录状态判断等）</p>
 */
public abstract class AppFragment<VB extends ViewBinding , P extends AppPresenter > extends BaseFragment<VB> implements IBaseView{

    public P presenter;

    /**
     * 通过此方法提供一个Presenter
     */
    public abstract P createPresenter();

    @Override
    public void initFragment() {
        // The null guard means a second initFragment call, such as after the view is rebuilt,
        // keeps the existing presenter instead of creating another.
        if (null==presenter) {
            presenter = createPresenter();
            if (null != presenter)
                presenter.setView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter!=null)
            presenter.detachView();
        super.onDestroy();
    }


    /**
     * 以下定义一些共用的方法。获取保存的AccessToken
     */
    public String getAccessToken() {
        // Empty string when no user is stored.
        if (KVUtils.getInstance().getLoginBean()!=null)
        {
            return KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        else return "";
    }

    /**
     * 打开另一个Activity页面
     * @param cls Class
     */
    public void openActivity(Class<? extends Activity> cls, Bundle bundle) {
        // Returns early when the fragment is not attached; the host activity starts the intent,
        // not the fragment.
        if (getAttachActivity() == null) return;
        Intent intent = new Intent(getContext(), cls);
        if (null != bundle) intent.putExtras(bundle);
        if(getAttachActivity()!=null)
            getAttachActivity().startActivity(intent);
    }

}
