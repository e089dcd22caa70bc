/*
 * Read-only row whose fields keep the server's snake_case keys. created_at stays the server's text
 * and is not parsed into a date here.
 */
package com.melvetix.shuke.bean;

/**
 * One book in the recent stock entries.
 */
public class RecentStockLogsDataBean {
    private String image;
    private String book_name;
    private String author_name;
    private String isbn;
    private String created_at;

    public String getImage() {
        return image;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getCreated_at() {
        return created_at;
    }
}
