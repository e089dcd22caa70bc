/*
 * Wraps the answer's data array; the list is null when the answer lacks the key.
 */
package com.melvetix.shuke.bean;

import java.util.List;

/**
 * One page of the staff recovery review list.
 */
public class RecoveryManageListBean {
    private List<RecoveryManageListDataBean> data;

    public List<RecoveryManageListDataBean> getData() {
        return data;
    }
}
