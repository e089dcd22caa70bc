/*
 * Holds animation style resource ids: one platform toast style and six styles from this library,
 * plus the plain values ANIM_DEFAULT and ANIM_NONE.
 */
package com.dalvano.nest_tree.lib_base.action;

import com.dalvano.nest_tree.lib_base.R;

public interface AnimAction {
    int ANIM_DEFAULT = -1;

    int ANIM_NONE = 0;

    int TOAST_ANIM = android.R.style.Animation_Toast;

    int SCALE_ANIM = R.style.ScaleAnimStyle;

    int IOS_ANIM = R.style.IOSAnimStyle;

    int TOP_ANIM = R.style.TopAnimStyle;

    int BOTTOM_ANIM = R.style.BottomAnimStyle;

    int LEFT_ANIM = R.style.LeftAnimStyle;

    int RIGHT_ANIM = R.style.RightAnimStyle;
}
