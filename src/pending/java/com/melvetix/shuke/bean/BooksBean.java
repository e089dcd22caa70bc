/*
 * Holds one book id string. It is set by the single constructor or the setter and is also
 * reachable through a public field.
 */
package com.melvetix.shuke.bean;

/**
 * 书架编辑时，截取book_id 字符串的整形数组的每一个元素  bean
 */

public class BooksBean {
    public String book_id;

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public BooksBean(String book_id){
        this.book_id = book_id;
    }
}
