// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): callback for a layout added to the auth
// page through UMAuthRegisterXmlConfig.
package com.umeng.umverify.view;

import android.content.Context;
import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView != null ? rootView.getContext() : null;
    }

    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }
}
