/*
 * Holds the activity, view and join point captured in onCallBackListener. When the aspect
 * proceeds, it calls openPictureSelector with them in that order and returns null.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LookPhotoActivity$AjcClosure1 extends AroundClosure {
    public LookPhotoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LookPhotoActivity.openPictureSelector((LookPhotoActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
