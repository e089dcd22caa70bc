/*
 * Wraps the answer's data array; the list is null when the key is absent.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * One page of stock change logs of a book edition.
 */
public class StockNumLogsBean {
    private List<StockNumLogsDataBean> data;

    public List<StockNumLogsDataBean> getData() {
        return data;
    }
}
