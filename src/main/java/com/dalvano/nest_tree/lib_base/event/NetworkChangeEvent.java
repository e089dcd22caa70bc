/*
 * An immutable value that is posted on EventBus and read through isConnected.
 */
package com.dalvano.nest_tree.lib_base.event;

/**
 * Posted by NetworkBroadcastReceiver when connectivity changes.
 */
public class NetworkChangeEvent {

    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
