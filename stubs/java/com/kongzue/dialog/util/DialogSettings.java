// Stand-in for Kongzue Dialog v3 com.kongzue.dialog (not served): the global dialog settings.
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK
    }

    public static boolean isUseBlur = false;
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static boolean cancelable = true;
    public static boolean DEBUGMODE = false;
    public static boolean autoShowInputKeyboard = false;

    /** Blur needs RenderScript, which this build does not carry, so blur is switched off. */
    public static boolean checkRenderscriptSupport(Context context) {
        isUseBlur = false;
        return false;
    }

    public static void init() {
    }
}
