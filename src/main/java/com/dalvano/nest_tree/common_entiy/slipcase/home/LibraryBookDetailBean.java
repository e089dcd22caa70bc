/*
 * Carries everything a book detail screen shows: descriptive text, several prices, status flags
 * and two lists of purchase records. Every field is a plain property with a getter and setter and
 * no logic. The class is Serializable, so a whole detail can go through Java serialization, which
 * requires the list elements to be serializable as well.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;
import java.util.List;

/**
 * 书籍详情 (拼团书籍详情).
 */
public class LibraryBookDetailBean implements Serializable {

    private String book_name;
    private String author_name;
    private String image;
    private String intro;
    private String isbn;
    private String publisher;
    private String pubdate;
    /**
     * All prices are Strings kept exactly as received, so parse them before comparing or adding.
     */
    private String price;
    private String discount_price;
    private String pin_price;
    private String much_discount;
    private String book_currency;
    /**
     * These primitive ints read as 0 when the data lacks them. For collect and subscribe, 0 is the
     * not-collected and not-subscribed state.
     */
    private int stock_num_id;
    private int status;
    private int collect;//0 未收藏 1 已收藏
    private int subscribe;//0 未订阅 1 已订阅
    private int shop_cart_id;//大于0 时已在购物车
    /**
     * Holds PinLogsBean entries and stays null until setPin_logs runs.
     */
    private List<PinLogsBean> pin_logs;
    /**
     * Recent successful purchases, each a HistoryLogsBean with its minutes-ago value.
     */
    private List<HistoryLogsBean> history_logs;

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

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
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

    public String getPin_price() {
        return pin_price;
    }

    public void setPin_price(String pin_price) {
        this.pin_price = pin_price;
    }

    public String getMuch_discount() {
        return much_discount;
    }

    public void setMuch_discount(String much_discount) {
        this.much_discount = much_discount;
    }

    public String getBook_currency() {
        return book_currency;
    }

    public void setBook_currency(String book_currency) {
        this.book_currency = book_currency;
    }

    public int getStock_num_id() {
        return stock_num_id;
    }

    public void setStock_num_id(int stock_num_id) {
        this.stock_num_id = stock_num_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds 0 or 1 under the field's rule, so test it with == 1 rather than treating it as a
     * boolean.
     */
    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * For example, 0 means the book is not in the cart and 12 means it is; any value above 0
     * counts as in the cart.
     */
    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    /**
     * Returns the stored list itself, so changes to it change this bean.
     */
    public List<PinLogsBean> getPin_logs() {
        return pin_logs;
    }

    public void setPin_logs(List<PinLogsBean> pin_logs) {
        this.pin_logs = pin_logs;
    }

    public List<HistoryLogsBean> getHistory_logs() {
        return history_logs;
    }

    public void setHistory_logs(List<HistoryLogsBean> history_logs) {
        this.history_logs = history_logs;
    }
}
