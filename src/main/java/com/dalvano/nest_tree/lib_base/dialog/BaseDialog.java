/*
 * Wraps AppCompatDialog so that show and dismiss events reach typed listeners, which receive the
 * BaseDialog itself. The constructor registers the dialog as its own platform show and dismiss
 * listener, and it fans each event out to the typed ones. The Builder keeps settings until create,
 * which copies them onto a new dialog and sets the window's background, gravity, animation and
 * size. A Builder holds at most one dialog, and show reuses it.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.dalvano.nest_tree.lib_base.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs. A dialog is put together with a {@link Builder} (content view,
 * animation, cancelable, listeners) and shown with {@code builder.show()}.
 */
public class BaseDialog extends AppCompatDialog
        implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Any number of show listeners, called in the order they were added.
     */
    private final List<BaseDialog.OnShowListener> showListeners = new ArrayList<>();
    /**
     * Only one dismiss listener; setting another replaces it.
     */
    private BaseDialog.OnDismissListener dismissListener;

    public BaseDialog(Context context) {
        super(context);
        // Because the dialog registers itself here, a later platform-level setOnShowListener or
        // setOnDismissListener call replaces these hooks, and the typed listeners stop firing.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(BaseDialog.OnShowListener listener) {
        showListeners.add(listener);
    }

    /**
     * An overload, not an override: it takes BaseDialog.OnDismissListener, so the platform
     * listener set in the constructor stays in place.
     */
    public void setOnDismissListener(BaseDialog.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (BaseDialog.OnShowListener listener : showListeners) {
            // Passes this dialog rather than the DialogInterface argument, so listeners get the
            // typed object.
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Collects the dialog's settings; {@link #create()} builds the dialog once and {@link #show()}
     * shows it (building it first if needed). Views passed to {@link #setOnClickListener(View...)}
     * report to {@link #onClick(View)}, which subclasses override.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        /**
         * Set by create and null until then; a second create replaces it.
         */
        private BaseDialog dialog;
        private View contentView;
        /**
         * In create, ANIM_DEFAULT selects the scale animation and ANIM_NONE leaves the window's
         * animation unchanged.
         */
        private int animStyle = AnimAction.ANIM_DEFAULT;
        private boolean cancelable = true;
        private final List<BaseDialog.OnShowListener> showListeners = new ArrayList<>();
        private BaseDialog.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throw-away parent so the root keeps its layout_width/height.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // The unchecked cast returns the concrete builder type, so chained calls keep the
            // subclass's methods.
            return (B) this;
        }

        /**
         * A window animation style, or AnimAction.ANIM_DEFAULT / ANIM_NONE.
         */
        public B setAnimStyle(@StyleRes int style) {
            animStyle = style;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            showListeners.add(listener);
            return (B) this;
        }

        public B setOnDismissListener(BaseDialog.OnDismissListener listener) {
            dismissListener = listener;
            return (B) this;
        }

        /**
         * Clicks from these views go to this builder's onClick, which does nothing unless a
         * subclass overrides it.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Searches only inside the content view, so the content must be set before this is
            // called.
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        /**
         * The activity behind the builder's context, or null.
         */
        public Activity getActivity() {
            Context ctx = context;
            // Walks the wrapper chain. For example, a ContextThemeWrapper around an activity
            // yields that activity, while an application context ends the loop and gives null.
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof Activity) {
                    return (Activity) ctx;
                }
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            return null;
        }

        /**
         * The dialog once created, otherwise null.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        /**
         * Settings changed after this call do not reach the dialog already built; calling create
         * again builds a new one with them.
         */
        public BaseDialog create() {
            dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // Outside touches follow cancelable too, so a dialog that cannot be cancelled also
            // ignores them.
            dialog.setCanceledOnTouchOutside(cancelable);
            for (BaseDialog.OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            dialog.setOnDismissListener(dismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                // Example: ANIM_DEFAULT becomes SCALE_ANIM, ANIM_NONE sets nothing, and any other
                // value is used as a style resource.
                if (animStyle == AnimAction.ANIM_DEFAULT) {
                    window.setWindowAnimations(AnimAction.SCALE_ANIM);
                } else if (animStyle != AnimAction.ANIM_NONE) {
                    window.setWindowAnimations(animStyle);
                }
                // Window size follows the content's layout params, which is why the layout-id path
                // inflates against a parent; a view with no params keeps the window's default
                // size.
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params != null) {
                    window.setLayout(params.width, params.height);
                }
            }
            return dialog;
        }

        public BaseDialog show() {
            // create runs only the first time; later calls reuse the same dialog with its original
            // settings.
            if (dialog == null) {
                create();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            // Does nothing before create, since there is no dialog yet.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onClick(View view) {
        }
    }
}
