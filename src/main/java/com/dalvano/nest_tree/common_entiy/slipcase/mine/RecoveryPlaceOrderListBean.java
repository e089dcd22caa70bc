/*
 * Holds one page of the user's recovery orders with a total count; the total is an int that reads
 * as 0 when missing, and the list may be null.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of the user's recovery orders.
 */
public class RecoveryPlaceOrderListBean {

    private int total;
    private List<RecoveryPlaceOrderListDataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecoveryPlaceOrderListDataBean> getData() {
        return data;
    }

    public void setData(List<RecoveryPlaceOrderListDataBean> data) {
        this.data = data;
    }
}
