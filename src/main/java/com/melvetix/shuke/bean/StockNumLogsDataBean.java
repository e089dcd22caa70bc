/*
 * Read-only log row whose codes are explained at the fields. A missing key reads as 0, which
 * matches none of the listed status or type codes.
 */
package com.melvetix.shuke.bean;

/**
 * One stock change log row (add, delivery or edit) of a book edition.
 */
public class StockNumLogsDataBean {
    private int status;//1 add, 2 delivery, 3 edit
    private int type;//1 by an operator, 2 by a delivery
    private int uid;//operator id
    private int num;
    private String created_at;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getNum() {
        return num;
    }

    public String getCreated_at() {
        return created_at;
    }
}
