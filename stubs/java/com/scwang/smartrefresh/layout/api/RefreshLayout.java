// Stand-in for SmartRefreshLayout's RefreshLayout: the pull-to-refresh container as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refreshing state. */
    RefreshLayout finishRefresh();

    /** Ends the refreshing state; success says whether the reload worked. */
    RefreshLayout finishRefresh(boolean success);

    /** Starts a refresh as if pulled: enters the refreshing state and calls the listener. */
    boolean autoRefresh();

    boolean isRefreshing();
}
