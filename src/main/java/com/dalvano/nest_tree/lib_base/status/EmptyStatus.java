/*
 * A LoadSir callback whose only job is to name the layout inflated for the empty state.
 */
package com.dalvano.nest_tree.lib_base.status;

import com.dalvano.nest_tree.lib_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when a page has no data; a tap reloads.
 */
public class EmptyStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_empty;
    }
}
