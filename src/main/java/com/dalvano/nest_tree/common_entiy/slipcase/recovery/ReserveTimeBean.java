/*
 * Holds one selectable date for reserving a recovery time, with its list of time slots and a
 * selected flag; every field is set and read through plain getters and setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

import java.util.List;

/**
 * 日期 和 时间点 的数据
 */

public class ReserveTimeBean {

    private String time;//yyyy-mm-dd 日期
    /**
     * Null until setItems is called; the setter keeps the given list reference.
     */
    private List<ReserveTimeItemsBean> items;

    private boolean isCheck;//日期被选或未选

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ReserveTimeItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ReserveTimeItemsBean> items) {
        this.items = items;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
