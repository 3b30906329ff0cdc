/* Stand-in for SmartRefreshLayout (the served 2.1.0 is built on android.support and does not link beside AndroidX): a small working pull-to-refresh / load-more layout. */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
