/*
 * Wraps one page of wallet records in a list; the list is stored and returned exactly as given,
 * and is null until set.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of wallet records.
 */
public class UserWalletInfoBean {

    private List<UserWalletInfoDataBean> data;

    public List<UserWalletInfoDataBean> getData() {
        return data;
    }

    public void setData(List<UserWalletInfoDataBean> data) {
        this.data = data;
    }
}
