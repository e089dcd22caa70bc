// Stand-in for the starter framework com.wang.android.starter (not served): marks an IStarter; mainProcessOnly
// keeps it out of the app's other processes.
package com.wang.android.starter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Starter {
    boolean mainProcessOnly() default false;
}
