package com.caldavo.lexvonta.view;

/** Told by ViewPagerLayoutManager when its first page is laid out, a page is selected and a page leaves the screen. */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
