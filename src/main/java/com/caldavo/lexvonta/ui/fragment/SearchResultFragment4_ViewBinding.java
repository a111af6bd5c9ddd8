/*
 * Binds each view the fragment marks with @BindView, failing when a required id is missing, and
 * routes retry button clicks to retryClick. unbind clears those fields and the click listener so
 * the fragment no longer holds its views. It can run only once, and a second call throws.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment4_ViewBinding implements Unbinder {

    private SearchResultFragment4 target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View retryView;

    @UiThread
    public SearchResultFragment4_ViewBinding(final SearchResultFragment4 target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dIBe, "", CustomRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
        // The retry view is looked up once, cast to Button for the field and also stored in
        // retryView.
        view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        retryView = view;
        // The debouncing listener turns rapid repeated taps into a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
        target.ly_toast = Utils.findRequiredViewAsType(source, R.id.dMjp, "field 'ly_toast'", LinearLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.dLUt, "field 'tvToast'", TextView.class);
        target.iv_s_icon_point_left_p = Utils.findRequiredViewAsType(source, R.id.dFYh, "field 'iv_s_icon_point_left_p'", IconImageView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'tv_progress'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchResultFragment4 target = this.target;
        // target is null after the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.ly_toast = null;
        target.tvToast = null;
        target.iv_s_icon_point_left_p = null;
        target.tv_progress = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }

}
