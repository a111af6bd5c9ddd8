/*
 * Connects MovieListFragment's view fields to views found by id under the given root view. It also
 * routes taps on the retry button to retryClick through a debouncing listener. The constructor
 * fills the fields; unbind nulls them again, detaches the click listener, and may be called only
 * once per binding.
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

public class MovieListFragment_ViewBinding implements Unbinder {
    private MovieListFragment target;

    private View retryView;

    @UiThread
    public MovieListFragment_ViewBinding(final MovieListFragment fragment, View source) {
        this.target = fragment;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, so a
        // layout mismatch shows up at bind time.
        fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.dAdB, "", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        fragment.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        // The button is kept here so unbind can remove its click listener after the fragment's own
        // field has been nulled.
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View value) {
                fragment.retryClick();
            }
        });
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.tvProgress = Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'tvProgress'", TextView.class);
        fragment.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running twice.
        target = null;

        fragment.rcyv = null;
        fragment.btnRetry = null;
        fragment.smartRefreshLayout = null;
        fragment.tvProgress = null;
        fragment.ly_progress = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
