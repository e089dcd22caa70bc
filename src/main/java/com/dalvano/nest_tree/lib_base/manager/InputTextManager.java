/*
 * Ties a main view's enabled state to a set of text fields. The Builder collects the fields and
 * the main view. build registers the manager as a TextWatcher on each field and runs one check at
 * once, so the initial state is correct before any typing. After that, every text edit calls
 * notifyChanged through afterTextChanged.
 */
package com.dalvano.nest_tree.lib_base.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a main view (a submit button) only while every watched text field holds text.
 * <pre>InputTextManager.with(activity).addView(phoneField).setMain(submitButton).build();</pre>
 */
public final class InputTextManager implements TextWatcher {

    private final View mainView;
    private final List<TextView> views;

    private InputTextManager(View mainView, List<TextView> views) {
        this.mainView = mainView;
        this.views = views;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * Re-checks the fields and sets the main view's enabled state.
     */
    public void notifyChanged() {
        // Stops at the first empty field. With no fields at all, the main view is enabled.
        // Whitespace counts as text, because nothing is trimmed.
        for (TextView view : views) {
            if (view.getText().toString().isEmpty()) {
                mainView.setEnabled(false);
                return;
            }
        }
        mainView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> views = new ArrayList<>();
        private View mainView;

        private Builder() {
        }

        public Builder addView(TextView... views) {
            for (TextView view : views) {
                this.views.add(view);
            }
            return this;
        }

        public Builder setMain(View view) {
            mainView = view;
            return this;
        }

        /**
         * setMain must be called before build, because the first notifyChanged here calls
         * setEnabled on the main view.
         */
        public InputTextManager build() {
            InputTextManager manager = new InputTextManager(mainView, views);
            for (TextView view : views) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }
}
