/*
 * Read-only row filled from JSON. The field names keep the server's snake_case keys, which Gson
 * matches by name, so renaming a field breaks the mapping.
 */
package com.melvetix.shuke.bean;

/**
 * One order in the staff order list.
 */
public class OrderManageListDataBean {
    private int id;
    private String order_number;
    private String created_at;
    private int order_status;

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getOrder_status() {
        return order_status;
    }
}
