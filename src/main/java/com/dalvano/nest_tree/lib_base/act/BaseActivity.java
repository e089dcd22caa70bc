/*
 * Provides a generic base page that wraps each subclass layout in a shared frame, binds its
 * ViewBinding by reflection and runs a fixed startup order. onCreate inflates the frame and the
 * page layout, may attach a swipe-back layout, binds VB, then calls initActivity and setupPage,
 * which sets up the bars and EventBus and then runs initView, onRestoreState and initData.
 * Loading, empty, error and content states share one LoadSir service, created on first use over
 * the page layout; by default each retry from it reruns initData. Activities started with a
 * callback report back through a request code chosen at random. The title bar, bundle, handler,
 * keyboard and click actions forward to static default helpers, and many small overridable methods
 * act as switches read during creation and teardown.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.FrameMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import lib.base.action.support.defaults.ActivityActionDefaults;
import lib.base.action.support.defaults.BundleActionDefaults;
import lib.base.action.support.defaults.ClickActionDefaults;
import lib.base.action.support.defaults.HandlerActionDefaults;
import lib.base.action.support.defaults.KeyboardActionDefaults;
import lib.base.action.support.defaults.TitleBarActionDefaults;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.lib_base.R;
import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.HandlerAction;
import com.dalvano.nest_tree.lib_base.action.KeyboardAction;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.app.AppConfig;
import com.dalvano.nest_tree.lib_base.databinding.ActivityBaseBinding;
import com.dalvano.nest_tree.lib_base.event.NetworkChangeEvent;
import com.dalvano.nest_tree.lib_base.helper.DoubleClickExitDetector;
import com.dalvano.nest_tree.lib_base.impl.INetView;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.lib_base.receiver.NetworkBroadcastReceiver;
import com.dalvano.nest_tree.lib_base.status.EmptyStatus;
import com.dalvano.nest_tree.lib_base.status.LoadingStatus;
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_base.utils.FixMemLeakUtils;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the layout id, initView and initData, and name as VB the binding class
 * generated for that layout. The activity itself is the listener and host for every action
 * interface it implements.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements ActivityAction, ClickAction, HandlerAction, TitleBarAction, BundleAction, KeyboardAction, INetView {

    /**
     * Null until whichever state method runs first creates it, then reused; hideDialog checks this
     * null.
     */
    private LoadService loadService;
    /**
     * Root of the subclass layout, placed inside baseBinding.containerLayout; the reflective bind
     * and every LoadSir registration work on this view.
     */
    private View contentView;
    /**
     * Outer frame whose titleBar visibility follows isTitleBarVisible; onDestroy drops this
     * reference.
     */
    private ActivityBaseBinding baseBinding;
    /**
     * Stays null if the reflective bind in onCreate fails.
     */
    public VB binding;
    /** The page binding under the name subclasses use; the same object as binding. */
    public VB mViewBinding;
    /**
     * mTitleBar and titleBar always hold the same bar, filled in lazily by getTitleBar.
     */
    public TitleBar mTitleBar;
    public TitleBar titleBar;
    private ImmersionBar immersionBar;
    private GestureDetector gestureDetector;
    /**
     * Pending result callbacks keyed by request code; created on first use, and each entry is
     * removed once its result arrives.
     */
    private SparseArray<OnActivityCallback> activityCallbacks;
    /**
     * Non-null only between onResume and onPause.
     */
    private NetworkBroadcastReceiver networkReceiver;
    /**
     * Assigned in setupBarsAndExit, so onBackPressed relies on setupPage having run when
     * double-click exit is on.
     */
    private DoubleClickExitDetector doubleClickExitDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getClass().getSimpleName();
        AppConfig.isDebug();
        // Soft input mode and orientation are applied before super.onCreate and before any layout
        // is inflated; isLandscapeMode picks landscape, otherwise portrait.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(isLandscapeMode() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Fills this activity's ARouter-injected fields from the launching intent before
        // initActivity and setupPage can read them.
        ARouter.getInstance().inject(this);
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // Inflated with no parent, so the root's own layout_ attributes are not applied; the
        // container gives it default layout parameters when it is added.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        // Clearing the container first leaves the page layout as its only child.
        baseBinding.containerLayout.removeAllViews();
        baseBinding.containerLayout.addView(contentView);
        setContentView(baseBinding.getRoot());
        setupParallaxBack();
        // Binds the generic ViewBinding type to the inflated content view through its static bind(View)
        Type mClass = getClass().getGenericSuperclass();
        // Requires the direct superclass to be parameterized with a concrete class, e.g.
        // MyActivity extends BaseActivity<MyBinding> yields MyBinding.class; a raw subclass, or a
        // type variable in that position, fails this cast.
        Class<VB> vbClass = (Class<VB>) (((ParameterizedType) mClass).getActualTypeArguments()[0]);
        try {
            // Calls the static bind(View) that generated bindings declare, with a null receiver;
            // on a reflective failure the stack trace is printed, binding and mViewBinding stay
            // null and creation continues.
            Method bindMethod = vbClass.getDeclaredMethod("bind", View.class);
            binding = mViewBinding = (VB) bindMethod.invoke(null, contentView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // GONE rather than INVISIBLE, so a hidden frame title bar takes no space.
        baseBinding.titleBar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);
        // initActivity runs before setupPage, so whatever it creates is ready for initView and
        // initData.
        initActivity();
        setupPage(savedInstanceState);
    }

    private void setupParallaxBack() {
        // Does nothing when isSwipeBackEnabled is false; by default that follows
        // isParallaxBackEnabled.
        if (isSwipeBackEnabled()) {
            final ParallaxBackLayout layout = ParallaxHelper.getParallaxBackLayout(this, true);
            layout.setEdgeMode(1);
            layout.setEdgeFlag(getParallaxEdgeFlag());
            layout.setLayoutType(getParallaxLayoutType(), null);
            layout.setSlideCallback(new ParallaxBackLayout.ParallaxSlideCallback() {
                @Override
                public void onPositionChanged(float percent) {
                }

                @Override
                public void onStateChanged(int state) {
                    // Each change of swipe state hides the soft keyboard of the focused view.
                    hideKeyboardOnClick(null);
                }
            });
        }
    }

    /**
     * Overridable defaults start here; this one, like several others, is read only once during
     * onCreate or setupPage.
     */
    public boolean isLandscapeMode() {
        return false;
    }

    public boolean isParallaxBackEnabled() {
        return true;
    }

    @SuppressLint("ResourceType")
    @NonNull
    public ImmersionBar createImmersionBar() {
        // Built once through getImmersionBar: dark status-bar font, navigation bar coloured with
        // the dark-mode-aware resource from getActivityBackgroundColor, navigation bar hidden only
        // when isNavigationBarHidden is true, and keyboard handling switched by isStatusBarDark.
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).navigationBarColor(getActivityBackgroundColor())
                .hideBar(isNavigationBarHidden() ? BarHide.FLAG_HIDE_NAVIGATION_BAR :
                        BarHide.FLAG_SHOW_BAR).keyboardEnable(isStatusBarDark()).autoDarkModeEnable(true, 0.2f);
    }

    /**
     * Read in both setupPage and onDestroy through isRegisterEventBus, so an override must give
     * the same answer at both times for register and unregister to pair.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Read on every back press; when true, onBackPressed asks the detector before leaving.
     */
    public boolean isDoubleClickExitEnabled() {
        return false;
    }

    /**
     * When false, setupBarsAndExit skips ImmersionBar init and the title bar fitting call.
     */
    public boolean isTitleBarAutoSetup() {
        return true;
    }

    public int getParallaxEdgeFlag() {
        return 1;
    }

    public int getParallaxLayoutType() {
        return 0;
    }

    /**
     * Returning true stops onLeftClick from pressing back, leaving the click to an override.
     */
    public boolean isLeftClickHandled() {
        return false;
    }

    public boolean isNavigationBarHidden() {
        return false;
    }

    public boolean isStatusBarDark() {
        return false;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Last hook in onDestroy, after handler callbacks are removed and EventBus is unregistered.
     */
    public void onDestroyExtra() {
    }

    /**
     * Called from setupPage after initView and before initData; savedInstanceState is null on a
     * first launch.
     */
    public void onRestoreState(Bundle savedInstanceState) {
    }

    private void hideKeyboardOnClick(View view) {
        // Ignores the clicked view and uses the current focus, which is null when nothing has
        // focus.
        hideKeyboard(getCurrentFocus());
    }

    /**
     * Every retry path reloads by calling retry, which only runs initData again.
     */
    private void onEmptyRetry(View view) {
        retry();
    }

    private void onLoadingRetry(View view) {
        retry();
    }

    private void onShowLoadingRetry(View view) {
        retry();
    }

    private void onSuccessRetry(View view) {
        retry();
    }

    /**
     * Both helpers start with no options bundle; the callback later gets the result code and data
     * once.
     */
    public void startActivityWithCallback(Intent intent, OnActivityCallback callback) {
        startActivityWithOptions(intent, null, callback);
    }

    public void startClassActivityWithCallback(Class<? extends Activity> cls, OnActivityCallback callback) {
        startActivityWithOptions(new Intent(this, cls), null, callback);
    }

    @Override
    public void hideLoading() {
        // The first of hideLoading, showError, showEmpty, showLoading or showContent to run registers
        // loadService. Its retry listener then stays for the life of the page, and the listeners
        // in the other methods are never used.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(contentView, view -> onSuccessRetry(view));
        }
        loadService.showSuccess();
    }

    public void finishAllActivities() {
        ActivityManager.getInstance().finish();
    }

    @Override
    public Bundle getBundle() {
        // Extras of the current intent, which onNewIntent replaces; null when the intent carries
        // no extras.
        return getIntent().getExtras();
    }

    public ViewGroup getContentRoot() {
        // The window's android.R.id.content view, which holds the frame set in onCreate;
        // getTitleBar and setupContentClick both start from it.
        return findViewById(android.R.id.content);
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // Created on the first call and cached in both fields; if createTitleBar returns null,
        // later calls try again.
        if (titleBar == null) {
            titleBar = mTitleBar = createTitleBar(getContentRoot());
        }
        return titleBar;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @NonNull
    public ImmersionBar getImmersionBar() {
        // Cached so that init and later changes all act on one ImmersionBar instance;
        // createImmersionBar runs only on the first request.
        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }

    public int getMenuId() {
        return 0;
    }

    public int getToolbarId() {
        return 0;
    }

    public boolean isStatusBarHidden() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        // Defaults to isParallaxBackEnabled, so overriding either one turns swipe-back off;
        // isSwipeBackDisabled always returns the opposite.
        return isParallaxBackEnabled();
    }

    public boolean isSwipeBackDisabled() {
        return !isSwipeBackEnabled();
    }

    public boolean isRegisterEventBus() {
        return isEventBusEnabled();
    }

    /** The animation the page leaves with when it finishes; 0 keeps the default. */
    public int getExitAnim() {
        return getExitAnimation();
    }

    public int getExitAnimation() {
        return 0;
    }

    public Context getActivityContext() {
        // Returns this activity; getAppContext returns the application context instead.
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public View getContentView() {
        return contentView;
    }

    public void closeActivity() {
        finish();
    }

    /** Runs before setupPage; AppActivity creates its presenter here. */
    public void initActivity() {
    }

    public int getTitleId() {
        return 0;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return isTitleBarVisible();
    }

    /** The waiting state: the page's loading view, until {@link #hideDialog()}. */
    public void showDialog() {
        showLoading();
    }

    /** Ends the waiting state shown by {@link #showDialog()}; nothing to do when none was shown. */
    public void hideDialog() {
        if (loadService != null) {
            showContent();
        }
    }

    @Override
    public boolean hasKey(String name) {
        // These bundle, title bar, handler, keyboard and click methods each forward to a static
        // defaults helper, with this activity as the first argument.
        return BundleActionDefaults.hasKey(this, name);
    }

    @Override
    public void setBackgroundRes(int id) {
        TitleBarActionDefaults.setBackgroundRes(this, id);
    }

    @Override
    public void setBackgroundColor(int color) {
        TitleBarActionDefaults.setBackgroundColor(this, color);
    }

    public void setupPage(Bundle savedInstanceState) {
        // Bars and click handling come first, then EventBus registration; initView builds the
        // views before onRestoreState can touch them, and initData runs last. Only initData runs
        // again on retry.
        setupBarsAndExit();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        onRestoreState(savedInstanceState);
        initData();
    }

    public void setupBarsAndExit() {
        // A tap on the content root hides the keyboard.
        setupContentClick();
        if (getTitleBar() != null) {
            // The activity is the title bar's listener, so its clicks reach onLeftClick,
            // onTitleClick and onRightClick here.
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isTitleBarAutoSetup()) {
            getImmersionBar().init();
            if (getTitleBar() != null) {
                // Lets ImmersionBar fit the title bar under the status bar.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }

        }
        // Built on every setupPage, whether or not isDoubleClickExitEnabled is true.
        doubleClickExitDetector = new DoubleClickExitDetector(this, "再按一次退出", 2000);
    }

    public void setupContentClick() {
        getContentRoot().setOnClickListener(v -> hideKeyboardOnClick(v));
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each resumed BaseFragment from the support fragment manager sees the key event first, in
        // list order; the first one to return true consumes it, and the activity's own handling is
        // skipped. Nested child fragments are not visited.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment.dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // The keyboard is hidden first. When getExitAnim is non-zero, it replaces the exit
        // animation, and the page shown next gets no enter animation.
        hideKeyboard(getCurrentFocus());
        super.finish();
        if (getExitAnim() != 0) {
            overridePendingTransition(0, getExitAnim());
        }
    }

    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration to the resources before returning them,
        // so a system font scale other than 1 is not applied.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void showError() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(contentView, view -> onLoadingRetry(view));
        }
        loadService.showCallback(NoneNetStatus.class);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // The argument is ignored and true is always passed, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    @Override
    public void retry() {
        // Overriding this changes what each LoadSir retry listener does.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result whose request code has a stored callback goes only to that callback and is then
        // removed, so each callback runs at most once; other codes fall through to super.
        if (activityCallbacks != null) {
            OnActivityCallback callback = activityCallbacks.get(requestCode);
            if (callback != null) {
                callback.onResult(resultCode, data);
                activityCallbacks.remove(requestCode);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (isDoubleClickExitEnabled()) {
            // With double-click exit on, super runs only when checkExit returns true; otherwise
            // the press is consumed.
            if (doubleClickExitDetector.checkExit()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Posted work is cleared through removeAllCallbacks, then the frame binding is released
        // and EventBus is unregistered under the same flag used to register.
        super.onDestroy();
        removeAllCallbacks();
        baseBinding = null;
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        onDestroyExtra();
        // Passes the context held by ContextProvider, not this activity.
        FixMemLeakUtils.fixLeak(ContextProvider.getInstance().getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
        if (event instanceof NetworkChangeEvent) {
            ((NetworkChangeEvent) event).isConnected();
        }
    }

    @Override
    public void onLeftClick(View view) {
        if (!isLeftClickHandled()) {
            // By default the left button acts like the back key, double-click exit included.
            onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getBundle and the bundle getters read the new extras.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        // Unregistered and cleared before super.onPause, pairing with the registration in onResume
        // so at most one receiver is registered at a time.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers a new receiver for CONNECTIVITY_ACTION.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkBroadcastReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(Object event) {
    }

    @Override
    public void showEmpty() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(contentView, view -> onEmptyRetry(view));
        }
        loadService.showCallback(EmptyStatus.class);
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string and goes through setTitle(CharSequence), so the title bar is updated
        // too.
        setTitle(getString(id));
    }

    /** The loading state over this page's content. */
    public void showLoading() {
        showLoading(contentView);
    }

    @Override
    public void showLoading(View content) {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(contentView, view -> onShowLoadingRetry(view));
        }
        loadService.showCallback(LoadingStatus.class);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        hideKeyboard(getCurrentFocus());
        // Every launch through startActivityWithOptions passes here, so the keyboard is hidden
        // first.
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void showContent() {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(contentView, view -> onSuccessRetry(view));
        }
        loadService.showSuccess();
    }

    @ColorRes
    public int getActivityBackgroundColor() {
        // Returns a colour resource id, not a colour value: a dark one in dark mode, white
        // otherwise; createImmersionBar colours the navigation bar with it.
        if (DarkModeUtils.isDarkMode(this)) {
            return R.color.base_color_181818;
        } else {
            return R.color.white;
        }
    }

    public void setupFrameMetrics() {
        // Each call starts a new HandlerThread, and frame metrics are delivered on its looper, not
        // the main thread. The listener is only added on API 24 (N) and later.
        HandlerThread handlerThread = new HandlerThread("FrameMetrics");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            this.getWindow().addOnFrameMetricsAvailableListener((window, frameMetrics, dropCount) -> {
                //类似于浅拷贝
                FrameMetrics frameMetricsCopy = new FrameMetrics(frameMetrics);
                String ANIMATION_DURATION = "ANIMATION_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.ANIMATION_DURATION);
                String COMMAND_ISSUE_DURATION = "COMMAND_ISSUE_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
                String DRAW_DURATION = "DRAW_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.DRAW_DURATION);
                String FIRST_DRAW_FRAME = "FIRST_DRAW_FRAME : " + frameMetricsCopy.getMetric(FrameMetrics.FIRST_DRAW_FRAME);
                String INPUT_HANDLING_DURATION = "INPUT_HANDLING_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
                String INTENDED_VSYNC_TIMESTAMP = "INTENDED_VSYNC_TIMESTAMP : " + frameMetricsCopy.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
                String LAYOUT_MEASURE_DURATION = "LAYOUT_MEASURE_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
                String SWAP_BUFFERS_DURATION = "SWAP_BUFFERS_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
                String SYNC_DURATION = "SYNC_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.SYNC_DURATION);
                String TOTAL_DURATION = "TOTAL_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.TOTAL_DURATION);
                String UNKNOWN_DELAY_DURATION = "UNKNOWN_DELAY_DURATION : " + frameMetricsCopy.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
                String VSYNC_TIMESTAMP = "VSYNC_TIMESTAMP : " + frameMetricsCopy.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
            }, handler);
    }

    public void startActivityWithOptions(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (activityCallbacks == null) {
            // Created with capacity 1 on the first callback launch.
            activityCallbacks = new SparseArray<>(1);
        }
        // Math.pow(2, 16) is 65536, so the code is drawn from 0 to 65535 and fits in 16 bits; it
        // keys the callback stored on the next line.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the window title and also updates the title bar text when getTitleBar returns one.
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void setLeftTitleRes(int id) {
        TitleBarActionDefaults.setLeftTitleRes(this, id);
    }

    @Override
    public long getLongOrDefault(String name, int defaultValue) {
        return BundleActionDefaults.getLongOrDefault(this, name, defaultValue);
    }

    @Override
    public double getDoubleOrDefault(String name, int defaultValue) {
        return BundleActionDefaults.getDoubleOrDefault(this, name, defaultValue);
    }

    public boolean isFullScreenMode() {
        return false;
    }

    @Override
    public void startActivityClass(Class clazz) {
        ActivityActionDefaults.startActivityClass(this, clazz);
    }

    @Override
    public void removeAllCallbacks() {
        HandlerActionDefaults.removeAllCallbacks(this);
    }

    @Override
    public boolean removeRunnable(Runnable runnable) {
        return HandlerActionDefaults.removeRunnable(this, runnable);
    }

    @Override
    public void setLeftIcon(Drawable drawable) {
        TitleBarActionDefaults.setLeftIcon(this, drawable);
    }

    @Override
    public void setRightIcon(Drawable drawable) {
        TitleBarActionDefaults.setRightIcon(this, drawable);
    }

    @Override
    public double getDouble(String name) {
        return BundleActionDefaults.getDouble(this, name);
    }

    @Override
    public float getFloatOrDefault(String name, int defaultValue) {
        return BundleActionDefaults.getFloatOrDefault(this, name, defaultValue);
    }

    @Override
    public TitleBar createTitleBar(ViewGroup group) {
        return TitleBarActionDefaults.createTitleBar(this, group);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActionDefaults.hideKeyboard(this, view);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerActionDefaults.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void setLeftTitle(CharSequence text) {
        TitleBarActionDefaults.setLeftTitle(this, text);
    }

    @Override
    public void toggleKeyboard(View view) {
        KeyboardActionDefaults.toggleKeyboard(this, view);
    }

    @Override
    public Drawable getLeftIcon() {
        return TitleBarActionDefaults.getLeftIcon(this);
    }

    @Override
    public ArrayList getIntegerArrayList(String name) {
        return BundleActionDefaults.getIntegerArrayList(this, name);
    }

    public int getParallaxEdgeMode() {
        return 1;
    }

    @Override
    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        ClickActionDefaults.setOnClickListeners(this, listener, views);
    }

    @Override
    public Serializable getSerializable(String name) {
        return BundleActionDefaults.getSerializable(this, name);
    }

    @Override
    public CharSequence getLeftTitle() {
        return TitleBarActionDefaults.getLeftTitle(this);
    }

    public void setLeftIcon(int id) {
        TitleBarActionDefaults.setLeftIcon(this, id);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActionDefaults.onTitleClick(this, view);
    }

    @Override
    public void setRightTitleRes(int id) {
        TitleBarActionDefaults.setRightTitleRes(this, id);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return BundleActionDefaults.getBoolean(this, name, defaultValue);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Handler getHandler() {
        // post, postDelayed, postAtTime, removeRunnable and removeAllCallbacks all go through the
        // same HandlerActionDefaults helper as this handler.
        return HandlerActionDefaults.getHandler(this);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        return BundleActionDefaults.getInt(this, name, defaultValue);
    }

    public boolean getBoolean(String name) {
        return BundleActionDefaults.getBoolean(this, name);
    }

    @Override
    public ArrayList getStringArrayList(String name) {
        return BundleActionDefaults.getStringArrayList(this, name);
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public long getLong(String name) {
        return BundleActionDefaults.getLong(this, name);
    }

    public void setRightIcon(int id) {
        TitleBarActionDefaults.setRightIcon(this, id);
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
    public int getIntValue(String name) {
        return BundleActionDefaults.getIntValue(this, name);
    }

    @Override
    public void setRightTitle(CharSequence text) {
        TitleBarActionDefaults.setRightTitle(this, text);
    }

    @Override
    public CharSequence getRightTitle() {
        return TitleBarActionDefaults.getRightTitle(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from views bound through this activity arrive here and are passed to
        // ClickActionDefaults.
        ClickActionDefaults.onClick(this, view);
    }

    @Override
    public void onRightClick(View view) {
        TitleBarActionDefaults.onRightClick(this, view);
    }

    @Override
    public Parcelable getParcelable(String name) {
        return BundleActionDefaults.getParcelable(this, name);
    }

    @Override
    public Activity getActivity() {
        return ActivityActionDefaults.getActivity(this);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerActionDefaults.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public float getFloat(String name) {
        return BundleActionDefaults.getFloat(this, name);
    }

    @Override
    public void post(Runnable runnable) {
        HandlerActionDefaults.post(this, runnable);
    }

    @Override
    public String getString(String name) {
        return BundleActionDefaults.getString(this, name);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActionDefaults.showKeyboard(this, view);
    }

    @Override
    public void setClickViews(View... views) {
        ClickActionDefaults.setClickViews(this, views);
    }

    @Override
    public Drawable getRightIcon() {
        return TitleBarActionDefaults.getRightIcon(this);
    }

    /**
     * Receives the result code, and data that may be null, for one activity started through
     * startActivityWithCallback, startClassActivityWithCallback or startActivityWithOptions.
     */
    public interface OnActivityCallback {
        void onResult(int resultCode, @Nullable Intent data);
    }
}
