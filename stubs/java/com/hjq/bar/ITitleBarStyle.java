// Stand-in for hjq TitleBar com.hjq.bar (not served): colours and drawables a new TitleBar starts with.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);

    Drawable getBackButtonDrawable(Context context);

    int getTitleColor(Context context);

    int getLeftTitleColor(Context context);

    int getRightTitleColor(Context context);

    int getLineColor(Context context);

    boolean isLineVisible(Context context);
}
