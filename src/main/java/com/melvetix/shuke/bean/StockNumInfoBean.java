/*
 * Stock details for one book: a book object and a list of per-version entries. The list may be
 * null or empty, and nothing here checks it.
 */
package com.melvetix.shuke.bean;

import java.util.List;

public class StockNumInfoBean {

    private StockNumInfoBookBean book;
    private List<StockNumInfoNumBean> num;

    public StockNumInfoBookBean getBook() {
        return book;
    }

    public void setBook(StockNumInfoBookBean book) {
        this.book = book;
    }

    public List<StockNumInfoNumBean> getNum() {
        return num;
    }

    public void setNum(List<StockNumInfoNumBean> num) {
        this.num = num;
    }
}
