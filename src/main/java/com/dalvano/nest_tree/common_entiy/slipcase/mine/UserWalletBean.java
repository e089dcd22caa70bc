/*
 * Wallet summary for one user. Balance, total income and total expense each appear twice, once as
 * a currency count and once as a money amount, and every one of them is kept as a string.
 * Alongside these sit a nested info object and three take fields that describe withdrawal status,
 * failure reason and binding type. The class only stores and returns values; it computes nothing.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class UserWalletBean {

    /**
     * Kept as a string, as in the sample 707, so any arithmetic on it needs the caller to convert
     * it first.
     */
    private String surplus_currency;//": "707",
    private String surplus_price;//": "35.35",JSON 电子钱包可提现人民币

    private String total_income;//": "270",
    private String total_income_price;//": "13.50",    总收入(可提现)  电子钱包每日新增可提现人民币

    private String total_expend;//": "65",
    private String total_expend_price;//": "3.25",   总支出 已提现人民币

    private UserWalletInfoBean info;//": 用户可提现信息

    /**
     * Compared as a string code, not an int. When a withdrawal is available the field is absent,
     * so it can be null and must be checked before any comparison.
     */
    private String take_status;// 1进行中 2拒绝 3已通过  4 在无可提现时，是否存在已提交的提现 ，在有可提现时，本身就是可提现，所以没有take_status

    /**
     * Only meaningful when take_status equals 2; for other statuses expect null.
     */
    private String take_remarks;// 提现失败原因,take_status为2 时有这个

    /**
     * Stays null unless the response sets it, so compare it with the two codes above as strings
     * and only after a null check.
     */
    private String take_type;//请求提现实，如果未绑定微信或者未绑定淑可通卡，则该字段传值 wx 或 suk

    public String getSurplus_price() {
        return surplus_price;
    }

    public void setSurplus_price(String surplus_price) {
        this.surplus_price = surplus_price;
    }

    public String getTotal_expend_price() {
        return total_expend_price;
    }

    public void setTotal_expend_price(String total_expend_price) {
        this.total_expend_price = total_expend_price;
    }

    public String getTotal_income_price() {
        return total_income_price;
    }

    public void setTotal_income_price(String total_income_price) {
        this.total_income_price = total_income_price;
    }

    public String getSurplus_currency() {
        return surplus_currency;
    }

    public void setSurplus_currency(String surplus_currency) {
        this.surplus_currency = surplus_currency;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_expend() {
        return total_expend;
    }

    public void setTotal_expend(String total_expend) {
        this.total_expend = total_expend;
    }

    public UserWalletInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserWalletInfoBean info) {
        this.info = info;
    }

    public String getTake_status() {
        return take_status;
    }

    public void setTake_status(String take_status) {
        this.take_status = take_status;
    }

    public String getTake_remarks() {
        return take_remarks;
    }

    public void setTake_remarks(String take_remarks) {
        this.take_remarks = take_remarks;
    }

    public String getTake_type() {
        return take_type;
    }

    public void setTake_type(String take_type) {
        this.take_type = take_type;
    }
}
