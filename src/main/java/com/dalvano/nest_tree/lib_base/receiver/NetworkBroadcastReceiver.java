/*
 * Turns a connectivity broadcast into an EventBus NetworkChangeEvent. The state is read from the
 * system at the time the broadcast arrives; nothing in the intent itself is read.
 */
package com.dalvano.nest_tree.lib_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvano.nest_tree.lib_base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by BaseActivity for CONNECTIVITY_ACTION while the page is in the foreground; posts a
 * {@link NetworkChangeEvent} with the current state.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network is reported as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        EventBus.getDefault().post(new NetworkChangeEvent(info != null && info.isConnected()));
    }
}
