/*
 * Holds one book line of a recycling order's detail: title, cover image, author, ISBN, price,
 * type, recycling id, count and remark, with a getter and setter for each field.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class RecoveryOrderDetailBookBean {

    private String book_name;
    private String image;
    private String author_name;
    private String isbn;
    /**
     * The price is kept as a string, not a number, so it must be parsed before any arithmetic and
     * can be shown as received.
     */
    private String recovery_price;
    private int type;
    private int recovery_id;
    private int recovery_number;
    private String remark;

    /**
     * Sets seven of the nine fields; recovery_number stays 0 and remark stays null until their
     * setters run, so code reading them right after construction sees those defaults.
     */
    public RecoveryOrderDetailBookBean(String book_name, String image, String author_name, String isbn, String recovery_price, int type, int recovery_id) {
        this.book_name = book_name;
        this.image = image;
        this.author_name = author_name;
        this.isbn = isbn;
        this.recovery_price = recovery_price;
        this.type = type;
        this.recovery_id = recovery_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecovery_id() {
        return recovery_id;
    }

    public void setRecovery_id(int recovery_id) {
        this.recovery_id = recovery_id;
    }

    /**
     * Returns 0 unless setRecovery_number was called, because the constructor does not take this
     * value.
     */
    public int getRecovery_number() {
        return recovery_number;
    }

    public void setRecovery_number(int recovery_number) {
        this.recovery_number = recovery_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
