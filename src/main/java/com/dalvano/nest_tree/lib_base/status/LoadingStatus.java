/*
 * A LoadSir callback that supplies the loading layout; it defines no reload handling of its own.
 */
package com.dalvano.nest_tree.lib_base.status;

import com.dalvano.nest_tree.lib_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown while a page loads (LoadSir's default callback).
 */
public class LoadingStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_loading;
    }
}
