/*
 * Holds one wallet record: the kind of entry, whether money came in or went out, the amount with
 * its currency, a remark and the creation time.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One wallet record.
 */
public class UserWalletInfoDataBean {

    private int type;//1 购买 2 回收 3 借阅 4 借出 5 隐藏 6 提现
    private int status;//1 收入 2 支出
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String price;
    private String currency;
    private String remarks;
    /**
     * Creation time as an unparsed string; sorting or formatting it needs parsing first.
     */
    private String created_at;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
