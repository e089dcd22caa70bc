/*
 * Read-only detail of one recovery order, filled from JSON. The money amounts (cashback,
 * estimate_price and estimate_income) arrive as strings and stay text, so any arithmetic must
 * parse them first. book is null when the answer has no book key. Its rows can have their type and
 * remark changed in place.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * A recovery order under staff review with its books.
 */
public class RecoveryManageListDetailBean {
    private int status;
    private String cashback;
    private String estimate_price;
    private String estimate_income;
    private String message;
    private String recovery_number;
    private String express_number;
    private String created_at;
    private String send_time;
    private List<RecoveryManageListDetailBookBean> book;

    public int getStatus() {
        return status;
    }

    public String getCashback() {
        return cashback;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public String getEstimate_income() {
        return estimate_income;
    }

    public String getMessage() {
        return message;
    }

    public String getRecovery_number() {
        return recovery_number;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSend_time() {
        return send_time;
    }

    public List<RecoveryManageListDetailBookBean> getBook() {
        return book;
    }
}
