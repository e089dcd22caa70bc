/*
 * Pairs a book id with an activity id, both as strings. Both are set in the constructor and can
 * also be read and changed through public fields or the getters and setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class BooksBean {
    public String book_id;
    public String activity_id;
    public BooksBean(String book_id,String activity_id){
        this.book_id = book_id;
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
