/*
 * Intercepts every method marked with CheckPermission. It checks the listed runtime permissions
 * against the topmost activity from ActivityManager and runs the method at once when all are
 * granted. Otherwise it asks for only the missing permissions and skips the call. The single
 * instance is made in the static initializer; aspectOf hands it out, or fails with the saved cause
 * if construction threw.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckPermissionAspect {

    /**
     * Request code of the permission request; the activity's onRequestPermissionsResult sees it.
     */
    public static final int REQUEST_CODE = 0x5043;

    /**
     * Binds the annotation instance so the advice receives the permissions it lists.
     */
    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.CheckPermission * *(..)) && @annotation(checkPermission)")
    public void pointcutRequestPermission(CheckPermission checkPermission) {
    }

    @Around("pointcutRequestPermission(checkPermission)")
    public Object aroundRequestPermission(ProceedingJoinPoint joinPoint, CheckPermission checkPermission) throws Throwable {
        // With no activity to check against or ask from, the method simply runs without any check.
        Activity activity = ActivityManager.getTopActivity();
        if (activity == null) {
            return joinPoint.proceed();
        }
        List<String> denied = new ArrayList<>();
        // Only the permissions not yet granted are collected; for example, a method listing camera
        // and storage with camera already granted asks for storage alone.
        for (String permission : checkPermission.permissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return joinPoint.proceed();
        }
        // The method does not run now; once the user grants the permissions, the next call
        // proceeds.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        // Callers get null in place of a result, since the method body never ran.
        return null;
    }

    // Singleton that ajc generates for an aspect; the hand-woven call sites reach the aspect
    // through aspectOf().
    private static Throwable ajc$initFailureCause;

    public static CheckPermissionAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            // Caught here so the class still loads; the cause comes back later through aspectOf's
            // NoAspectBoundException.
            ajc$initFailureCause = throwable;
        }
    }

    public static CheckPermissionAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.dalvano.nest_tree.lib_aop.aspect.CheckPermissionAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new CheckPermissionAspect();
    }
}
