/*
 * Connects the fragment's fields to views found by id in the inflated layout, and wires the retry
 * button to retryClick. unbind clears every field it set and the click listener, and it can run
 * only once.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieFilterFragment_ViewBinding implements Unbinder {
    private MovieFilterFragment target;
    private View retryView;

    @UiThread
    public MovieFilterFragment_ViewBinding(final MovieFilterFragment target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing or the view has the wrong type, so a
        // layout mismatch fails at bind time.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
        View view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        retryView = view;
        // The debouncing listener drops quick repeat clicks, so one tap starts only one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
        target.tv_f_show = Utils.findRequiredViewAsType(source, R.id.dFSY, "field 'tv_f_show'", TextView.class);
        target.tv_f_show_v = Utils.findRequiredView(source, R.id.deZB, "field 'tv_f_show_v'");
        target.ll_filter_new = Utils.findRequiredViewAsType(source, R.id.dGax, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieFilterFragment target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.tv_f_show = null;
        target.tv_f_show_v = null;
        target.ll_filter_new = null;

        // Clears the listener so the button no longer holds a reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
