/*
 * LitePal keeps these fields as the columns of one table. A message is written by calling save on
 * this object and read back through LitePal queries, and role, tv_msg and img are all that is
 * stored.
 */
package com.melvetix.shuke.db;

import org.litepal.crud.LitePalSupport;

/**
 * One stored feedback chat message: role 1 is the service's answer, role 2 the user's message; a message is
 * text (tv_msg) or an image (img).
 */
public class ChatInfo extends LitePalSupport {
    private int role;
    private String tv_msg;
    private String img;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTv_msg() {
        return tv_msg;
    }

    public void setTv_msg(String tv_msg) {
        this.tv_msg = tv_msg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
