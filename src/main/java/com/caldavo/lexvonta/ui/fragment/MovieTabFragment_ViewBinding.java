/*
 * Binds MovieTabFragment's view fields to views found by id under the given root, and routes
 * clicks on the retry button to retryClick. unbind reverses this by nulling every bound field and
 * removing the click listener. A binding can be cleared once; a second call throws
 * IllegalStateException.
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

public class MovieTabFragment_ViewBinding implements Unbinder {
    private MovieTabFragment target;

    /**
     * Kept so unbind can detach the click listener from the retry button.
     */
    private View retryView;

    @UiThread
    public MovieTabFragment_ViewBinding(final MovieTabFragment fragment, View source) {
        this.target = fragment;

        // Each findRequired call throws if the id is missing under the root, and the string
        // becomes part of that error message.
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
        fragment.ly_progress = Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
        View view;
        view = Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        fragment.btnRetry = Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        this.retryView = view;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps does not start
        // retryClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                fragment.retryClick();
            }
        });
        fragment.ly_no_data = Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
        fragment.tv_f_show = Utils.findRequiredViewAsType(source, R.id.dFSY, "field 'tv_f_show'", TextView.class);
        fragment.tv_f_show_v = Utils.findRequiredView(source, R.id.deZB, "field 'tv_f_show_v'");
        fragment.ll_filter_new = Utils.findRequiredViewAsType(source, R.id.dGax, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieTabFragment movieTabFragment = this.target;
        if (movieTabFragment != null) {
            // target is cleared first, so any later unbind call takes the throwing path.
            this.target = null;
            movieTabFragment.smartRefreshLayout = null;
            movieTabFragment.rcyv = null;
            movieTabFragment.ly_progress = null;
            movieTabFragment.btnRetry = null;
            movieTabFragment.ly_no_data = null;
            movieTabFragment.tv_f_show = null;
            movieTabFragment.tv_f_show_v = null;
            movieTabFragment.ll_filter_new = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
