/*
 * Holds one order row of the order list as plain mutable fields, including the order's state
 * codes, its prices as text, its group-buy link and the books in it. It carries no logic, so every
 * value is used exactly as set.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One order in the order list.
 */
public class OrderListDataBean {

    /**
     * An unset id or status code reads as 0.
     */
    private int id;
    private String order_number;
    private int order_status;//0 待付款 1 待发货 2 已发货 3 已收货 4 已取消
    private int pay_status;//1 未支付 2 已支付
    /**
     * Price and currency are text and may be null.
     */
    private String price;
    private String currency;
    private String express_number;
    /**
     * An int, so a row without a group-buy reads as 0 unless a value is set.
     */
    private int pin_logs_id;
    /**
     * Kept as text; nothing here converts it to a time.
     */
    private String pin_logs_create_time;
    /**
     * May be null or empty; each element is one book of the order.
     */
    private List<OrderListDataGoodsBean> goods;
    /**
     * A long, so counts past the int limit of about 24.8 days in milliseconds still fit; it reads
     * as 0 until set.
     */
    private long remainTime;//拼团剩余时间(毫秒)，本地倒计时用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public int getPin_logs_id() {
        return pin_logs_id;
    }

    public void setPin_logs_id(int pin_logs_id) {
        this.pin_logs_id = pin_logs_id;
    }

    public String getPin_logs_create_time() {
        return pin_logs_create_time;
    }

    public void setPin_logs_create_time(String pin_logs_create_time) {
        this.pin_logs_create_time = pin_logs_create_time;
    }

    public List<OrderListDataGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderListDataGoodsBean> goods) {
        this.goods = goods;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
