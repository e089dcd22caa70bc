// Stand-in for hjq TitleBar com.hjq.bar (not served): a bar with a left, a centred title and a right
// text view plus a bottom line, styled by the default ITitleBarStyle.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static ITitleBarStyle sDefaultStyle = new LightBarStyle();

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = sDefaultStyle;
        int padding = dp(12);
        leftView = newChild(Gravity.START | Gravity.CENTER_VERTICAL, 14, style.getLeftTitleColor(context), padding);
        titleView = newChild(Gravity.CENTER, 16, style.getTitleColor(context), 0);
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        rightView = newChild(Gravity.END | Gravity.CENTER_VERTICAL, 14, style.getRightTitleColor(context), padding);
        lineView = new View(context);
        lineView.setBackgroundColor(style.getLineColor(context));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        lineView.setVisibility(style.isLineVisible(context) ? VISIBLE : GONE);
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        setLeftIcon(style.getBackButtonDrawable(context));
        // Only title, leftTitle, rightTitle, leftIcon, rightIcon and lineVisible are read from XML
        // here. The library's other TitleBar attributes, such as its text colours, text sizes and
        // bar style, are ignored.
        if (attrs != null) {
            CharSequence text = attrText(attrs, "title");
            if (text != null) setTitle(text);
            text = attrText(attrs, "leftTitle");
            if (text != null) setLeftTitle(text);
            text = attrText(attrs, "rightTitle");
            if (text != null) setRightTitle(text);
            int icon = attrs.getAttributeResourceValue(APP_NS, "leftIcon", 0);
            if (attrs.getAttributeValue(APP_NS, "leftIcon") != null) setLeftIcon(icon); // "@null": no back arrow
            icon = attrs.getAttributeResourceValue(APP_NS, "rightIcon", 0);
            if (icon != 0) setRightIcon(icon);
            if (attrs.getAttributeValue(APP_NS, "lineVisible") != null) {
                setLineVisible(attrs.getAttributeBooleanValue(APP_NS, "lineVisible", true));
            }
        }
    }

    private TextView newChild(int gravity, float sizeSp, int color, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private CharSequence attrText(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return id != 0 ? getResources().getText(id) : attrs.getAttributeValue(APP_NS, name);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(56), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(view);
        } else if (view == titleView) {
            listener.onTitleClick(view);
        } else if (view == rightView) {
            listener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getText(id));
    }

    public TitleBar setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getText(id));
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getText(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id != 0 ? getContext().getDrawable(id) : null);
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawables()[0];
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id != 0 ? getContext().getDrawable(id) : null);
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawables()[2];
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftColor(int color) {
        leftView.setTextColor(color);
        return this;
    }

    public TitleBar setRightColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TitleBar setTitleSize(int unit, float size) {
        titleView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setLeftSize(int unit, float size) {
        leftView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setRightSize(int unit, float size) {
        rightView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setTitleStyle(Typeface typeface) {
        titleView.setTypeface(typeface);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setChildPaddingHorizontal(int padding) {
        leftView.setPadding(padding, 0, padding, 0);
        rightView.setPadding(padding, 0, padding, 0);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public View getLineView() {
        return lineView;
    }
}
