package com.caldavo.lexvonta.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout manager that turns a list into pages, one item a screen, and tells its listener which page is selected and which is released. */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    private int drift;
    private boolean firstSelected;
    private final ViewTreeObserver.OnPreDrawListener firstPageCheck = () -> {
        selectFirstPageWhenShown();
        return true;
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (!firstSelected) {
            view.getViewTreeObserver().addOnPreDrawListener(firstPageCheck);
        }
        if (recyclerView == view) {
            return;
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                if (onViewPagerListener != null && getChildCount() == 1) {
                    onViewPagerListener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (onViewPagerListener != null) {
                    onViewPagerListener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.getViewTreeObserver().removeOnPreDrawListener(firstPageCheck);
    }

    // the first page is the selected one once the list shows on screen (the listeners start play on a selection; a pager
    // builds a page beside the shown one off screen)
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        selectFirstPageWhenShown();
    }

    private void selectFirstPageWhenShown() {
        if (!firstSelected && onViewPagerListener != null && getChildCount() > 0 && recyclerView.getGlobalVisibleRect(new Rect())) {
            firstSelected = true;
            recyclerView.getViewTreeObserver().removeOnPreDrawListener(firstPageCheck);
            final int position = getPosition(getChildAt(0));
            recyclerView.post(() -> onViewPagerListener.onPageSelected(position, position == getItemCount() - 1));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
