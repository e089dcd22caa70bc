/*
 * Holds one page of group-buy books with its paging values.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of the books offered for group buying.
 */
public class PinBookData {

    /**
     * Boxed Integers, so a missing value stays null rather than 0, and unboxing a null value into
     * an int throws a NullPointerException.
     */
    private Integer current_page;
    private Integer to;
    private Integer total;
    private List<PinBookBean> data;

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<PinBookBean> getData() {
        return data;
    }

    public void setData(List<PinBookBean> data) {
        this.data = data;
    }
}
