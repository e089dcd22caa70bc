/*
 * Plain data holder for one selectable item row: its ids, book name, author and image, price text
 * with discount and currency ratios, two category names, a selection flag and a stock status. The
 * only logic is the four-argument constructor, which sets the flag, the two category names and the
 * status; everything else is filled through setters, which store values without checks.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

/**
 * 购物车清单被选中的商品
 */

public class ChoiceGoodsBean {

    /**
     * id is a String while stock_num_id and stock_num_type_id are ints; keep these types matching
     * the data this bean is filled from.
     */
    private String id;
    /**
     * Stays 0 until setStock_num_id runs, since the constructor does not set it.
     */
    private int stock_num_id;
    private String book_name;
    private String author_name;
    private String image;
    /**
     * Prices are kept as Strings, while the two ratio fields below are doubles, so any arithmetic
     * must parse the price text first.
     */
    private String price;
    private int stock_num_type_id;
    /**
     * A plain double with no range check; nothing here ties it to price or discount_price.
     */
    private double discount_price_ratio;
    private double currency_ratio;
    /**
     * Both category names come in through the constructor and may be null if the caller passes
     * null.
     */
    private String top_type_name;
    private String son_type_name;
    private String discount_price;
    private String book_currency;
    /**
     * The accessors are named getIsChoice and setIsChoice, not isChoice, so code looking up a
     * boolean isChoice() getter will not find one.
     */
    private boolean isChoice;

    /**
     * Set by the constructor and changeable later through setStock_num_status, so it can differ
     * from the value the row was built with.
     */
    private int stock_num_status;

    public void setStock_num_status(int stock_num_status) {
        this.stock_num_status = stock_num_status;
    }

    public int getStock_num_status() {
        return stock_num_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getStock_num_type_id() {
        return stock_num_type_id;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

    public double getDiscount_price_ratio() {
        return discount_price_ratio;
    }

    public void setDiscount_price_ratio(double discount_price_ratio) {
        this.discount_price_ratio = discount_price_ratio;
    }

    public double getCurrency_ratio() {
        return currency_ratio;
    }

    public void setCurrency_ratio(double currency_ratio) {
        this.currency_ratio = currency_ratio;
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

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    /**
     * Only the selection flag, the two category names and stock_num_status are set here; the other
     * fields keep the Java defaults of null, 0 or 0.0 until their setters run.
     */
    public ChoiceGoodsBean(boolean isChoice, String top_type_name, String son_type_name, int stock_num_status) {
        this.isChoice = isChoice;
        this.top_type_name = top_type_name;
        this.son_type_name = son_type_name;
        this.stock_num_status = stock_num_status;
    }
}
