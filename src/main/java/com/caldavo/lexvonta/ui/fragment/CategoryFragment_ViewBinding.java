/*
 * Connects CategoryFragment's bound fields to views in its inflated layout by id, and sends taps
 * on the retry button to retryClick through a debouncing listener. unbind reverses this: it clears
 * every field and the click listener so the fragment no longer holds the views. The constructor
 * must run before any of the fragment's view fields are used.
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

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;
    private View retryView;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View sourceView) {
        this.target = target;
        target.rcyv = Utils.findRequiredViewAsType(sourceView, R.id.dAAT, "", RecyclerView.class);
        View view = Utils.findRequiredView(sourceView, R.id.dfJT, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dfJT, "field 'btnRetry'", Button.class);
        this.retryView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks calls
        // retryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(sourceView, R.id.desC, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(sourceView, R.id.dcze, "field 'tvProgress'", TextView.class);
        target.ly_progress = Utils.findRequiredViewAsType(sourceView, R.id.derQ, "field 'ly_progress'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind throws instead of silently repeating, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;
        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
