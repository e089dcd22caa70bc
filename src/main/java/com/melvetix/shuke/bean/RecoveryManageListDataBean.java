/*
 * Read-only list row keyed by the server's snake_case names. status is an int, so a missing key
 * reads as 0. express_number is kept as text.
 */
package com.melvetix.shuke.bean;

/**
 * One recovery order in the staff review list.
 */
public class RecoveryManageListDataBean {
    private int id;
    private String recovery_number;
    private String created_at;
    private String express_number;
    private int status;

    public int getId() {
        return id;
    }

    public String getRecovery_number() {
        return recovery_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpress_number() {
        return express_number;
    }

    public int getStatus() {
        return status;
    }
}
