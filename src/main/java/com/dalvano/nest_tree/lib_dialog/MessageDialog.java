/*
 * Builds a message dialog from the common_message_dialog layout, with title, message, cancel and
 * confirm views. Each text setter has a string-resource variant that resolves the text and
 * forwards to the CharSequence version. onClick optionally dismisses, then calls onConfirm or
 * onCancel depending on the button tapped.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

/**
 * A message with an optional title and a cancel and a confirm button.
 * <pre>new MessageDialog.Builder(ctx).setTitle(..).setMessage(..).setListener(..).show();</pre>
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final TextView messageView;
        private final TextView cancelView;
        private final TextView confirmView;
        private OnListener listener;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            super(context);
            // The layout must be set before the findViewById calls below, which look up views
            // inside it.
            setContentView(R.layout.common_message_dialog);
            setAnimStyle(AnimAction.IOS_ANIM);
            titleView = findViewById(R.id.tv_message_title);
            messageView = findViewById(R.id.tv_message_message);
            cancelView = findViewById(R.id.tv_message_cancel);
            confirmView = findViewById(R.id.tv_message_confirm);
            setOnClickListener(cancelView, confirmView);
        }

        public Builder setTitle(@StringRes int id) {
            // getString resolves the id through the dialog's context; an unknown id throws
            // Resources.NotFoundException.
            return setTitle(getContext().getString(id));
        }

        /**
         * An empty title hides the title line.
         */
        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getContext().getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getContext().getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getContext().getString(id));
        }

        /**
         * An empty text hides the cancel button.
         */
        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * When true (the default) either button closes the dialog before the listener runs.
         */
        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // With autoDismiss off, the dialog stays open after either tap; the listener receives
            // the dialog and can close it itself.
            if (autoDismiss) {
                dismiss();
            }
            // The missing-listener check comes after dismissal, so with autoDismiss on, a tap
            // still closes the dialog.
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                listener.onConfirm(getDialog());
            } else if (view == cancelView) {
                // onCancel has an empty default, so listeners may implement only onConfirm.
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
