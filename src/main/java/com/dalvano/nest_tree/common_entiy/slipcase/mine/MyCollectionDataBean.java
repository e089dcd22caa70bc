/*
 * Holds one collected book as plain mutable fields. It keeps the book's data and two screen-side
 * flags for edit and selection together in one object.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One collected book.
 */
public class MyCollectionDataBean {

    /**
     * An int, so an absent id reads as 0.
     */
    private int book_id;
    private String book_name;
    private String image;
    /**
     * Both prices are kept as text and may be null.
     */
    private String price;
    private String discount_price;
    /**
     * The two flags are independent: isChoice keeps its value when isEdit turns false unless it is
     * cleared as well.
     */
    private boolean isEdit;//是否处于编辑状态
    private boolean isChoice;//是否选中

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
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

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }
}
