// Stand-in for NewbieGuide com.app.hubert.guide (not served): a layout shown next to a highlighted view
// (gravity Gravity.TOP/BOTTOM/LEFT/RIGHT, padding in px).
package com.app.hubert.guide.model;

public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
