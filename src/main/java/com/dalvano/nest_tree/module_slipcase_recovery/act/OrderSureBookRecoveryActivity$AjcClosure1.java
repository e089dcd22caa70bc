package com.dalvano.nest_tree.module_slipcase_recovery.act;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for linkService: it holds {activity, joinPoint} and runs the real customer service body
 * when the aspect proceeds.
 */
public class OrderSureBookRecoveryActivity$AjcClosure1 extends AroundClosure {
    public OrderSureBookRecoveryActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the args array built in linkService: the activity first, then the join
        // point.
        OrderSureBookRecoveryActivity.openCustomerService((OrderSureBookRecoveryActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
