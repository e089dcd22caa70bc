/*
 * Base activity that pairs a view binding with an optional presenter and adds shared helpers for
 * the login record, toasts and starting activities. The presenter comes from createPresenter
 * during initActivity and is attached to this view; onDestroy detaches it. The login record is
 * read from and written to the KVUtils store, so every activity sees the same stored user.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;
import com.dalvano.nest_tree.widget_ui.textview.AnimationListener;
import com.dalvano.nest_tree.widget_ui.textview.HTextView;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.WhiteToastStyle;

/**
 * <p>描述：应用Activity框架的基类</p>
 * <p>定义Activity通用功能（如登录状态判断等）</p>
 */
public abstract class AppActivity<VB extends ViewBinding, P extends AppPresenter>
        extends BaseActivity<VB> implements IBaseView {

    public P presenter;

    /**
     * 通过此方法提供一个Presenter
     */
    public abstract P createPresenter();

    @Override
    public void initActivity() {

        // Created before super.initActivity, so anything that base initialization triggers can
        // already use presenter.
        presenter = createPresenter();
        // A null presenter is allowed and means no setView or detachView calls.
        if (null != presenter)
            presenter.setView(this);
        super.initActivity();
    }


    @Override
    public void onDestroy() {
        // Detached before the base teardown runs.
        if (null != presenter)
            presenter.detachView();
        super.onDestroy();
    }

    /**
     * 以下定义一些共用的方法。获取保存的AccessToken
     */
    public String getAccessToken() {
        // Returns an empty string, never null, when no user is stored; the store is read twice,
        // once to check and once to read.
        if (KVUtils.getInstance().getLoginBean()!=null)
        {
           return KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        else return "";
    }

    /**
     * 获取登陆用户信息
     * @return LoginBean
     */
    public LoginBean getLoginUser() {
        return KVUtils.getInstance().getLoginBean();
    }

    /**
     * 持久化保存用户信息
     * @param user LoginBean
     */
    public void saveLoginUser(LoginBean user){
        KVUtils.getInstance().setLoginBean(user);
    }


    /**
     * 显示吐司消息
     * @param message 消息内容
     */
    public void showToast(String message) {
        // The white style is installed only when a different one is set, so repeated toasts do not
        // rebuild it.
        if (!(ToastUtils.getStyle() instanceof WhiteToastStyle)) {
            ToastUtils.setStyle(new WhiteToastStyle());
        }
        ToastUtils.show(message);
    }

    /**
     * 显示吐司消息(居中)
     * @param message 消息内容
     */
    public void showCenterToast(String message) {
        if (!(ToastUtils.getStyle() instanceof WhiteToastStyle)) {
            ToastUtils.setStyle(new WhiteToastStyle());
        }
        // The gravity is set through the static ToastUtils and showToast never resets it, so later
        // toasts keep the centre position.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(message);
    }

    /**
     * 打开另一个Activity页面
     * @param cls Class
     */
    public void openActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);

        // A null bundle starts the activity with no extras.
        if (null != bundle) intent.putExtras(bundle);

        startActivity(intent);
    }


    /**
     * 打开另一个Activity页面，并获取返回的结果的值
     * @param cls Class
     * @param bundle Bundle
     * @param requestCode int
     */
    public void openActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (null != bundle) intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }


    /**
     * 空实现的动画监听
     */
    public class SimpleAnimationListener implements AnimationListener {

        private Context context;

        public SimpleAnimationListener(Context context) {
            this.context = context;
        }

        @Override
        public void onAnimationEnd(HTextView hTextView) {

        }
    }
}
