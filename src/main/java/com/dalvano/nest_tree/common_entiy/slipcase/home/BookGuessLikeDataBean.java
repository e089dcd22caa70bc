/*
 * A recommended book's id, title and image, read through plain getters and setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

/**
 * One recommended book.
 */
public class BookGuessLikeDataBean {

    /**
     * A primitive int, so a missing id reads as 0.
     */
    private int id;//书籍id
    private String book_name;
    /**
     * Stored exactly as given; nothing checks its form.
     */
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
