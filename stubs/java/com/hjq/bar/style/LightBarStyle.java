// Stand-in for hjq TitleBar com.hjq.bar (not served): the light (white) bar style.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new BackArrowDrawable(0xFF222222);
    }

    @Override
    public int getTitleColor(Context context) {
        return 0xFF222222;
    }

    @Override
    public int getLeftTitleColor(Context context) {
        return 0xFF666666;
    }

    @Override
    public int getRightTitleColor(Context context) {
        return 0xFF666666;
    }

    @Override
    public int getLineColor(Context context) {
        return 0xFFECECEC;
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }
}
