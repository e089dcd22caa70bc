package com.dalvano.nest_tree.common_entiy.slipcase;

/**
 * One request parameter: its name and its value, as signed and sent.
 */
public class SignBean {

    private String key;
    private String value;

    public SignBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
