/*
 * Holds the three parts of a special recommendation detail: an info object, a book list object and
 * a title and description object. Each part has a plain getter and setter with no checks, so any
 * of them stays null until it is set.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class LibrarySpecialRecommendDetailBean {

    /**
     * The info part; nothing here fills it, so readers must allow for null.
     */
    private LibrarySpecialRecommendDetailInfoBean info;

    private LibrarySpecialRecommendDetailBookBean book;//书籍列表

    private LibrarySpecialRecommendDetailcContentBean content;//标题和描述内容

    public LibrarySpecialRecommendDetailInfoBean getInfo() {
        return info;
    }

    public void setInfo(LibrarySpecialRecommendDetailInfoBean info) {
        this.info = info;
    }

    public LibrarySpecialRecommendDetailBookBean getBook() {
        return book;
    }

    public void setBook(LibrarySpecialRecommendDetailBookBean book) {
        this.book = book;
    }

    public LibrarySpecialRecommendDetailcContentBean getContent() {
        return content;
    }

    public void setContent(LibrarySpecialRecommendDetailcContentBean content) {
        this.content = content;
    }
}
