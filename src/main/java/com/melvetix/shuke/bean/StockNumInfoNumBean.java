/*
 * One stock entry for a single version of a book: version id, version type id, stock count,
 * discount price, currency price, a string price and an optional shelf number.
 */
package com.melvetix.shuke.bean;

public class StockNumInfoNumBean {
    private int id;//书对应的不同版本id
    private int stock_num_type_id;//书版本类型ID，1.有笔记绿壳全新 ，2.有笔记绿壳非全新，3.有笔记黑壳全新，4.有笔记黑壳非全新  5.无笔记全新 6.无笔记非全新 根据ID显示
    /**
     * A count of 0 still keeps the entry, because nothing in this class drops out-of-stock
     * versions.
     */
    private int num;//该版本的库存数
    /**
     * An int here, while ShopCartListBean keeps its discount price as a string, so values passed
     * between the two need converting.
     */
    private int discount_price;//该版本的折扣价
    private int book_currency;//该版本的淑可币
    /**
     * A string despite its name, unlike the int prices above it.
     */
    private String discount_price_ratio;//原价，单位取决于系统
    /**
     * May be null or empty. Hiding it in that case is up to the caller, because this class makes
     * no check.
     */
    private String shelf_number;// 货架号存在就显示没有就不显示

    public String getShelf_number() {
        return shelf_number;
    }

    public void setShelf_number(String shelf_number) {
        this.shelf_number = shelf_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStock_num_type_id() {
        return stock_num_type_id;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(int discount_price) {
        this.discount_price = discount_price;
    }

    public int getBook_currency() {
        return book_currency;
    }

    public void setBook_currency(int book_currency) {
        this.book_currency = book_currency;
    }

    public String getDiscount_price_ratio() {
        return discount_price_ratio;
    }

    public void setDiscount_price_ratio(String discount_price_ratio) {
        this.discount_price_ratio = discount_price_ratio;
    }
}
