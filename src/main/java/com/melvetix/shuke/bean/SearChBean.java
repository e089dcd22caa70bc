/*
 * Only the title key is read; the JSON mapping ignores any other keys of the answer.
 */
package com.melvetix.shuke.bean;

/**
 * One author or press found by a search.
 */
public class SearChBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
