/*
 * Holds a request parameter's key and its value, already converted to text. It is Serializable, so
 * it can be written with Java serialization.
 */
package com.dalvano.nest_tree.common_entiy.slipcase;

import java.io.Serializable;

/**
 * One request parameter of the Java screens: a key and its value as text. A list of these is
 * turned into the sent parameter map and its signature by common.utils.PsqUtils.
 */
public class SignBean implements Serializable {

    private String key;
    private String value;

    public SignBean(String key, Object value) {
        this.key = key;
        // Any value becomes text on construction: 5 gives "5" and true gives "true". Null stays
        // null.
        this.value = value == null ? null : String.valueOf(value);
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
