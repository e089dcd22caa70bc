/*
 * Carries the activity and join point captured by addLike so that, when CheckLoginAspect proceeds,
 * run passes them to handleCollectToggle and returns null.
 */
package com.dalvano.nest_tree.module_slipcase_home.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleCollectToggleClosure extends AroundClosure {
    public HandleCollectToggleClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PinBookDetailActivity.handleCollectToggle((PinBookDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
