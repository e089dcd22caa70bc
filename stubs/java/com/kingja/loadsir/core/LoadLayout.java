// Stand-in for LoadSir com.kingja.loadsir (not served): takes the target view's place in its parent
// and lays the current state page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final SuccessCallback successCallback;
    private Class<? extends Callback> currentCallback;
    private View currentView;

    public LoadLayout(Context context, View target, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
        successCallback = new SuccessCallback(target, context, onReloadListener);
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    void addCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, getContext(), onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        if (callbackClass == SuccessCallback.class) {
            showSuccess();
            return;
        }
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getName() + ") is nonexistent.");
        }
        if (currentView != null) {
            removeView(currentView);
            Callback old = callbacks.get(currentCallback);
            if (old != null) old.onDetach();
        }
        currentView = callback.getRootView();
        addView(currentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        successCallback.getRootView().setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
        callback.onAttach(getContext(), currentView);
        currentCallback = callbackClass;
    }

    public void showSuccess() {
        if (currentView != null) {
            removeView(currentView);
            Callback old = callbacks.get(currentCallback);
            if (old != null) old.onDetach();
            currentView = null;
        }
        successCallback.show();
        currentCallback = SuccessCallback.class;
    }
}
