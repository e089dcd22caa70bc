/*
 * Holds the book recovery shipping fee figures: basic and num are whole numbers and charge is a
 * double.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class RecoveryBookSendMoneyBean {

    private int basic;//": 5,
    private int num;//": 0,
    /**
     * Held as a double, so a value like 5.00 comes back as 5.0 with no fixed two decimal places.
     */
    private double charge;//": "5.00"

    public int getBasic() {
        return basic;
    }

    public void setBasic(int basic) {
        this.basic = basic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }
}
