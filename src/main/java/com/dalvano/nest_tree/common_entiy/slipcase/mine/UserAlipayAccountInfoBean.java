/*
 * Carries the Alipay account and the holder's name as two plain strings, with getters and setters
 * and no checks of any kind.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * The user's bound Alipay account.
 */
public class UserAlipayAccountInfoBean {

    private String alipay_account;//为空时未绑定
    private String alipay_name;

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }
}
