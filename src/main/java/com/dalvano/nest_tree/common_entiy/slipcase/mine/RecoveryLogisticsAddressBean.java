/*
 * Holds the receiver's name, return address and phone number for a recovery shipment, as three
 * plain strings that start null.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * 回收至-物流回收收件人联系电话和地址
 */

public class RecoveryLogisticsAddressBean {

    /**
     * Each field is stored as given with no format check.
     */
    private String customer;
    private String back_address;
    private String mobile;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getBack_address() {
        return back_address;
    }

    public void setBack_address(String back_address) {
        this.back_address = back_address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
