// Stand-in for SmartRefreshLayout 1.x: a small working replacement written for this project from its callers; not the library's code.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
