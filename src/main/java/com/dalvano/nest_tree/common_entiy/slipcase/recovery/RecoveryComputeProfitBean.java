/*
 * Holds the two amounts of a recovery profit result, a currency figure and a price, both as text,
 * with plain getters and setters and no parsing or checks.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class RecoveryComputeProfitBean {

    /**
     * Both amounts are Strings, for example "6899" and "34.50"; parse them before doing any
     * arithmetic.
     */
    private String recovery_currency;//": "6899",
    private String recovery_price;//": "34.50"

    public String getRecovery_currency() {
        return recovery_currency;
    }

    public void setRecovery_currency(String recovery_currency) {
        this.recovery_currency = recovery_currency;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }
}
