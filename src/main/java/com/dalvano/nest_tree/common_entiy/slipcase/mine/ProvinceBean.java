/*
 * A selectable province entry for a three-level linked picker, made of a display string, an id and
 * a selection flag.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * 省bean  用于联动三级分类
 */

public class ProvinceBean {

    private String assDis;
    private String assId;
    /**
     * Starts false. It is read through getIsChoice rather than the usual isChoice getter form.
     */
    private boolean isChoice;

    public String getAssDis() {
        return assDis;
    }

    public void setAssDis(String assDis) {
        this.assDis = assDis;
    }

    public String getAssId() {
        return assId;
    }

    public void setAssId(String assId) {
        this.assId = assId;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }
}
