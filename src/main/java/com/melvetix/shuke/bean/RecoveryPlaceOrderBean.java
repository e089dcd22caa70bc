/*
 * Holds, as a string, the recovery id returned when a recovery order is placed.
 */
package com.melvetix.shuke.bean;

public class RecoveryPlaceOrderBean {
    public String recovery_id;

    public String getRecovery_id() {
        return recovery_id;
    }

    public void setRecovery_id(String recovery_id) {
        this.recovery_id = recovery_id;
    }
}
