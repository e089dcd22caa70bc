/*
 * Pairs a shopping cart entry id with a quantity. The fields are public and also have accessors.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

public class GoodsBean {

    public int shop_cart_id;
    public int number;

    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public int getNumber() {
        return number;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * There is no no-argument constructor, so every instance starts with both the id and the
     * quantity given.
     */
    public GoodsBean(int shop_cart_id, int number) {

        this.shop_cart_id = shop_cart_id;
        this.number = number;
    }
}
