/*
 * Drops a repeated call of a SingleClick method that arrives within a second of the last accepted
 * one. Because aspectOf always returns the same instance, one last tag and time are shared by the
 * whole app, so only the most recently accepted method is remembered.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.os.SystemClock;

import com.dalvano.nest_tree.lib_aop.annotation.SingleClick;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SingleClickAspect {

    /**
     * A second call of the same method within this many milliseconds is dropped.
     */
    private static final long INTERVAL_MILLIS = 1000;

    /**
     * Time of the last call that was let through, on the elapsedRealtime clock.
     */
    private long lastClickTime;

    private String lastTag;

    /**
     * Matches every method annotated with SingleClick; the advice returns void, so it only suits
     * void methods such as click handlers.
     */
    @Pointcut("execution(@com.dalvano.nest_tree.lib_aop.annotation.SingleClick * *(..))")
    public void method() {
    }

    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        // The tag is the method's signature, so quick calls of two different methods both run.
        String tag = joinPoint.getSignature().toLongString();
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so
        // adjusting the clock cannot open or close the window.
        long now = SystemClock.elapsedRealtime();
        // Example: A at 0 ms runs, A at 600 ms is dropped and A at 1200 ms runs; B at 300 ms would
        // run and become the new tag.
        if (tag.equals(lastTag) && now - lastClickTime < INTERVAL_MILLIS) {
            return;
        }
        // Only accepted calls move the window, so steady tapping still gets through about once a
        // second.
        lastClickTime = now;
        lastTag = tag;
        joinPoint.proceed();
    }

    // Singleton that ajc generates for an aspect; the hand-woven call sites reach the aspect
    // through aspectOf().
    private static Throwable ajc$initFailureCause;

    public static SingleClickAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    public static SingleClickAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.dalvano.nest_tree.lib_aop.aspect.SingleClickAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new SingleClickAspect();
    }
}
