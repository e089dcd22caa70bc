/*
 * Carries the single head image URL string returned after a profile picture edit.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class UserInfoEditImgBean {

    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
