// Stand-in for the starter framework com.wang.android.starter (not served): a no-argument start-up step: sync steps
// run on the calling thread, async ones on a worker thread, higher priority first; delayed steps
// wait until the main thread is idle.
package com.wang.android.starter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StarterMethod {
    boolean isSync() default true;

    boolean isDelay() default false;

    int priority() default 0;
}
