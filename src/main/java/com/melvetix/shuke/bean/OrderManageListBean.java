/*
 * Wraps the answer's data array; the list is null when the key is absent.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * One page of the staff order list.
 */
public class OrderManageListBean {
    private List<OrderManageListDataBean> data;

    public List<OrderManageListDataBean> getData() {
        return data;
    }
}
