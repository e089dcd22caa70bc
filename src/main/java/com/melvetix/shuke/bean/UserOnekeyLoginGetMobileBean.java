/*
 * Holds only mobile, which is null when the answer carries no such key.
 */
package com.melvetix.shuke.bean;

/**
 * The mobile number that a one-key login token stands for.
 */
public class UserOnekeyLoginGetMobileBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
