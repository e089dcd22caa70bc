/*
 * A book row that mixes server data with screen state. The fields from the server only have
 * getters. type and remark also have setters that take the staff's review, and isOpen and
 * isToExamine are set only through their setters. Changes land on the object inside the detail's
 * list itself.
 */
package com.melvetix.shuke.bean;

/**
 * One book of a recovery order under staff review; type is the review result (1-4), isOpen and isToExamine are screen state.
 */
public class RecoveryManageListDetailBookBean {
    private int recovery_detail_id;
    private int book_id;
    private String book_name;
    private String author_name;
    private String image;
    private String isbn;
    private String price;
    /**
     * type starts as the server's value and is overwritten with the staff's choice through
     * setType.
     */
    private int type;
    private String remark;
    /**
     * Both flags start false when the answer carries no key of the same name.
     */
    private boolean isOpen;
    private boolean isToExamine;

    public int getRecovery_detail_id() {
        return recovery_detail_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getImage() {
        return image;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getisOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean getIsToExamine() {
        return isToExamine;
    }

    public void setIsToExamine(boolean isToExamine) {
        this.isToExamine = isToExamine;
    }
}
