/*
 * Holds one recycling activity from a paged home list, with its name, image, start and end dates,
 * discount, count, status, a floating image and a list of entry strings, all reached through plain
 * getters and setters. It is Serializable, so it can be passed whole between components; every
 * field, including the List, must stay serializable for that to work. Dates, discount and count
 * are kept as strings exactly as received, so any arithmetic or comparison on them needs parsing
 * by the caller.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页分页 - 回收活动  实体
 */
public class RecyActivityEntiy  implements Serializable {
    /**
     * Until a setter runs, the int fields are 0 and the other fields are null.
     */
    private int id;
    private String activity_name;
    private String activity_img;
    private String end_date;
    private String start_date;
    private String recovery_discount;
    private String recovery_num;
    private int activity_status;
    private String suspend_img;
    /**
     * The list is stored and returned by reference, so a caller that changes the returned list
     * changes this object too.
     */
    private List<String> activity_entr;

    public int getId() {
        return id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getRecovery_discount() {
        return recovery_discount;
    }

    public String getRecovery_num() {
        return recovery_num;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public List<String> getActivity_entr() {
        return activity_entr;
    }

    public String getSuspend_img() {
        return suspend_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setRecovery_discount(String recovery_discount) {
        this.recovery_discount = recovery_discount;
    }

    public void setRecovery_num(String recovery_num) {
        this.recovery_num = recovery_num;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setActivity_entr(List<String> activity_entr) {
        this.activity_entr = activity_entr;
    }

    public void setSuspend_img(String suspend_img) {
        this.suspend_img = suspend_img;
    }
}
