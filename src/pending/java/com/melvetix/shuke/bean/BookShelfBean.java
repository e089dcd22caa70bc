/*
 * One book on the shelf: id, name, cover picture, a bitmap string, author, press, publish year and
 * a note count, plus a selection flag used while editing. The only constructor sets every field
 * except isChoice, which starts false. isChoice is public while all the other fields are private.
 */
package com.melvetix.shuke.bean;

/**
 * 书架被选图书
 */

public class BookShelfBean {

    /**
     * Public, so it can be changed directly as well as through setIsChoice. getIsChoice reads the
     * same field.
     */
    public boolean isChoice;
    private String book_id;
    private String bookName;
    private String book_pic;
    /**
     * Kept as a string, not as an image object.
     */
    private String bitmap;

    private String author_name;//": "作者名称",
    private String press;//": "出版社",
    /**
     * Year and month kept as text, as in the sample. No date parsing happens here.
     */
    private String publish_year;//": "2012-06",

    /**
     * Despite its name, it holds an int, not a list.
     */
    private int noteList;

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBookName(String name) {
        this.bookName = name;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBook_pic() {
        return book_pic;
    }

    public void setBook_pic(String book_pic) {
        this.book_pic = book_pic;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getPublish_year() {
        return publish_year;
    }

    public void setPublish_year(String publish_year) {
        this.publish_year = publish_year;
    }

    public void setNoteList(int noteList) {
        this.noteList = noteList;
    }

    public int getNoteList() {
        return noteList;
    }

    /**
     * book_pic comes just before bitmap, and both are strings, so swapping them would compile
     * unnoticed.
     */
    public BookShelfBean(String book_id, String bookName, String book_pic, String bitmap,
                         String author_name, String press, String publish_year, int noteList) {
        this.book_id = book_id;
        this.bookName = bookName;
        this.book_pic = book_pic;
        this.bitmap = bitmap;
        this.author_name = author_name;
        this.press = press;
        this.publish_year = publish_year;
        this.noteList = noteList;
    }
}
