/*
 * Read-only row filled from the server's snake_case keys. num is an int and the rest is text, so a
 * missing num reads as 0 and a missing text as null.
 */
package com.melvetix.shuke.bean;

/**
 * One book entered into stock by scanning.
 */
public class ScanStocLogsDataBean {
    private String isbn;
    private String created_at;
    private String book_name;
    private String author_name;
    private String type_name;
    private int num;

    public String getIsbn() {
        return isbn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getType_name() {
        return type_name;
    }

    public int getNum() {
        return num;
    }
}
