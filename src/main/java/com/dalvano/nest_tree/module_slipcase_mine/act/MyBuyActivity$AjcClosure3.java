package com.dalvano.nest_tree.module_slipcase_mine.act;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* Around closure for the single-click guarded order cancel call */
public class MyBuyActivity$AjcClosure3 extends AroundClosure {
  public MyBuyActivity$AjcClosure3(Object[] args) { super(args); }
  @Override
  public Object run(Object[] args) {
    // The state order matches cancelOrder's array: activity, order id string, join point.
    Object[] state = this.state;
    MyBuyActivity.sendCancelOrderRequest((MyBuyActivity) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
