// Stand-in for SmartRefreshLayout 1.x: a small working replacement written for this project from its callers; not the library's code.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * What a refresh listener can do with the layout that called it: end the refresh or the load,
 * and switch the two gestures on or off.
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Switching load-more by hand also stops setOnLoadMoreListener from switching it on. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Load more as soon as the content is scrolled to its end, without a pull (default on). */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** With false, content shorter than the layout never loads more (default true). */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Also switches load-more on, unless setEnableLoadMore was called before. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends the refresh; it also clears the no-more-data state. */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    /** Ends the refresh and marks that there is no more data to load. */
    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    /** Ends the load; from now on pulling up shows "no more data" and calls no listener. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Sets or clears the no-more-data state. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if the user had pulled; false when one is already running. */
    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
