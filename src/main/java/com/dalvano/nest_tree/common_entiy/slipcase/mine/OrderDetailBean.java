/*
 * Holds the detail of one purchase order as plain mutable fields behind getters and setters, with
 * no validation or derived values. It gathers the order's state codes, the receiver's contact and
 * address, the money fields as text, the timestamps as text, the list of bought books and an
 * optional group-buy record.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import java.util.List;

/**
 * 购买订单详情.
 */
public class OrderDetailBean {

    /**
     * id and the two status codes are ints, so an unset value reads as 0.
     */
    private int id;
    private String order_number;
    /**
     * Because an unset int reads as 0, an order never filled in looks the same as one in the first
     * state listed.
     */
    private int order_status;//0 待付款 1 待发货 2 已发货 3 已收货 4 已取消
    /**
     * An unset value reads as 0, which is neither of the two values listed.
     */
    private int pay_status;//1 未支付 2 已支付
    /**
     * The receiver fields are separate strings; region and detail_address are kept apart, so a
     * full address has to be joined from both.
     */
    private String addressee;
    private String mobile;
    private String region;
    private String detail_address;
    private String message;
    /**
     * Stored as text and may be null before anything is shipped.
     */
    private String express_number;
    /**
     * price, currency, book_price and freight_price are all strings, so any arithmetic on them,
     * such as adding book_price and freight_price, needs parsing first.
     */
    private String price;
    private String currency;
    private String book_price;
    private String freight_price;
    /**
     * Both times are kept as text, with no parsing or time zone handling here.
     */
    private String created_at;
    private String send_time;
    /**
     * May be null or empty; each element is one bought book.
     */
    private List<OrderDetailGoodsBean> goods;
    /**
     * Nullable: an order with no group-buy record leaves this null, so callers must check it
     * before reading its fields.
     */
    private PinLogsBean pin_logs;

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

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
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

    public String getBook_price() {
        return book_price;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public List<OrderDetailGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderDetailGoodsBean> goods) {
        this.goods = goods;
    }

    public PinLogsBean getPin_logs() {
        return pin_logs;
    }

    public void setPin_logs(PinLogsBean pin_logs) {
        this.pin_logs = pin_logs;
    }
}
