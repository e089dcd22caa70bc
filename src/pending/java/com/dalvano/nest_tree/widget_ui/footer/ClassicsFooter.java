package com.dalvano.nest_tree.widget_ui.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Each override calls the parent setter and returns this as a ClassicsFooter, so chained calls
 * keep this subclass type instead of the parent's return type.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * The methods below only narrow the return type; all behaviour lives in the parent class.
     */
    @Override
    public ClassicsFooter k(int colorId) {
        super.k( colorId );
        return this;
    }

    @Override
    public ClassicsFooter l(int colorId) {
        super.l( colorId );
        return this;
    }

    @Override
    public ClassicsFooter p(float size) {
        super.p( size );
        return this;
    }

    @Override
    public ClassicsFooter q(int x) {
        super.q( x );
        return this;
    }

    @Override
    public ClassicsFooter r(float size) {
        super.r( size );
        return this;
    }

    @Override
    public ClassicsFooter s(int x) {
        super.s( x );
        return this;
    }

    @Override
    public ClassicsFooter t(float size) {
        super.t( size );
        return this;
    }

    @Override
    public ClassicsFooter u(int x) {
        super.u( x );
        return this;
    }

    @Override
    public ClassicsFooter v(float size) {
        super.v( size );
        return this;
    }

    @Override
    public ClassicsFooter w(int padding) {
        super.w( padding );
        return this;
    }

    @Override
    public ClassicsFooter x(int time) {
        super.x( time );
        return this;
    }

    @Override
    public ClassicsFooter y(int color) {
        super.y( color );
        return this;
    }

    @Override
    public ClassicsFooter z(int color) {
        super.z( color );
        return this;
    }

    @Override
    public ClassicsFooter D(SpinnerStyle spinnerStyle) {
        super.D( spinnerStyle );
        return this;
    }

    @Override
    public ClassicsFooter E(float size) {
        super.E( size );
        return this;
    }

    /**
     * Both arguments pass through unchanged; this returns this footer for chaining like the
     * others.
     */
    @Override
    public ClassicsFooter F(int unit, float size) {
        super.F( unit, size );
        return this;
    }
}
