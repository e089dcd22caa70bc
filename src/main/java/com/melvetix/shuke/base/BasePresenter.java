/*
 * Base of the presenters: the constructor builds one NetHelper per presenter from the same context
 * and view. Subclasses send requests through helper, and the results reach iview.
 */
package com.melvetix.shuke.base;

import android.content.Context;

import com.melvetix.shuke.mvpandrequest.Iview;
import com.melvetix.shuke.mvpandrequest.NetHelper;

/**
 * Holds the context, the view and the NetHelper that sends the requests and reports results to the view.
 */
public class BasePresenter {
    protected Context context;
    protected Iview iview;
    protected NetHelper helper;

    public BasePresenter(Context context, Iview iview) {
        this.context = context;
        this.iview = iview;
        this.helper = new NetHelper(context, iview);
    }
}
