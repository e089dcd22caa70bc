/*
 * Gives activities a shared setup. onCreate reads the night flag, sets the status bar, creates a
 * Presenter with this activity as its Iview, sets the subclass layout, binds views with
 * ButterKnife and then calls initData. Subclasses supply only the layout id and initData, and can
 * override the empty onUpdateView and tokenInvalid to handle presenter callbacks. The navigation
 * helpers build the Intent, add extras and play a right-to-left slide, and onDestroy releases the
 * ButterKnife binding.
 */
package com.melvetix.shuke.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvano.nest_tree.lib_base.app.BaseApplication;
import com.melvetix.shuke.R;
import com.melvetix.shuke.mvpandrequest.Iview;
import com.melvetix.shuke.mvpandrequest.Presenter;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.melvetix.shuke.utils.StatusBarUtil;
import com.umeng.message.PushAgent;

public abstract class BaseActivity  extends AppCompatActivity implements Iview {

    public Presenter presenter;
    private Unbinder unbinder;
    public Context mContext;
    public Activity mActivity;
    public Boolean isNight;

    public abstract int getLayoutByLayout();
    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext holds the application instance, not this activity, so anything that needs an
        // activity context must use mActivity.
        mContext = BaseApplication.Companion.getInstance();
        mActivity = this;

        // The value is stored as a Boolean and unboxed on the next line, so the preference helper
        // must return a non-null value.
        isNight = PsqSavePreference.getBoolean("isNight");

        // Passes the inverse of the night flag, so when night mode is off the call receives true.
        StatusBarUtil.setStatusBarMode(this,!isNight, R.color.colorFF1D);
        presenter = new Presenter(this,this);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(getLayoutByLayout());
        unbinder = ButterKnife.bind(this);

        // Any exception thrown by a subclass's initData is printed and swallowed, so onCreate
        // still reaches the push start and the log step.
        try{
            initData(savedInstanceState);
        }catch (Exception e){
           e.printStackTrace();
        }

        PushAgent.getInstance(mContext).onAppStart();
        Log.e("CURRENTACTIVITY","====>"+getClass().getSimpleName());
    }

    /**
     * 显示Toast的方法
     */
    public void showToast(String msg){
        if(!TextUtils.isEmpty(msg)){
            Toast toast = new Toast(this.mContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.toast,null);
            TextView tv_message = view.findViewById(R.id.tv_message);
            tv_message.setText(msg);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onUpdateView(int requestIdentification, Object object) {

    }

    @Override
    public void tokenInvalid(int responseCode, String invalidMessage) {

    }

    /**页面间跳转*/
    protected void startActivity(Class<? extends Activity> clz, Bundle bundle){
        Intent intent = new Intent(mActivity,clz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Called right after the launch so that the slide transition applies to it.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    /**页面间有返回值跳转*/
    public void startActivityForResult(Class<? extends Activity> clz, Bundle bundle, int requestCode){
        Intent intent = new Intent(mActivity,clz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**返回值*/
    protected void setResult(Class<? extends Activity> clz, Bundle bundle, int resultCode){
        // The intent names clz as its target but only serves as result data; the activity then
        // finishes.
        Intent intent = new Intent(mActivity,clz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        setResult(resultCode,intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate.
        unbinder.unbind();
    }
}
