/*
 * Wraps the answer's data array; the list is null when the key is absent.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * One page of the books entered into stock by scanning.
 */
public class ScanStocLogsBean {
    private List<ScanStocLogsDataBean> data;

    public List<ScanStocLogsDataBean> getData() {
        return data;
    }
}
