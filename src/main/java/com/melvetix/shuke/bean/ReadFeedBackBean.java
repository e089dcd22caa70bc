/*
 * Getters only: msg and img_path are filled from the server's JSON keys of the same names.
 */
package com.melvetix.shuke.bean;

/**
 * One feedback chat message read from the server.
 */
public class ReadFeedBackBean {
    private String msg;
    private String img_path;

    public String getMsg() {
        return msg;
    }

    public String getImg_path() {
        return img_path;
    }
}
