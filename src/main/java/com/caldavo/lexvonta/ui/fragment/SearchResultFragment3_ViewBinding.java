/*
 * Connects SearchResultFragment3's six views to their fields through ButterKnife lookups that fail
 * if a view is missing or has the wrong type. It also attaches a click listener to the retry
 * button that calls retryClick. The button view is kept in btnRetryView so unbind can remove that
 * listener after clearing the fragment's fields.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment3_ViewBinding implements Unbinder {
    private SearchResultFragment3 target;

    private View btnRetryView;

    @UiThread
    public SearchResultFragment3_ViewBinding(SearchResultFragment3 target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
        View view;
        view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls retryClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.dlrZ, "field 'tv_send_report'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'tv_progress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment3 target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.tv_send_report = null;
        target.tv_progress = null;

        // Removing the listener releases the anonymous listener, which holds a reference to the
        // fragment.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
