/*
 * Merges several fragment visibility signals into one visible state: the user-visible hint, show
 * and hide, pause and resume, and view creation. That state drives the onFirstVisible, onVisible
 * and onInvisible callbacks. Every signal goes through dispatchVisibility, which drops repeats,
 * blocks becoming visible while a lazy parent is invisible, and passes changes down to lazy
 * children. onFirstVisible, which by default calls initLazyData, runs on the first visible change
 * after each view creation, because onDestroyView resets isFirstLoad.
 */
package com.dalvano.nest_tree.common.app;

import android.os.Bundle;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 懒加载Fragment
 */
public abstract class AppLazyFragment<VB extends ViewBinding , P extends AppPresenter > extends AppTitleFragment<VB,P> {
    /** 滑动到了Fragment首次可见标志 */
    private boolean isFirstLoad = true;
    /** 视图加载完成标志 */
    private boolean isViewCreated = false;
    /** 当前可见状态 */
    private boolean isVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only super stores the hint; onActivityCreated picks it up once
        // the view is ready.
        if (isViewCreated) {
            if (isVisibleToUser && !isVisibleState) {
                dispatchVisibility(true);
            } else if (!isVisibleToUser && isVisibleState) {
                dispatchVisibility(false);
            }
        }
    }

    /**
     * onHiddenChanged会在视图被show和被hide的时候各执行一次
     * @param hidden Fragment是否隐藏的标志
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            dispatchVisibility(false);
        }else {
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is visible and whose hint says visible reports going hidden on
        // pause.
        if(isVisibleState&&getUserVisibleHint()){
            dispatchVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, so first visibility comes from the other signals. Example:
        // after returning from another activity, onPause reported false and this reports true,
        // calling onVisible but not onFirstVisible.
        if(!isFirstLoad&&!isHidden()&&!isVisibleState&&getUserVisibleHint()){
            dispatchVisibility(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint())
            dispatchVisibility(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reset so a recreated view triggers onFirstVisible again.
        isFirstLoad = true;
    }


    /**
     * 父Fragment是否不可见
     *
     * @return 存在父Fragment且其不可见时为true
     */
    private boolean isParentInvisible() {
        // A parent fragment that is not an AppLazyFragment counts as visible.
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof AppLazyFragment
                && !((AppLazyFragment) parentFragment).isLazyVisible();
    }

    /**
     * @return 懒加载容器的状态
     */
    private boolean isLazyVisible() {
        return isVisibleState;
    }

    private void dispatchVisibility(boolean visible){
        // A child cannot become visible under an invisible lazy parent; the parent pushes
        // visibility to it later through dispatchChildVisibility.
        if (visible && isParentInvisible())
            return;
        //保证了fragment可见状态从true 到false来回改变
        if (isVisibleState == visible)
            return;
        isVisibleState = visible;
        // Going visible, the fragment updates itself before its children; going invisible, the
        // children are switched off first.
        if (visible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                onFirstVisible();
            }
            onVisible();
            dispatchChildVisibility(true);
        } else {
            dispatchChildVisibility(false);
            onInvisible();
        }
    }

    /**
     * 向可见的子Fragment分发可见状态
     *
     * @param visible 可见状态
     */
    private void dispatchChildVisibility(boolean visible){
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if(!childFragments.isEmpty()){
            for (Fragment childFragment:childFragments){
                // Hidden children and children whose hint is false are skipped; they report their
                // own visibility when shown.
                if(childFragment instanceof AppLazyFragment
                        && !childFragment.isHidden()
                        &&childFragment.getUserVisibleHint()){
                    ((AppLazyFragment)childFragment).dispatchVisibility(visible);
                }
            }
        }
    }


    /**
     * 第一次显示的回调
     *
     */
    public void onFirstVisible() {
        String TAG =getClass().getSimpleName();
        // Runs once per view lifetime, and onVisible follows right after it.
        initLazyData();
    }


    /**
     * 界面可见时的回调，可以加载数据，更新UI
     */
    public void onVisible() {
        String TAG =getClass().getSimpleName();
    }
    /**
     * 界面不可见时的回调，可以取消网络请求，释放资源
     */
    public void onInvisible() {
        String TAG =getClass().getSimpleName();
    }

    /**
     * 初始化数据
     */
    @UiThread
    public abstract void initLazyData();
}
