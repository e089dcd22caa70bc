/*
 * Holds one book of a recovery order's detail: title, cover image, author, ISBN and recovery
 * price. Unlike RecoveryPlaceOrderListDataBookBean, it has no status code and is built through a
 * constructor that takes all five values.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

/**
 * One book of a recovery order before it is placed.
 */
public class RecoveryOrderDetailBookBean {

    private String book_name;
    private String image;
    private String author_name;
    private String isbn;
    private String recovery_price;

    /**
     * Arguments come in declaration order: name, image, author, ISBN, price. All five are strings,
     * so swapping two still compiles without any warning.
     */
    public RecoveryOrderDetailBookBean(String book_name, String image, String author_name, String isbn, String recovery_price) {
        this.book_name = book_name;
        this.image = image;
        this.author_name = author_name;
        this.isbn = isbn;
        this.recovery_price = recovery_price;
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

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }
}
