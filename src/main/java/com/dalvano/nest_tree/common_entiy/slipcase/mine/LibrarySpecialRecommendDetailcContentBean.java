/*
 * Holds a special recommendation that presents one book with a body of text, as plain mutable
 * strings behind getters and setters. Nothing is checked or derived, so every field can be null.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * A special recommendation that presents a single book with a text.
 */
public class LibrarySpecialRecommendDetailcContentBean {

    /**
     * Kept as a String, unlike the int book ids of the other book beans, so comparing it with one
     * of those needs a conversion.
     */
    private String book_id;
    private String book_name;
    private String author_name;
    private String image;
    /**
     * A single price as text, with no discount price beside it as the other book beans have.
     */
    private String price;
    private String content;//富文本内容

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
