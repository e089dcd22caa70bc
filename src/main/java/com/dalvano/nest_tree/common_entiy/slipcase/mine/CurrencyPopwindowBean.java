package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One row of the drop-down menu: an icon and its text.
 */
public class CurrencyPopwindowBean {

    private int icon;//图标资源id
    private String text;

    public CurrencyPopwindowBean() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
