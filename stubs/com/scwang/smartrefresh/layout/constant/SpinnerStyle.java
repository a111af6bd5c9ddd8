package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's SpinnerStyle (not served), written from the app's calls: how a header or footer moves while dragged. */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
