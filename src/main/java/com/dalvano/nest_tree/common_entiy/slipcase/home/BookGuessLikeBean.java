/*
 * Holds a single list of recommended books.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.util.List;

/**
 * 猜你喜欢: one page of recommended books.
 */
public class BookGuessLikeBean {

    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<BookGuessLikeDataBean> data;

    public List<BookGuessLikeDataBean> getData() {
        return data;
    }

    public void setData(List<BookGuessLikeDataBean> data) {
        this.data = data;
    }
}
