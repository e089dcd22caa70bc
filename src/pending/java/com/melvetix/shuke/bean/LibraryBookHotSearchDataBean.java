/*
 * One hot search term as a plain string, read and written through its getter and setter.
 */
package com.melvetix.shuke.bean;

public class LibraryBookHotSearchDataBean {
    private String search_name;//"死亡诗社",

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
