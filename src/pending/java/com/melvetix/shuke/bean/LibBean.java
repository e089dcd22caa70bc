/*
 * Library page data: one book object and a list of type entries, stored and returned unchanged
 * with no null checks.
 */
package com.melvetix.shuke.bean;

import java.util.List;

public class LibBean {

    private LibBookBean book;
    private List<LibTypeBean> type;

    public LibBookBean getBook() {
        return book;
    }

    public void setBook(LibBookBean book) {
        this.book = book;
    }

    public List<LibTypeBean> getType() {
        return type;
    }

    public void setType(List<LibTypeBean> type) {
        this.type = type;
    }
}
