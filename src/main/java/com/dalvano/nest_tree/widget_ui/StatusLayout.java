/*
 * Overlays a full-size status panel, with an optional icon above an optional hint, on top of the
 * layout's other children. initLayout builds the panel lazily on the first call to show, setIcon
 * or setHint, and it starts hidden. After that the panel only switches between VISIBLE and GONE.
 * Because it is opaque and clickable, it hides and blocks the content under it, and a tap on it
 * goes to the OnRetryListener if one is set.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * 状态布局：在内容上方盖一层提示（图标 + 文字），点击提示时回调重试
 */
public class StatusLayout extends FrameLayout {

    /** 提示层，第一次显示时才创建 */
    private LinearLayout mMainLayout;
    /**
     * Created together with mMainLayout in initLayout, so the icon and hint views are non-null
     * whenever mMainLayout is.
     */
    private ImageView mIconView;
    private TextView mHintView;

    /**
     * Read only when the panel is clicked, so it can be set or replaced before or after the panel
     * exists.
     */
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示提示层
     */
    public void show() {
        // Lazy creation comes before the visibility check, because isShow is false for a panel
        // that does not exist yet.
        if (mMainLayout == null) {
            initLayout();
        }
        // Returning early here skips reordering the children again when the panel is already
        // visible.
        if (isShow()) {
            return;
        }
        // 提示层始终在最上面
        mMainLayout.bringToFront();
        mMainLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示层
     */
    public void hide() {
        // Hiding before anything has been created does nothing and does not build the panel.
        if (mMainLayout == null || !isShow()) {
            return;
        }
        mMainLayout.setVisibility(GONE);
    }

    /**
     * 提示层是否正在显示
     */
    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        // A resource id of 0 is treated as no icon, which hides the icon view instead of loading a
        // resource.
        setIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public void setIcon(Drawable drawable) {
        if (mMainLayout == null) {
            initLayout();
        }
        mIconView.setImageDrawable(drawable);
        // The icon and hint hide independently, so the panel can show only one of them, or be
        // blank.
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(@StringRes int id) {
        // An id of 0 becomes null text, which hides the hint; an empty but non-null string still
        // leaves the hint view visible.
        setHint(id == 0 ? null : getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        if (mMainLayout == null) {
            initLayout();
        }
        mHintView.setText(text);
        mHintView.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * 设置重试监听，点击提示层时回调
     */
    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        // Clickability does not depend on the listener, because initLayout already makes the panel
        // clickable, so touches are swallowed even when no listener is set.
        if (mMainLayout != null) {
            mMainLayout.setClickable(true);
        }
    }

    private void initLayout() {
        Context context = getContext();
        mMainLayout = new LinearLayout(context);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setGravity(Gravity.CENTER);
        // 不透明背景盖住内容，并拦下对内容的点击
        mMainLayout.setBackgroundColor(Color.WHITE);
        mMainLayout.setClickable(true);
        // The lambda reads mListener at click time, so it uses a listener set later; this here is
        // the StatusLayout, not the clicked panel.
        mMainLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRetry(this);
            }
        });

        mIconView = new ImageView(context);
        mIconView.setVisibility(GONE);
        mMainLayout.addView(mIconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(0xFF999999);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setVisibility(GONE);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 12 dp to pixels for the current density and truncates toward zero; at density
        // 2.0 that is 24 px.
        hintParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mMainLayout.addView(mHintView, hintParams);

        // Added hidden, so a panel created by setIcon or setHint alone does not appear until show
        // is called.
        mMainLayout.setVisibility(GONE);
        // The panel is the last child when it is created, but show still calls bringToFront
        // because children added later would draw over it.
        addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 重试监听
     */
    public interface OnRetryListener {

        /**
         * 点击了提示层
         */
        void onRetry(StatusLayout layout);
    }
}
