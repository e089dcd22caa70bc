/*
 * Holds one page of the user's orders and a total count; the total is an int, so a missing one
 * reads as 0, and the list may be null.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListBean {

    private int total;
    private List<OrderListDataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderListDataBean> getData() {
        return data;
    }

    public void setData(List<OrderListDataBean> data) {
        this.data = data;
    }
}
