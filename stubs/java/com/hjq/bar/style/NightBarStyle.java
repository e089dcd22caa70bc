// Stand-in for hjq TitleBar com.hjq.bar (not served): the night (black) bar style.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

public class NightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(0xFF000000);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new BackArrowDrawable(0xCCFFFFFF);
    }

    @Override
    public int getTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public int getLeftTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public int getRightTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public int getLineColor(Context context) {
        return 0x33FFFFFF;
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }
}
