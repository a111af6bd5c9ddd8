package com.github.felipehjcosta.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the looping gallery layout manager (not served), written from the app's calls: lays the items out in one row (horizontal as the app builds it) around the centre, loops past either end, snaps an item to the centre and reports it as selected. */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    private final int orientation;
    private ItemTransformer itemTransformer;
    private int offset;
    private int itemWidth;
    private int pendingPosition;

    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        pendingPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public int getCurrentSelectedPosition() {
        if (itemWidth == 0 || getItemCount() == 0) {
            return pendingPosition;
        }
        return Math.floorMod(Math.round(offset / (float) itemWidth), getItemCount());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL && getItemCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL && getItemCount() > 0;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        itemWidth = 0;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = Math.max(1, orientation == RecyclerView.VERTICAL ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first));
            recycler.recycleView(first);
            offset = pendingPosition * itemWidth;
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getItemCount() == 0 || itemWidth == 0) {
            return 0;
        }
        offset += delta;
        fill(recycler);
        return delta;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = orientation == RecyclerView.VERTICAL;
        int length = vertical ? getHeight() : getWidth();
        int center = length / 2;
        int first = (int) Math.floor((offset - center - itemWidth / 2f) / itemWidth);
        int last = (int) Math.ceil((offset + length - center + itemWidth / 2f) / itemWidth);
        for (int k = first; k <= last; k++) {
            View child = recycler.getViewForPosition(Math.floorMod(k, getItemCount()));
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int start = center + k * itemWidth - offset - itemWidth / 2;
            if (vertical) {
                int left = (getWidth() - w) / 2;
                layoutDecoratedWithMargins(child, left, start, left + w, start + h);
            } else {
                int top = (getHeight() - h) / 2;
                layoutDecoratedWithMargins(child, start, top, start + w, top + h);
            }
            if (itemTransformer != null) {
                itemTransformer.transformItem(this, child, (k * itemWidth - offset) / (float) itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
