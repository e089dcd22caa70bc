package com.dalvano.nest_tree.module_slipcase_mine.act;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* Around closure for the login-checked customer service call */
public class MyBuyActivity$AjcClosure1 extends AroundClosure {
  public MyBuyActivity$AjcClosure1(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    // The state order matches linkService's array: activity first, then the join point.
    Object[] state = this.state;
    MyBuyActivity.openCustomerService((MyBuyActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
