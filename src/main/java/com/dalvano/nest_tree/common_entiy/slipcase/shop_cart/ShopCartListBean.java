/*
 * One row of the shopping cart list: book name, author, image path, original and discount prices,
 * quantity, currency price, book id, two category names, stock version id and stock status, plus a
 * client-side selection flag. It implements Serializable, so a row can be handed on whole as a
 * serialized object. Both a full constructor and an empty one exist, and the empty one leaves
 * every field at its default.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

import java.io.Serializable;

public class ShopCartListBean implements Serializable {

    /**
     * Held as an int, even though the sample shows it quoted. This is the same int id type
     * GoodsBean uses for a cart entry.
     */
    private int shop_cart_id;//": "66",

    private String book_name;

    private String author_name;

    private String image;//": "/static/images/book/2.jpg",

    /**
     * Both price and discount_price are strings. A line total such as 2 copies at 70.00 means
     * converting discount_price and multiplying it by shop_num to reach 140.00.
     */
    private String price;//": "100",     原价

    private int shop_num;//": 2,

    private String discount_price;//": "70.00",     折扣价

    /**
     * A string like the prices, so it needs the same conversion before any sum across rows.
     */
    private String book_currency;//": "0",

    private String book_id;//": "30"

    /**
     * Selection flag read through getIsChoice. Only the full constructor or the setter changes it
     * from false.
     */
    private boolean isChoice;

    /**
     * Paired with son_type_name below, which holds the lower category level.
     */
    private String top_type_name;//分类的顶级

    private String son_type_name;

    /**
     * Carries the same name as the version type id in StockNumInfoNumBean.
     */
    private int stock_num_type_id;//": 9,

    /**
     * Stored as an int code where 1 and 2 are the documented values. The default 0 from the empty
     * constructor matches neither.
     */
    private int stock_status;//": "是否有库存，1有库存 2没有库存",

    public int getStock_num_type_id() {
        return stock_num_type_id;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

    public int getStock_status() {
        return stock_status;
    }

    public void setStock_status(int stock_status) {
        this.stock_status = stock_status;
    }

    public void setSon_type_name(String son_type_name) {
        this.son_type_name = son_type_name;
    }

    public String getSon_type_name() {
        return son_type_name;
    }

    public void setTop_type_name(String top_type_name) {
        this.top_type_name = top_type_name;
    }

    public String getTop_type_name() {
        return top_type_name;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getShop_num() {
        return shop_num;
    }

    public void setShop_num(int shop_num) {
        this.shop_num = shop_num;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getBook_currency() {
        return book_currency;
    }

    public void setBook_currency(String book_currency) {
        this.book_currency = book_currency;
    }

    /**
     * Takes every field in declaration order, with isChoice and the two stock ints after the
     * category names. Most parameters are strings, so swapping two adjacent ones would still
     * compile.
     */
    public ShopCartListBean(int shop_cart_id, String book_name, String author_name,
                            String image, String price, int shop_num, String discount_price,
                            String book_currency, String book_id, boolean isChoice,
                            String top_type_name, String son_type_name,int stock_num_type_id,int stock_status) {
        this.shop_cart_id = shop_cart_id;
        this.book_name = book_name;
        this.author_name = author_name;
        this.image = image;
        this.price = price;
        this.shop_num = shop_num;
        this.discount_price = discount_price;
        this.book_currency = book_currency;
        this.book_id = book_id;
        this.isChoice = isChoice;
        this.top_type_name = top_type_name;
        this.son_type_name = son_type_name;
        this.stock_num_type_id = stock_num_type_id;
        this.stock_status = stock_status;
    }

    /**
     * Leaves every field at its default: null strings, zero ints and a false selection.
     */
    public ShopCartListBean() {
    }
}
