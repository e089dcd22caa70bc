/*
 * Gives fragments a shared setup. onCreateView inflates the subclass layout without attaching it,
 * binds views with ButterKnife, creates a Presenter with this fragment as its Iview and then calls
 * init. The root view reference is cleared both before creation and in onDestroyView, which also
 * releases the binding, so the same instance can build its view again. Presenter callbacks default
 * to no-ops, and helpers show a custom toast and launch activities with a slide animation.
 */
package com.melvetix.shuke.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvetix.shuke.R;
import com.melvetix.shuke.mvpandrequest.Iview;
import com.melvetix.shuke.mvpandrequest.Presenter;

public abstract class BaseFragment extends Fragment implements Iview {
    public Presenter presenter;

    public Context mContext;
    private View mRootView;
    private Unbinder unbinder;
    public Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initVariable();

        // getActivity() must be non-null here, which holds while the fragment is attached;
        // mContext is the application context, not the activity.
        mContext = getActivity().getApplicationContext();
        mActivity = getActivity();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this,mRootView);
        // Created after binding, so init can use both the bound views and the presenter.
        presenter = new Presenter(mContext,this);
        init(savedInstanceState);
        return mRootView;
    }

    public abstract int getLayoutResId();
    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onUpdateView(int requestIdentification, Object object) {

    }

    @Override
    public void tokenInvalid(int responseCode, String invalidMessage) {

    }

    /**
     * 显示Toast的方法
     */
    protected void showToast(String msg){
        // Shows nothing for null or empty text; otherwise shows a centered custom layout, like the
        // activity version.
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        initVariable();
    }

    /**页面间跳转*/
    protected void startActivity(Class<? extends Activity> clz, Bundle bundle){
        // The intent is built from the application context but started through the hosting
        // activity, so no new-task flag is needed and the transition below applies.
        Intent intent = new Intent(mContext,clz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        mActivity.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private void initVariable() {
        mRootView = null;
    }

}
