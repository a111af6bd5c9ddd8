package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/** Stand-in for SmartRefreshLayout (not served), written from the app's calls: holds one content view; a drag down at its top refreshes, a drag up at its bottom or a list scrolled to its end loads more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = SmartUtil.dp2px(60);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void autoRefresh() {
        post(this::startRefresh);
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null && state == RefreshState.None;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null && state == RefreshState.None;
    }

    private void startRefresh() {
        if (canRefresh()) {
            state = RefreshState.Refreshing;
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (canLoadMore()) {
            state = RefreshState.Loading;
            loadMoreListener.onLoadMore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                dragging = dy > touchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))
                        || dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1));
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy / 2 >= threshold) {
                        startRefresh();
                    } else if (-dy / 2 >= threshold) {
                        startLoadMore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
