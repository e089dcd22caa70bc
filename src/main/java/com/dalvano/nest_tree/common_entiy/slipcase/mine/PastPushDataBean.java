/*
 * Holds one past pushed special recommendation: its id, title and creation time as plain fields.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One past pushed special recommendation.
 */
public class PastPushDataBean {

    private int special_recommend_id;
    private String title;
    private String created_at;

    /**
     * Only the id has a setter; title and created_at have getters alone, so code cannot set them
     * through this class.
     */
    public int getSpecial_recommend_id() {
        return special_recommend_id;
    }

    public void setSpecial_recommend_id(int special_recommend_id) {
        this.special_recommend_id = special_recommend_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }
}
