/*
 * Immutable result row set once by the constructor. recovery_detail_id is a String here, while the
 * detail row holds an int, so a caller building this row from a detail row must turn the id into
 * text.
 */
package com.melvetix.shuke.bean;

/**
 * The review result of one book, sent back when a recovery order is examined.
 */
public class ReviewedDetailBooksBean {
    private String recovery_detail_id;
    private int book_id;
    private int type;
    private String remark;

    public ReviewedDetailBooksBean(String recovery_detail_id, int book_id, int type, String remark) {
        this.recovery_detail_id = recovery_detail_id;
        this.book_id = book_id;
        this.type = type;
        this.remark = remark;
    }

    public String getRecovery_detail_id() {
        return recovery_detail_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
