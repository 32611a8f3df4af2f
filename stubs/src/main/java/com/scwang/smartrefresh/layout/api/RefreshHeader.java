// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader (a refresh header view).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
