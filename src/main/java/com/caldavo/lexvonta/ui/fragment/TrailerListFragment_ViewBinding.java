/*
 * Connects TrailerListFragment's annotated fields to the views of an inflated layout, and routes
 * retry-button clicks to retryClick. The constructor finds each required view by id and keeps the
 * retry button in source so its listener can be removed later. unbind sets every bound field to
 * null, and the fragment's null checks rely on that after the view is gone.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrailerListFragment_ViewBinding implements Unbinder {
    private TrailerListFragment target;
    private View source;

    @UiThread
    public TrailerListFragment_ViewBinding(final TrailerListFragment target, View soucre) {
        this.target = target;

        View view;

        target.recyclerView = Utils.findRequiredViewAsType(soucre, R.id.dAAT, "", RecyclerView.class);
        view = Utils.findRequiredView(soucre, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dfJT, "field 'btnRetry'", Button.class);
        source = view;
        // The debouncing listener filters out rapid repeat taps, so a burst of taps gives one
        // retryClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(soucre, R.id.desC, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(soucre, R.id.dcze, "field 'tvProgress'", TextView.class);
        target.ly_progress = Utils.findRequiredViewAsType(soucre, R.id.derQ, "field 'ly_progress'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {

        TrailerListFragment fragment = target;

        // A second unbind throws, because the first one clears target.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            fragment.recyclerView = null;
            fragment.btnRetry = null;
            fragment.smartRefreshLayout = null;
            fragment.tvProgress = null;
            fragment.ly_progress = null;
            this.source.setOnClickListener(null);
            source = null;
        }
    }
}
