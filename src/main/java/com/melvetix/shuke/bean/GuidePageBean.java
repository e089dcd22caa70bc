/*
 * One guide page, made of an int picture reference and a flag for showing the prompt that leads to
 * book borrowing. The only constructor sets both.
 */
package com.melvetix.shuke.bean;

/**
 * 引导页bean
 */

public class GuidePageBean {

    /**
     * An int reference, not a path or URL string.
     */
    private int pic;
    private boolean isGo;//是否显示点击前去图书借阅

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public boolean getIsGo() {
        return isGo;
    }

    public void setIsGo(boolean isGo) {
        this.isGo = isGo;
    }

    public GuidePageBean(int pic, boolean isGo) {
        this.pic = pic;
        this.isGo = isGo;
    }
}
