/*
 * Holds the title, introduction, recommender name and cover image of one special recommendation as
 * plain mutable strings. Every field starts null, and nothing checks or derives a value.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * Title, cover and introduction of a special recommendation.
 */
public class LibrarySpecialRecommendDetailInfoBean {

    /**
     * Each string is stored as given; an empty string and null are kept apart.
     */
    private String title;
    private String introduce;
    private String recommend_name;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
