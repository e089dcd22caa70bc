/*
 * Holds the result of looking up a scanned book: book id, activity id, ISBN, title, author, cover
 * and the recovery price with its currency. Every field is a String, the ids included, and all of
 * them are null until set.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.zxing;

/**
 * 扫码查到的可回收书籍.
 */
public class SearchBookBean {

    /**
     * Kept as text although it identifies a record, so compare it with equals rather than ==.
     */
    private String book_id;
    private String activity_id;
    private String isbn;
    private String book_name;
    private String author_name;
    private String image;
    /**
     * Price and currency are separate strings; both are needed to show an amount.
     */
    private String recovery_price;
    private String recovery_currency;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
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

    public String getRecovery_price() {
        return recovery_price;
    }

    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }

    public String getRecovery_currency() {
        return recovery_currency;
    }

    public void setRecovery_currency(String recovery_currency) {
        this.recovery_currency = recovery_currency;
    }
}
