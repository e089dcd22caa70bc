/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): a thin v1 facade over the served v2 classes. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
