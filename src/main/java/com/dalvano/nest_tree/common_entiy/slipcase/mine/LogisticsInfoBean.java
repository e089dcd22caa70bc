/*
 * Holds one event of a waybill's logistics trail as plain mutable fields. The text fields describe
 * the event, while the two flags record where the row sits in its list.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One logistics event of a waybill, newest first.
 */
public class LogisticsInfoBean {

    private String opeTitle;
    private String opeRemark;
    private String opeTime;
    private String opeName;
    private String waybillCode;
    /**
     * Independent flags, so a list with a single event can carry both true.
     */
    private boolean isFirst;//列表第一条
    private boolean isLast;//列表最后一条

    public String getOpeTitle() {
        return opeTitle;
    }

    public void setOpeTitle(String opeTitle) {
        this.opeTitle = opeTitle;
    }

    public String getOpeRemark() {
        return opeRemark;
    }

    public void setOpeRemark(String opeRemark) {
        this.opeRemark = opeRemark;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeName() {
        return opeName;
    }

    public void setOpeName(String opeName) {
        this.opeName = opeName;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    /**
     * Named getIsFirst rather than isFirst, so bean-style mapping sees a property called isFirst
     * instead of first.
     */
    public boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
