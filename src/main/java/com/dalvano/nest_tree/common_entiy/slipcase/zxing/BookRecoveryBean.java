/*
 * Holds one book in the recycling cart. Extending LitePalSupport lets LitePal save, update and
 * query it as a row of a local database table built from its fields. It carries the book's display
 * data, prices, currency, activity id and ISBN as strings, plus two booleans for list state:
 * whether the row is in edit mode and whether it is selected.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.zxing;

import org.litepal.crud.LitePalSupport;

/**
 * 书籍回收的购物车
 */
public class BookRecoveryBean extends LitePalSupport {
    public String bookId; //书籍id
    public String book_name;//书名
    public String image;//书籍封面
    public String recovery_price;//回收价
    public String author_name;//作者
    public String activity_id;//活动id
    public String recovery_currency;//活动回收货币
    public String price;//原价
    /**
     * The time is a string, so sorting by it is lexical and matches time order only when every
     * value uses the same fixed-width format.
     */
    public String createTime;//添加时间
    public String ISBN;
    /**
     * These two flags have getters named getIsEdit and getIsChoice, which pair with setIsEdit and
     * setIsChoice rather than the usual isX form.
     */
    public boolean isEdit;//是否处于编辑状态
    public boolean isChoice;//是否选中

    public String getActivity_id() {
        return activity_id;
    }

    public String getISBN() {
        return ISBN;
    }

    public String getRecovery_currency() {
        return recovery_currency;
    }

    public void setRecovery_currency(String recovery_currency) {
        this.recovery_currency = recovery_currency;
    }
    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }
    /**
     * Returns false until setIsEdit(true) is called, since a boolean field defaults to false.
     */
    public boolean getIsEdit() {
        return isEdit;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getImage() {
        return image;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public void setIsChoice(boolean choice) {
        isChoice = choice;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
