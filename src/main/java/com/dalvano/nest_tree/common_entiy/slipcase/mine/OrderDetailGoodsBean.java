/*
 * Holds one bought book of an order detail as plain mutable fields, with no checks or derived
 * values. OrderDetailBean keeps a list of these.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One book of an order.
 */
public class OrderDetailGoodsBean {

    /**
     * Identifies a stock entry rather than the book itself; it is an int, so an unset value reads
     * as 0.
     */
    private int stock_num_id;
    private String book_name;
    private String image;
    /**
     * Prices are text; a line total such as 2 copies at "12.50" has to be worked out by parsing
     * and multiplying, as nothing here computes it.
     */
    private String discount_price;
    private String book_currency;
    /**
     * An int count that reads as 0 when unset.
     */
    private int buy_number;
    /**
     * The two category names are kept as separate strings.
     */
    private String top_type_name;
    private String son_type_name;

    public int getStock_num_id() {
        return stock_num_id;
    }

    public void setStock_num_id(int stock_num_id) {
        this.stock_num_id = stock_num_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public String getTop_type_name() {
        return top_type_name;
    }

    public void setTop_type_name(String top_type_name) {
        this.top_type_name = top_type_name;
    }

    public String getSon_type_name() {
        return son_type_name;
    }

    public void setSon_type_name(String son_type_name) {
        this.son_type_name = son_type_name;
    }
}
