/*
 * Guards each method annotated with @CheckLogin: around every call it reads the stored login
 * object and runs the method only when one exists. Without one, the method is skipped and null is
 * returned. A sign-in step follows only when the app name equals "书壳": on a tablet an EventMessage
 * with code 2004 is posted on the event bus, otherwise the login screen opens with a slide-in
 * animation. aspectOf hands out the single instance created in the static initializer.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.text.TextUtils;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_aop.R;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.EquipmentUtil;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.blankj.utilcode.util.AppUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckLoginAspect {
    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void pointcutCheckLogin(CheckLogin checkLogin) {}

    @Around("pointcutCheckLogin(checkLogin)")
    public Object aroundCheckLogin(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        // Being logged in is decided only by this object being non-null; its contents are not
        // checked.
        Object loginBean = KVUtils.getInstance().getLoginBean();
        boolean isNeedLogin;
        if (loginBean != null){
            isNeedLogin = false;
        }else {
            isNeedLogin = true;
        }
        if (isNeedLogin) {
            if (TextUtils.equals("书壳", AppUtils.getAppName())) {
                if (EquipmentUtil.isPad(ActivityManager.getCurrentActivity())) {
                    EventBusUtils.post(new EventMessage(2004));
                } else {
                    NAV.INSTANCE.openWithTransition(ActivityManager.getCurrentActivity(), "/login/SlipcaseLoginActivity", R.anim.left_in_activity, 0);
                }
            }
            // The annotated method does not run and its caller receives null, also when the app
            // name does not match and no sign-in step is shown.
            return null;
        } else {
            return joinPoint.proceed();
        }
    }

    // Singleton that ajc generates for an aspect; the hand-woven call sites reach the aspect
    // through aspectOf().
    private static Throwable ajc$initFailureCause;

    public static CheckLoginAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static CheckLoginAspect aspectOf() {
        // Null only when ajc$postClinit threw during class initialization; that throwable becomes
        // the cause of the exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.dalvano.nest_tree.lib_aop.aspect.CheckLoginAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new CheckLoginAspect();
    }
}
