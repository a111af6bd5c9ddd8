package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's RefreshState (not served), written from the app's calls: the states a refresh layout and its footer pass through. */
public enum RefreshState {
    None,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    Refreshing
}
