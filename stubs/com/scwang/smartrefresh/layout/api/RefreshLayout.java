package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout (not served), written from the app's calls: the layout handed to the refresh and load-more listeners. */
public interface RefreshLayout {
}
