/*
 * A load-more footer for SmartRefreshLayout that shows a title, an arrow and a progress image. The
 * constructor inflates the footer layout and reads the ClassicsFooter styled attributes for
 * margins, sizes, drawables, colors, the spinner style and seven status texts. Each text is chosen
 * in this order: the XML attribute, then the static default, then the library's own string. The
 * refresh layout then drives the view through onStateChanged, onStartAnimator and onFinish, which
 * swap the title text and the arrow's visibility and rotation. The noMoreData flag set by
 * setNoMoreData makes those three callbacks do nothing, and the title shows nothingText instead.
 */
package com.caldavo.lexvonta.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.scwang.smartrefresh.layout.R.styleable;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class ClassicFooterView extends InternalClassics<ClassicFooterView> implements RefreshFooter {

    /**
     * These defaults are read once, when the class is first loaded, from App.getInstance(), so the
     * App instance must exist before any footer is created. An XML attribute overrides them, and
     * they override the library strings.
     */
    public static String defaultPullText  = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultReleaseText  = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultLoadingText  = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultRefreshingText  = App.getInstance().getResources().getString(R.string.text_loading);
    /**
     * The finish and failed defaults are empty but not null, so the library's finish and failed
     * strings are used only if these fields are set to null before construction.
     */
    public static String defaultFinishText  = "";
    public static String defaultFailedText  = "";
    public static String defaultNothingText  =  App.getInstance().getResources().getString(R.string.text_empty);

    protected String pullText;
    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String finishText;
    protected String failedText;
    protected String nothingText;
    /**
     * While true, the state, animator and finish callbacks leave the view alone, and the title
     * stays on nothingText.
     */
    protected boolean noMoreData = false;


    public ClassicFooterView(Context context) {
        this(context, null);
    }

    public ClassicFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.srl_classics_footer, this);

        ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        mArrowView = arrowView;
        ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
        mProgressView = progressView;
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // One margin is shared by both images, so they sit at the same offset from the title. It
        // falls back to 20dp when the attribute is absent.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(styleable.ClassicsFooter_srlDrawableMarginRight, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(20));

        lpArrow.width = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        // The general drawable size is read after the separate arrow and progress sizes, so it
        // wins when both are given. For example, an arrow size of 16dp and a drawable size of 24dp
        // leave the arrow at 24dp.
        lpArrow.width = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        this.mFinishDuration = ta.getInt(styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute holds an ordinal that indexes SpinnerStyle.values(). When it is absent,
        // the current style's own ordinal is kept.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(styleable.ClassicsFooter_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal())];

        // A drawable from the attribute wins. The gray ArrowDrawable is created only when neither
        // the attribute nor the inflated layout supplies one, so mArrowDrawable may stay unset.
        if (ta.hasValue(styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextSizeTitle)) {
            // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled again
            // as sp.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // The same three-step fallback is repeated for each of the seven texts below.
        if (ta.hasValue(styleable.ClassicsFooter_srlTextPulling)) {
            pullText = ta.getString(styleable.ClassicsFooter_srlTextPulling) ;
        } else if (defaultPullText != null) {
            pullText = defaultPullText;
        } else {
            pullText = context.getString(R.string.srl_footer_pulling);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(styleable.ClassicsFooter_srlTextRelease) ;
        } else if (defaultReleaseText != null) {
            releaseText = defaultReleaseText;
        } else {
            releaseText = context.getString(R.string.srl_footer_release);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(styleable.ClassicsFooter_srlTextLoading) ;
        } else if (defaultLoadingText != null) {
            loadingText = defaultLoadingText;
        } else {
            loadingText = context.getString(R.string.srl_footer_loading);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(styleable.ClassicsFooter_srlTextRefreshing) ;
        } else if (defaultRefreshingText != null) {
            refreshingText = defaultRefreshingText;
        } else {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(styleable.ClassicsFooter_srlTextFinish) ;
        } else if (defaultFinishText != null) {
            finishText = defaultFinishText;
        } else {
            finishText = context.getString(R.string.srl_footer_finish);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(styleable.ClassicsFooter_srlTextFailed) ;
        } else if (defaultFailedText != null) {
            failedText = defaultFailedText;
        } else {
            failedText = context.getString(R.string.srl_footer_failed);
        }

        if (ta.hasValue(styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(styleable.ClassicsFooter_srlTextNothing) ;
        } else if (defaultNothingText != null) {
            nothingText = defaultNothingText;
        } else {
            nothingText = context.getString(R.string.srl_footer_nothing);
        }

        // The TypedArray is read in full before it is recycled. Nothing may read from ta after
        // this call.
        ta.recycle();
        progressView.animate().setInterpolator(null);
        // In the layout editor the footer is shown in its loading look, with the progress image
        // and loadingText. At runtime it starts in its pull look, with the arrow and pullText.
        mTitleText.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // With no more data, the parent's animator is skipped, so the progress image does not
        // start even though loading was triggered.
        if (!noMoreData) {
            super.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            // The finish or failed text is set before the parent runs, so it shows during the
            // parent's finish handling.
            mTitleText.setText(success ? finishText : failedText);
            return super.onFinish(layout, success);
        }
        // With no more data, the parent is never called and 0 is returned, so the title keeps
        // nothingText.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.mArrowView;
        if (!noMoreData) {
            switch (newState) {
                // None has no break and falls through into PullUpToLoad. The arrow is made visible
                // again and also gets the pull text and the 180-degree rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                // Loading and LoadReleased share one branch: the arrow is hidden and loadingText
                // is shown.
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    // ReleaseToLoad turns the arrow back to 0 degrees, and pulling turns it to 180
                    // degrees, so it flips as the drag crosses the release point. States not
                    // listed leave the view as it is.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The title and arrow are touched only when the flag actually changes, so repeated calls
        // with the same value do nothing. The method returns true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;

            final View arrowView = this.mArrowView;
            if (noMoreData) {
                // Hiding the arrow here matches onStateChanged, which stops updating the view
                // while the flag stays set.
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors passed in by the refresh layout are applied only in FixedBehind style. In every
        // other spinner style the call is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
