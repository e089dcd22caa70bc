/*
 * Holds the activity and join point that addCart packs into its state array; when CheckLoginAspect
 * proceeds, run hands both to handleJoinCart and returns null.
 */
package com.dalvano.nest_tree.module_slipcase_home.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleJoinCartClosure extends AroundClosure {
    public HandleJoinCartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PinBookDetailActivity.handleJoinCart((PinBookDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
