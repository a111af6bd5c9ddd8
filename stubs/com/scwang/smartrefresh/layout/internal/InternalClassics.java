package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Stand-in for SmartRefreshLayout's InternalClassics (not served), written from the app's calls: the base of the classic header and footer (title, arrow, turning progress, colours). */
public abstract class InternalClassics<T extends InternalClassics<T>> extends RelativeLayout {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected int mFinishDuration = 500;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.animate().rotation(36000).setDuration(100000);
    }

    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgressView.animate().cancel();
        mProgressView.setRotation(0);
        mProgressView.setVisibility(View.GONE);
        return mFinishDuration;
    }

    public abstract void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    @SuppressWarnings("unchecked")
    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
        return (T) this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
