/*
 * The remaining balance in two forms, a currency count and a money amount, both held as strings in
 * public fields that also have accessors.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

public class SurplusCurrencyBean {
    
    /**
     * Neither value is derived from the other here, and the fields are public, so each can be
     * changed directly without the other.
     */
    public String surplus_currency;//": "7299",
    public String surplus_price;//": "364.50"

    public String getSurplus_currency() {
        return surplus_currency;
    }

    public void setSurplus_currency(String surplus_currency) {
        this.surplus_currency = surplus_currency;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public void setSurplus_price(String surplus_price) {
        this.surplus_price = surplus_price;
    }
}
