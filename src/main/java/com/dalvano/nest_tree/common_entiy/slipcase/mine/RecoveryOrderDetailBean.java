/*
 * Holds the detail of one recovery order as plain mutable fields behind getters and setters. It
 * gathers the order's number and state codes, its money fields as text, its timestamps as text and
 * the list of books sent back, with no validation or derived values.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * 回收订单详情.
 */
public class RecoveryOrderDetailBean {

    /**
     * id and the three code fields are ints, so an unset value reads as 0, which matches no listed
     * code.
     */
    private int id;
    private String recovery_number;
    private int status;//1 待取件/待寄出 2 运输中 3 已完成 4 已收货待审核 5 审核中 6 已取消
    /**
     * Separate from status, so the two can be combined freely.
     */
    private int recovery_type;//1 上门取件 2 自行寄送
    /**
     * Another int code kept apart from status and recovery_type.
     */
    private int type;//寄回状态
    /**
     * Kept as a String although the listed codes are numbers, so it must be compared with "1" or
     * "2" as text, not with the ints 1 or 2.
     */
    private String cashback;//1 书币 2 现金
    private String express_number;
    private String created_at;
    /**
     * The estimated and actual price and income are four separate strings; nothing here computes
     * or checks one against another.
     */
    private String estimate_price;
    private String estimate_income;
    private String actual_price;
    private String actual_income;
    private String message;
    /**
     * Both times are text and may be null until the order reaches that step.
     */
    private String send_time;
    private String finish_time;
    /**
     * May be null or empty; each element is one book of the recovery.
     */
    private List<RecoveryOrderDetailBookBean> book;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecovery_number() {
        return recovery_number;
    }

    public void setRecovery_number(String recovery_number) {
        this.recovery_number = recovery_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRecovery_type() {
        return recovery_type;
    }

    public void setRecovery_type(int recovery_type) {
        this.recovery_type = recovery_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public void setEstimate_price(String estimate_price) {
        this.estimate_price = estimate_price;
    }

    public String getEstimate_income() {
        return estimate_income;
    }

    public void setEstimate_income(String estimate_income) {
        this.estimate_income = estimate_income;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getActual_income() {
        return actual_income;
    }

    public void setActual_income(String actual_income) {
        this.actual_income = actual_income;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public List<RecoveryOrderDetailBookBean> getBook() {
        return book;
    }

    public void setBook(List<RecoveryOrderDetailBookBean> book) {
        this.book = book;
    }
}
