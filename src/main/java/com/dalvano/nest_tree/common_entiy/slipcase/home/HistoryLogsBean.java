/*
 * Holds who completed a group purchase, their avatar and how long ago. It is Serializable so it
 * can travel inside LibraryBookDetailBean.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;

/**
 * A recent successful group purchase of this book.
 */
public class HistoryLogsBean implements Serializable {

    private String username;
    /**
     * The avatar reference, kept as text.
     */
    private String headimgurl;
    private int minute;//拼团成功距今的分钟数

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * A primitive, so a missing value reads as 0 minutes.
     */
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
