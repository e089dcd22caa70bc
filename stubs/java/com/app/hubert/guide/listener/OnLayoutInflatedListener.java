// Stand-in for NewbieGuide com.app.hubert.guide (not served): called once a page's guide layout is inflated.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
