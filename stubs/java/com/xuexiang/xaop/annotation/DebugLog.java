// Stand-in for XAOP com.xuexiang.xaop (not served): marker that logs a method's calls in XAOP; no aspect of XAOP
// is woven here.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface DebugLog {
    int priority() default 3;
}
