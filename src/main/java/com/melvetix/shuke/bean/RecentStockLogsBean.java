/*
 * Wraps the answer's data array; the list is null when the key is absent.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * One page of the recent stock entries.
 */
public class RecentStockLogsBean {
    private List<RecentStockLogsDataBean> data;

    public List<RecentStockLogsDataBean> getData() {
        return data;
    }
}
