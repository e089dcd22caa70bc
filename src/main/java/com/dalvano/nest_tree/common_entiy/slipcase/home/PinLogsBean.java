/*
 * Holds one group-buy record as plain mutable state, set field by field through its setters and
 * read back through the matching getters, with no checks, defaults or derived values. Implementing
 * Serializable lets the whole record be written out and restored as one object. The same type is
 * nested as the pin_logs field of OrderDetailBean, so a change to its fields changes what an order
 * detail carries.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;

/**
 * 拼团记录: an open group of this book, or the group of an order.
 */
public class PinLogsBean implements Serializable {

    /**
     * Two separate int ids are kept side by side; nothing in this class links one to the other,
     * and either reads as 0 when never set.
     */
    private int logs_id;
    private int pin_logs_id;
    private String username;
    private String headimgurl;
    private String created_at;
    /**
     * Stored as given, so a value other than 1 or 2 passes through unchanged, and an unset record
     * reads as 0, which matches neither state.
     */
    private int status;//1 拼团中 2 拼团成功
    /**
     * The i_ and j_ pairs are separate from username and headimgurl, so one record can carry the
     * starter, the joiner and a third name and avatar at once.
     */
    private String i_username;//开团人
    private String i_headimgurl;
    private String j_username;//参团人
    private String j_headimgurl;
    /**
     * A plain boolean flag held apart from status; nothing here keeps the two consistent.
     */
    private boolean pinTuan;
    /**
     * A long, so millisecond counts past the int limit of 2,147,483,647 ms (about 24.8 days) still
     * fit; it reads as 0 until set.
     */
    private long remainTime;//剩余时间(毫秒)，本地倒计时用

    public int getLogs_id() {
        return logs_id;
    }

    public void setLogs_id(int logs_id) {
        this.logs_id = logs_id;
    }

    public int getPin_logs_id() {
        return pin_logs_id;
    }

    public void setPin_logs_id(int pin_logs_id) {
        this.pin_logs_id = pin_logs_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getI_username() {
        return i_username;
    }

    public void setI_username(String i_username) {
        this.i_username = i_username;
    }

    public String getI_headimgurl() {
        return i_headimgurl;
    }

    public void setI_headimgurl(String i_headimgurl) {
        this.i_headimgurl = i_headimgurl;
    }

    public String getJ_username() {
        return j_username;
    }

    public void setJ_username(String j_username) {
        this.j_username = j_username;
    }

    public String getJ_headimgurl() {
        return j_headimgurl;
    }

    public void setJ_headimgurl(String j_headimgurl) {
        this.j_headimgurl = j_headimgurl;
    }

    /**
     * Named isPinTuan, so bean-style tools see a property called pinTuan.
     */
    public boolean isPinTuan() {
        return pinTuan;
    }

    public void setPinTuan(boolean pinTuan) {
        this.pinTuan = pinTuan;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
