package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshFooter (not served), written from the app's calls: a load-more footer that can show "no more data". */
public interface RefreshFooter {

    boolean setNoMoreData(boolean noMoreData);
}
