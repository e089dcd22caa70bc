/*
 * Holds one page of collected books together with a total count.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of the user's collected books.
 */
public class MyCollectionBean {

    /**
     * An int, so a missing total reads as 0.
     */
    private int total;
    private List<MyCollectionDataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyCollectionDataBean> getData() {
        return data;
    }

    public void setData(List<MyCollectionDataBean> data) {
        this.data = data;
    }
}
