/*
 * Binds the fragment's view fields to the views found by id in the inflated layout, and routes
 * clicks on the retry button to retryClick through a debouncing listener. ButterKnife.bind creates
 * it in onCreateView, and unbind clears every bound field, detaches that listener and refuses to
 * run twice.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldavo.lexvonta.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment2_ViewBinding implements Unbinder {
    private SearchResultFragment2 target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View retryView;

    @UiThread
    public SearchResultFragment2_ViewBinding(final SearchResultFragment2 target, View source) {
        this.target = target;

        target.smartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.deMx, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
        target.ly_progress = butterknife.internal.Utils.findRequiredView(source, R.id.dlog, "field 'ly_progress'");
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dExI, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = butterknife.internal.Utils.castView(view, R.id.dExI, "field 'btnRetry'", Button.class);
        retryView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_no_data = butterknife.internal.Utils.findRequiredView(source, R.id.dAte, "field 'ly_no_data'");
        target.ll_adcontainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dkcm, "field 'll_adcontainer'", LinearLayout.class);
        target.ly_report = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dfAr, "field 'ly_report'", LinearLayout.class);
        target.tv_report_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dECI, "field 'tv_report_text'", TextView.class);
        target.tv_send_report = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dlrZ, "field 'tv_send_report'", TextView.class);
        target.tv_progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'tv_progress'", TextView.class);
        target.iv_close = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
        target.rg_select = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dHtn, "field 'rg_select'", RadioGroup.class);
        target.rb_all = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dAhD, "field 'rb_all'", RadioButton.class);
        target.rb_tv_show = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dcrT, "field 'rb_tv_show'", RadioButton.class);
        target.rb_mov = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.daTf, "", RadioButton.class);
        target.rb_trailers = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dJTB, "field 'rb_trailers'", RadioButton.class);
        target.empty_view = butterknife.internal.Utils.findRequiredView(source, R.id.dLYb, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field goes back to null, so fragment code that runs after this sees null
        // views.
        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.ll_adcontainer = null;
        target.ly_report = null;
        target.tv_report_text = null;
        target.tv_send_report = null;
        target.tv_progress = null;
        target.iv_close = null;
        target.rg_select = null;
        target.rb_all = null;
        target.rb_tv_show = null;
        target.rb_mov = null;
        target.rb_trailers = null;
        target.empty_view = null;

        // Removing the listener stops the button from keeping a reference to the fragment after
        // unbinding.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
