// Stand-in for XAOP com.xuexiang.xaop (not served): marker that drops repeated clicks in XAOP; no aspect of XAOP
// is woven here.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SingleClick {
    long value() default 1000;
}
