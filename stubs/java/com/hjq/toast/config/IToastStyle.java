// Stand-in for hjq Toast com.hjq.toast (not served): the look of a toast.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {

    /** Creates the view the toast shows; the text goes into the view with id android.R.id.message. */
    V createView(Context context);
}
