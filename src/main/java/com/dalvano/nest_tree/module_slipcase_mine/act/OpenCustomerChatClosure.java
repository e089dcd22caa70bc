/*
 * Carries the activity and join point built in OrderDetailBuyActivity.linkService; when the
 * login-check aspect proceeds, run reads them from state in that order, opens the customer chat
 * and returns null.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenCustomerChatClosure extends AroundClosure {
    public OpenCustomerChatClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        OrderDetailBuyActivity activity = (OrderDetailBuyActivity) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        OrderDetailBuyActivity.openCustomerChat(activity,joinPoint);
        return null;
    }
}
