/*
 * Holds one book offered for group buying as plain mutable fields with no validation. PinBookData
 * keeps a page of these.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One book offered for group buying.
 */
public class PinBookBean {

    /**
     * book_id and stock_num_id are separate ints, one for the book and one for its stock entry,
     * and each reads as 0 when unset.
     */
    private int book_id;
    private int stock_num_id;
    private String book_name;
    private String author_name;
    private String image;
    private String intro;
    /**
     * Both prices are text and may be null, so any comparison between them needs parsing.
     */
    private String price;
    private String discount_price;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }
}
