/*
 * Holds one book's display fields in a placed recovery order: title, cover image, author, ISBN,
 * recovery price and a status code. It is a plain mutable holder with no logic, and every getter
 * returns the stored value as is.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One book of a recovery order in the list.
 */
public class RecoveryPlaceOrderListDataBookBean {

    private String book_name;
    private String image;
    private String author_name;
    private String isbn;
    /**
     * Kept as text, so any sum or comparison of prices has to parse it first; it is null until
     * set.
     */
    private String recovery_price;
    /**
     * Being an int, it reads 0 when never set.
     */
    private int type;//4 审核未通过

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
