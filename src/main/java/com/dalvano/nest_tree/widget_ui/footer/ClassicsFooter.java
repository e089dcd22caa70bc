/*
 * Subclasses the smart-refresh library's classic footer. Every fluent setter is overridden to call
 * the parent and then return this, with the return type narrowed to this subclass. A chain of
 * setters therefore keeps this type and can be assigned to a ClassicsFooter variable from this
 * package without a cast. The class adds no state, and it changes no drawing or refresh behaviour.
 */
package com.dalvano.nest_tree.widget_ui.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {

    /**
     * Both constructors pass straight through to the parent, which builds the footer's views.
     */
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    public ClassicsFooter setAccentColor(int colorId) {
        super.setAccentColor( colorId );
        return this;
    }

    @Override
    public ClassicsFooter setAccentColorId(int colorId) {
        super.setAccentColorId( colorId );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableArrowSize(float size) {
        super.setDrawableArrowSize( size );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableArrowSizePx(int x) {
        super.setDrawableArrowSizePx( x );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableMarginRight(float size) {
        super.setDrawableMarginRight( size );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableMarginRightPx(int x) {
        super.setDrawableMarginRightPx( x );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableProgressSize(float size) {
        super.setDrawableProgressSize( size );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableProgressSizePx(int x) {
        super.setDrawableProgressSizePx( x );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableSize(float size) {
        super.setDrawableSize( size );
        return this;
    }

    @Override
    public ClassicsFooter setDrawableSizePx(int padding) {
        super.setDrawableSizePx( padding );
        return this;
    }

    @Override
    public ClassicsFooter setFinishDuration(int time) {
        super.setFinishDuration( time );
        return this;
    }

    @Override
    public ClassicsFooter setPrimaryColor(int color) {
        super.setPrimaryColor( color );
        return this;
    }

    @Override
    public ClassicsFooter setPrimaryColorId(int color) {
        super.setPrimaryColorId( color );
        return this;
    }

    @Override
    public ClassicsFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        super.setSpinnerStyle( spinnerStyle );
        return this;
    }

    @Override
    public ClassicsFooter setTextSizeTitle(float size) {
        super.setTextSizeTitle( size );
        return this;
    }

    @Override
    public ClassicsFooter setTextSizeTitle(int unit, float size) {
        super.setTextSizeTitle( unit, size );
        return this;
    }
}
