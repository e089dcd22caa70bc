package com.dalvano.nest_tree.common.impl;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * View of the presenters that serve several requests at once: each result arrives untyped,
 * tagged with the request id the screen passed in, and the screen tells the results apart by
 * that id.
 */
public interface CommonViewImpl extends IBaseView {

    /**
     * A request succeeded. {@code response} is the envelope's data as JSON text (see
     * BaseObserver), {@code reqId} the id the screen gave the presenter call.
     */
    void onResponse(@NonNull Object response, int reqId);

    /**
     * A request failed with {@code msg}; a screen that waits on {@code reqId} stops waiting here.
     */
    default void onFailure(String msg, int reqId) {
    }
}
