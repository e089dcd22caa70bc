/*
 * Base for fragments whose layout comes from a ViewBinding class named by the subclass's type
 * argument. onCreateView inflates that binding by reflection, onViewCreated runs the init hooks,
 * and the first onResume after each view creation loads data. Loading, empty, error and content
 * states are drawn by a LoadSir service registered lazily on the root view, and every retry from
 * those screens goes through retry() to loadData() to initData(). Key events pass down through
 * resumed child BaseFragments before this fragment's own handlers. Bundle, handler, keyboard,
 * click and resource helpers delegate to the library's default implementations, with this fragment
 * as the target.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import lib.base.action.support.defaults.ActivityActionDefaults;
import lib.base.action.support.defaults.BundleActionDefaults;
import lib.base.action.support.defaults.ClickActionDefaults;
import lib.base.action.support.defaults.HandlerActionDefaults;
import lib.base.action.support.defaults.KeyboardActionDefaults;
import lib.base.action.support.defaults.ResourcesActionDefaults;

import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.HandlerAction;
import com.dalvano.nest_tree.lib_base.action.KeyboardAction;
import com.dalvano.nest_tree.lib_base.action.ResourcesAction;
import com.dalvano.nest_tree.lib_base.impl.INetView;
import com.dalvano.nest_tree.lib_base.status.EmptyStatus;
import com.dalvano.nest_tree.lib_base.status.LoadingStatus;
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

//基类Fragment,所有的Fragment都需要继承它
public abstract class BaseFragment<VB extends ViewBinding>
        extends Fragment
        implements ActivityAction,
        ResourcesAction, HandlerAction, ClickAction, BundleAction, KeyboardAction, INetView {

    /**
     * Set in onAttach by casting the context and cleared in onDetach, so it is null outside that
     * window.
     */
    private BaseActivity activity;//宿主Activity
    /**
     * Set in onCreateView and cleared in onDestroyView, so findViewById and getView only work
     * between those two calls.
     */
    private View rootView;
    /**
     * Tells whether data has been loaded for the current view. It is reset to false in
     * onCreateView and onDestroy so that the next onResume loads again.
     */
    private boolean loaded;
    public VB binding;
    /** The page binding under the name subclasses use; the same object as binding. */
    public VB mBaseBinding;
    /**
     * Created by whichever state method is called first and reused after that. It is cleared in
     * onDestroyView so a recreated view gets a fresh registration on its new root.
     */
    private LoadService loadService;

    @Override
    public void hideLoading() {
        // Each state method passes a different register callback, but every one of them calls
        // retry(). Which method registers first therefore doesn't change what a tap on a status
        // screen does.
        if (loadService == null) {
            // 注册 LoadSir
            loadService = LoadSir.getDefault().register(rootView, this::onSuccessRetry);
        }
        //展示成功
        loadService.showSuccess();
    }

    @Override
    public void showError() {
        if (loadService == null) {
            // 注册 LoadSir
            loadService = LoadSir.getDefault().register(rootView, this::onLoadingRetry);
        }
        //展示无网络状态
        loadService.showCallback(NoneNetStatus.class);
    }

    private void onLoadingRetry(View view) {
        retry();
    }

    /**
     * Every status-screen retry ends here. It reruns loadData, which by default only calls
     * initData.
     */
    @Override
    public void retry() {
        loadData();
    }

    private void onEmptyRetry(View view) {
        retry();
    }

    @Override
    public void showEmpty() {
        if (loadService == null) {
            // 注册 LoadSir
            loadService = LoadSir.getDefault().register(rootView, this::onEmptyRetry);
        }
        loadService.showCallback(EmptyStatus.class);
    }

    @Override
    public void showLoading(View v) {
        // The view argument is not read: LoadSir always covers rootView, so showLoading() and
        // showLoading(v) look the same.
        if (loadService == null) {
            // 注册 LoadSir
            loadService = LoadSir.getDefault().register(rootView, this::onShowLoadingRetry);
        }
        loadService.showCallback(LoadingStatus.class);
    }

    private void onShowLoadingRetry(View view) {
        retry();
    }

    /** Loading state without a view to cover: the whole fragment shows it. */
    public void showLoading() {
        showLoading(null);
    }

    /** Ends a list's first-page load: the content shows again. */
    public void finishRefresh() {
        showContent();
    }

    @Override
    public void showContent() {
        if (loadService == null) {
            // 注册 LoadSir
            loadService = LoadSir.getDefault().register(rootView, this::onSuccessRetry);
        }
        //展示成功
        loadService.showSuccess();
    }

    private void onSuccessRetry(View view) {
        retry();
    }

    public boolean isLoaded() {
        return loaded;
    }


    /**
     * 初始化 View 控件，
     *
     * @param inflater           LayoutInflater对象。
     * @param container          父级容器。
     * @param savedInstanceState 之前保存的数据。
     * @return 返回 inflate 到的 View 实例。
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String tag = "====>" + this.getClass().getSimpleName();
        // Resetting here makes the first onResume after each view creation call loadData again,
        // including when the view is rebuilt after a return from the back stack.
        loaded = false;
        Type superclass = getClass().getGenericSuperclass();
        // Reads the first type argument of the runtime class's direct generic superclass. For
        // example, a class declared as extends BaseFragment<HomeBinding> yields HomeBinding.class.
        // If that superclass is not parameterized, this cast throws ClassCastException.
        Class<VB> type = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup,
            // boolean). getDeclaredMethod finds it only when it is declared on that class itself.
            Method inflate = type.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The receiver is null because the method is static. False keeps the binding from
            // attaching itself, so the fragment manager adds the returned view to the container.
            // Both fields hold the same instance.
            binding = mBaseBinding = (VB) inflate.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure binding stays null, so the return below throws NullPointerException.
            e.printStackTrace();
        }
        return rootView = binding.getRoot();
    }


    /**
     * View创建好，初始化View控件
     *
     * @param view               LayoutInflater inflater 被返回的
     * @param savedInstanceState 之前保存的
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check comes first because EventBus throws when the same subscriber
        // registers twice, and this method runs again each time the view is recreated.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These hooks run in this order on every view creation. Data loading does not start here;
        // it starts in onResume.
        initFragment();
        initView();
        initListener();
    }

    /** Runs before initView; AppFragment creates its presenter here. */
    public void initFragment() {
    }

    public void initData() {
    }

    public BaseActivity getAttachActivity() {
        return activity;
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getAttachContext() {
        return getContext();
    }

    /**
     * Main-thread subscriber for subclasses to override. It only receives posts while this
     * fragment is registered, which requires isEventBusEnabled to return true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
    }

    /**
     * Subclasses return true to be registered in onViewCreated and unregistered in onDestroy.
     */
    public boolean isEventBusEnabled() {
        return false;
    }


    /**
     * 初始化 View 控件
     */
    public abstract void initView();

    public void initListener() {
    }

    /**
     * 在 {@link #initView()} 执行后执行。
     */
    public void loadData() {
        // Reached from the first onResume after a view creation and from every status-screen
        // retry.
        initData();
    }

    /**
     * 是否启用懒加载
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    public void onResumeLazyLoad() {
        // Both lazy hooks call lazyLoad whenever it is enabled, so with lazy loading on, lazyLoad
        // runs on every resume.
        if (this.isLazyLoadEnabled()) {
            this.lazyLoad();
        }
    }

    /**
     * firstTime is not read. It is true on the first resume after a view creation and false
     * otherwise.
     */
    public void onStartLazyLoad(boolean firstTime) {
        if (this.isLazyLoadEnabled()) {
            this.lazyLoad();
        }
    }

    public void lazyLoad() {
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Resumed child BaseFragments get the event first, depth first. The first one that returns
        // true consumes it, and this fragment's own handlers are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment1 : fragments) {
            if (fragment1 instanceof BaseFragment && fragment1.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (((BaseFragment<?>) fragment1).dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }
        // Only down and up actions reach the hooks. Any other action, such as ACTION_MULTIPLE,
        // returns false.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only this fragment's root view. After onDestroyView, rootView is null and this
        // call throws NullPointerException.
        return rootView.findViewById(id);
    }

    @Override
    @NonNull
    public View getView() {
        // Returns rootView directly, so the result is null before onCreateView and after
        // onDestroyView.
        return rootView;
    }

    @Override
    public Bundle getBundle() {
        // The Bundle getters below read through this method, which returns the fragment's
        // arguments.
        return getArguments();
    }


    /**
     * Fragment 与 Activity 建立关联
     *
     * @param savedInstanceState 之前保存的
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 绑定 Activity。
     *
     * @param context 与之绑定的 Activity。
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (BaseActivity) context;
    }

    /**
     * 在页面被销毁后，解除 Activity 绑定。
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume after onCreateView sees loaded as false and sets it to true.
        // It then calls loadData (which calls initData) and onStartLazyLoad(true). Later resumes
        // skip loadData.
        if (!loaded) {
            loaded = true;
            loadData();
            this.onStartLazyLoad(true);
            return;
        }
        ComponentActivity componentActivity = this.activity;
        // If the host is only STARTED when this fragment resumes, onResumeLazyLoad runs; otherwise
        // onStartLazyLoad(false) runs. Both call lazyLoad when it is enabled.
        if (componentActivity != null && componentActivity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            this.onResumeLazyLoad();
        } else {
            this.onStartLazyLoad(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view. The next show call re-registers LoadSir on
        // the new rootView.
        rootView = null;
        binding = null;
        mBaseBinding = null;
        loadService = null;
    }


    /**
     * 销毁时释放绑定并移除回调。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBaseBinding was already cleared in onDestroyView, so only loaded and binding are reset
        // here.
        this.loaded = false;
        this.binding = null;
        // 移除消息对象
        this.removeAllCallbacks();
        // Uses the same condition that decided registration in onViewCreated.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 获取 BaseActivity 对象。
     *
     * @return BaseActivity 对象。
     */
    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * 关闭 Activity
     */
    public void finishActivity() {
        Activity activity = this.activity;
        // Does nothing when the host is absent, already finishing or destroyed, so repeated calls
        // are harmless.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.activity.finish();
        }
    }

    /**
     * Activity 方式跳转页面
     *
     * @param intent 指定要跳转到的页面
     * @param bundle Bundle 数据
     * @param call   OnActivityCallback 数据
     */
    public void startActivityWithOptions(Intent intent, Bundle bundle, BaseActivity.OnActivityCallback call) {
        // Delegates to the host. getBaseActivity returns null outside onAttach to onDetach, and
        // calling this then throws NullPointerException.
        getBaseActivity().startActivityWithOptions(intent, bundle, call);
    }

    public void startActivityWithCallback(Intent intent, BaseActivity.OnActivityCallback callback) {
        // Takes the same path as startActivityWithOptions, with no options bundle.
        getBaseActivity().startActivityWithOptions(intent, null, callback);
    }

    public void startActivityClassWithCallback(Class<? extends Activity> clazz, BaseActivity.OnActivityCallback callback) {
        getBaseActivity().startClassActivityWithCallback(clazz, callback);
    }

    @Override
    public void startActivityClass(Class<? extends Activity> clazz) {
        // The default implementation receives this fragment as the ActivityAction and uses its
        // getContext and startActivity.
        ActivityActionDefaults.startActivityClass(this, clazz);
    }

    @Override
    public long getLongOrDefault(String key, int defValue) {
        // Each Bundle getter hands this fragment to the default implementation, which reads
        // through getBundle. Default values are ints even for long, double and float results.
        return BundleActionDefaults.getLongOrDefault(this, key, defValue);
    }

    @Override
    public double getDoubleOrDefault(String key, int defValue) {
        return BundleActionDefaults.getDoubleOrDefault(this, key, defValue);
    }

    @Override
    public double getDouble(String key) {
        return BundleActionDefaults.getDouble(this, key);
    }

    @Override
    public float getFloatOrDefault(String key, int defValue) {
        return BundleActionDefaults.getFloatOrDefault(this, key, defValue);
    }

    @Override
    public ArrayList<Integer> getIntegerArrayList(String key) {
        return BundleActionDefaults.getIntegerArrayList(this, key);
    }

    @Override
    public Serializable getSerializable(String key) {
        return BundleActionDefaults.getSerializable(this, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return BundleActionDefaults.getBoolean(this, key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return BundleActionDefaults.getInt(this, key, defValue);
    }

    @Override
    public boolean hasKey(String key) {
        return BundleActionDefaults.hasKey(this, key);
    }

    @Override
    public ArrayList<String> getStringArrayList(String key) {
        return BundleActionDefaults.getStringArrayList(this, key);
    }

    @Override
    public long getLong(String key) {
        return BundleActionDefaults.getLong(this, key);
    }

    @Override
    public int getIntValue(String key) {
        return BundleActionDefaults.getIntValue(this, key);
    }

    @Override
    public Parcelable getParcelable(String key) {
        return BundleActionDefaults.getParcelable(this, key);
    }

    @Override
    public float getFloat(String key) {
        return BundleActionDefaults.getFloat(this, key);
    }

    @Override
    public String getString(String key) {
        return BundleActionDefaults.getString(this, key);
    }

    @Override
    public void removeAllCallbacks() {
        // onDestroy calls this, through the default handler implementation, to drop runnables that
        // are still pending.
        HandlerActionDefaults.removeAllCallbacks(this);
    }

    @Override
    public void post(Runnable r) {
        HandlerActionDefaults.post(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionDefaults.postDelayed(this, r, delayMillis);
    }

    @Override
    public Handler getHandler() {
        return HandlerActionDefaults.getHandler(this);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionDefaults.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean removeRunnable(Runnable r) {
        return HandlerActionDefaults.removeRunnable(this, r);
    }

    @Override
    public void hideKeyboard(View v) {
        // Keyboard helpers delegate with this fragment and the given view.
        KeyboardActionDefaults.hideKeyboard(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardActionDefaults.showKeyboard(this, v);
    }

    @Override
    public void toggleKeyboard(View v) {
        KeyboardActionDefaults.toggleKeyboard(this, v);
    }

    @Override
    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        // Click helpers delegate with this fragment as the ClickAction, whose findViewById
        // searches rootView.
        ClickActionDefaults.setOnClickListeners(this, listener, views);
    }

    @Override
    public void bindClickIds(int... ids) {
        ClickActionDefaults.bindClickIds(this, ids);
    }

    @Override
    public void bindClickIdsWithListener(View.OnClickListener listener, int... ids) {
        ClickActionDefaults.bindClickIdsWithListener(this, listener, ids);
    }

    @Override
    public void onClick(View view) {
        ClickActionDefaults.onClick(this, view);
    }

    @Override
    public void setClickViews(View... views) {
        ClickActionDefaults.setClickViews(this, views);
    }

    @Override
    public Drawable getDrawable(int id) {
        // Resource lookups delegate with this fragment as the ResourcesAction, which supplies
        // getContext and getResources from Fragment.
        return ResourcesActionDefaults.getDrawable(this, id);
    }

    @Override
    public Object getServiceByClass(Class clazz) {
        return ResourcesActionDefaults.getServiceByClass(this, clazz);
    }

    @Override
    public int getColor(int id) {
        return ResourcesActionDefaults.getColor(this, id);
    }

}
