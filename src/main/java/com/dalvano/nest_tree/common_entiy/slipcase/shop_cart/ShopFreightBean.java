/*
 * Freight settings: the free-shipping price and postage as strings, plus a currency exchange ratio
 * as a double.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

/**
 * 运费bean
 */

public class ShopFreightBean {

    /**
     * Both amounts are strings, so comparing an order total with this one needs a numeric
     * conversion first.
     */
    private String free;//": "69",//": 免邮价",
    private String postage;//": "10",//": 邮费",
    /**
     * A double, unlike the two amounts above; its default is 0.0 until set.
     */
    private double currency_ratio;//单位货币兑换

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public double getCurrency_ratio() {
        return currency_ratio;
    }

    public void setCurrency_ratio(double currency_ratio) {
        this.currency_ratio = currency_ratio;
    }
}
