package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of past pushed special recommendations.
 */
public class PastPushBean {

    private List<PastPushDataBean> data;

    public List<PastPushDataBean> getData() {
        return data;
    }

    public void setData(List<PastPushDataBean> data) {
        this.data = data;
    }
}
