/*
 * A LoadSir callback that names the layout inflated for the no-network state.
 */
package com.dalvano.nest_tree.lib_base.status;

import com.dalvano.nest_tree.lib_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when the network is unavailable; a tap reloads.
 */
public class NoneNetStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_none_net;
    }
}
