/*
 * Pairs an FAQ entry's id, title and answer text with a mutable open flag that a caller can flip
 * through setIsOpen.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

/**
 * 常见问题: one rule or question with its answer.
 */
public class FaqListBean {

    private int id;
    private String title;
    private String content;
    private boolean isOpen;//是否展开

    /**
     * The only constructor, so every entry is built with all four values, the open flag included;
     * there is no empty form.
     */
    public FaqListBean(int id, String title, String content, boolean isOpen) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isOpen = isOpen;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
