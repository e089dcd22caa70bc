/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): a thin v1 facade over the served v2 classes. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
