/*
 * Thin static wrappers over the default EventBus instance, so callers never hold a bus reference.
 */
package com.dalvano.nest_tree.lib_base.utils;

import com.dalvano.nest_tree.lib_base.entiy.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting to the default EventBus. {@link #post(Object)} reaches the subscribers registered now;
 * {@link #sendEvent(EventMessage)} is sticky, so a screen opened afterwards receives it too
 * (its onReceiveStickyEvent).
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void sendEvent(EventMessage<?> event) {
        // The bus keeps a sticky event, replacing the previous one of the same class, until it is
        // removed.
        EventBus.getDefault().postSticky(event);
    }
}
