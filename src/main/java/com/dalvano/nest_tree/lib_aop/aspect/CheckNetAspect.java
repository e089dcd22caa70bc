/*
 * Wraps each method annotated with @CheckNet so it runs only when the network is reachable. With a
 * current activity on API 23 or later, a failed connectivity check shows a toast and drops the
 * call. In every other case, including no activity or an older API level, the method proceeds
 * without any check. The advice is void, so no return value from the wrapped method is passed
 * back.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.dalvano.nest_tree.lib_aop.R;
import com.dalvano.nest_tree.lib_aop.annotation.CheckNet;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.lib_base.utils.net.IntenetUtil;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckNetAspect {

    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.CheckNet * *(..))")
    public void method() {
    }

    @SuppressLint("CheckResult")
    @Around("method() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        // The activity is only tested for null; connectivity is checked against the provider's
        // context, not this activity.
        Activity activity = ContextProvider.getInstance().getActivity();
        if (null != activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!IntenetUtil.INSTANCE.isNetworkConnected(ContextProvider.getInstance().getContext())) {
                ToastUtils.show(R.string.common_network_hint);
                // Skips joinPoint.proceed, so nothing in the annotated method runs.
                return;
            }
        }
        joinPoint.proceed();
    }

    // Singleton that ajc generates for an aspect; the hand-woven call sites reach the aspect
    // through aspectOf().
    private static Throwable ajc$initFailureCause;

    public static CheckNetAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static CheckNetAspect aspectOf() {
        // Null only when ajc$postClinit threw during class initialization; that throwable becomes
        // the cause of the exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.dalvano.nest_tree.lib_aop.aspect.CheckNetAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new CheckNetAspect();
    }
}
