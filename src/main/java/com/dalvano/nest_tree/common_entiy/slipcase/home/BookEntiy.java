/*
 * Groups a page of books with a list of type tags. Both parts are plain fields filled through
 * setters, and either may be null on its own.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;

import java.util.List;

public class BookEntiy {

    /**
     * A single book object next to a list of types; either may be null until its setter runs.
     */
    private BookBean book;
    /**
     * Its elements are BookTagEntiy.TypeBean, which this class uses but does not define.
     */
    private List<BookTagEntiy.TypeBean> type;

    public BookBean getBook() {
        return book;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public List<BookTagEntiy.TypeBean> getType() {
        return type;
    }

    public void setType(List<BookTagEntiy.TypeBean> type) {
        this.type = type;
    }

    /**
     * One page of books: the page number, the index of its last row (to) and the total count.
     */
    public static class BookBean {
        /**
         * The numbers are boxed Integers, so an absent number stays null rather than reading as 0.
         * Unboxing such a value would throw a NullPointerException.
         */
        private Integer current_page;
        private Integer to;
        private Integer total;
        /**
         * Null until setData runs.
         */
        private List<BookInfoEntiy> data;

        /**
         * May return null, so check for null before unboxing or comparing with ==.
         */
        public Integer getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(Integer current_page) {
            this.current_page = current_page;
        }

        public Integer getTo() {
            return to;
        }

        public void setTo(Integer to) {
            this.to = to;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<BookInfoEntiy> getData() {
            return data;
        }

        public void setData(List<BookInfoEntiy> data) {
            this.data = data;
        }
    }
}
