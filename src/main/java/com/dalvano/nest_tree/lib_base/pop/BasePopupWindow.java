/*
 * Builds and shows drop-down popups. A Builder collects the content view, offsets, animation style
 * and listeners; create turns them into a BasePopupWindow; showAsDropDown creates the popup if
 * needed and shows it under an anchor. The popup fans out show and dismiss events to lists of
 * listeners, so several parties can observe one popup. The Builder also acts as the click listener
 * for views inside the content, with subclasses supplying onClick.
 */
package com.dalvano.nest_tree.lib_base.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.dalvano.nest_tree.lib_base.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's popup windows. A popup is put together with a {@link Builder} (content view,
 * offsets, animation, listeners) and shown under an anchor with {@code builder.showAsDropDown(anchor)}.
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Listeners are kept in lists because PopupWindow holds only one dismiss listener and has no
     * show listener at all.
     */
    private final List<BasePopupWindow.OnShowListener> showListeners = new ArrayList<>();
    private final List<BasePopupWindow.OnDismissListener> dismissListeners = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        // The popup is its own single PopupWindow dismiss listener, and onDismiss relays to the
        // list. Calling setOnDismissListener later would replace it and stop that relay, so
        // observers should use addOnDismissListener.
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(BasePopupWindow.OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnDismissListener(BasePopupWindow.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // A second call while the popup is already open does nothing, so show listeners fire once
        // per actual show, after the window is on screen.
        if (isShowing()) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        for (BasePopupWindow.OnShowListener listener : showListeners) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss() {
        for (BasePopupWindow.OnDismissListener listener : dismissListeners) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BasePopupWindow popupWindow);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }

    /**
     * Collects the popup's settings; {@link #create()} builds the popup once and
     * {@link #showAsDropDown(View)} shows it (building it first if needed). Views passed to
     * {@link #setOnClickListener(View...)} report to {@link #onClick(View)}, which subclasses override.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private BasePopupWindow popupWindow;
        private View contentView;
        /**
         * ANIM_DEFAULT becomes the scale animation in create, ANIM_NONE keeps PopupWindow's own
         * setting, and any other value is used as a style resource.
         */
        private int animStyle = AnimAction.ANIM_DEFAULT;
        private int xOffset;
        private int yOffset;
        private final List<BasePopupWindow.OnShowListener> showListeners = new ArrayList<>();
        private final List<BasePopupWindow.OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throw-away parent so the root keeps its layout_width/height.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        /**
         * A window animation style, or AnimAction.ANIM_DEFAULT / ANIM_NONE.
         */
        public B setAnimStyle(@StyleRes int style) {
            animStyle = style;
            return (B) this;
        }

        public B setXOffset(int offset) {
            xOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            yOffset = offset;
            return (B) this;
        }

        public B addOnShowListener(BasePopupWindow.OnShowListener listener) {
            showListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(BasePopupWindow.OnDismissListener listener) {
            dismissListeners.add(listener);
            return (B) this;
        }

        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        /**
         * Searches the content view, so it must be called after setContentView.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        /**
         * The popup once created, otherwise null.
         */
        public BasePopupWindow getPopupWindow() {
            return popupWindow;
        }

        public BasePopupWindow create() {
            // Each call builds a new popup and replaces the stored one. Listeners are copied at
            // this moment, so listeners added to the builder afterwards do not reach this popup.
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            // A root inflated with match_parent width gives a MATCH_PARENT popup. A view with no
            // layout params is wrapped on both axes.
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            popupWindow.setWidth(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background plus focusable and outside-touchable lets a touch outside the popup or
            // the back key dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            if (animStyle == AnimAction.ANIM_DEFAULT) {
                popupWindow.setAnimationStyle(AnimAction.SCALE_ANIM);
            } else if (animStyle != AnimAction.ANIM_NONE) {
                popupWindow.setAnimationStyle(animStyle);
            }
            for (BasePopupWindow.OnShowListener listener : showListeners) {
                popupWindow.addOnShowListener(listener);
            }
            for (BasePopupWindow.OnDismissListener listener : dismissListeners) {
                popupWindow.addOnDismissListener(listener);
            }
            return popupWindow;
        }

        /**
         * Shows the popup below the anchor, moved by the x and y offsets.
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            // The popup is built only on the first show and reused after that, so later setter
            // calls on the builder do not affect it.
            if (popupWindow == null) {
                create();
            }
            popupWindow.showAsDropDown(anchor, xOffset, yOffset, Gravity.TOP | Gravity.START);
            return popupWindow;
        }

        /**
         * Does nothing until create has run.
         */
        public void dismiss() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onClick(View view) {
        }
    }
}
