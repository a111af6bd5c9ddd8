/*
 * Butter Knife binding for the trial subscription fragment. The constructor assigns each bound
 * field from the inflated view and throws if a required id is missing. It attaches a debouncing
 * listener to three views: the trial row, the choose text and the close view. Each listener
 * forwards the tapped view to onViewClicked, which switches on its id. unbind clears every field
 * and detaches all three listeners, so it must run once, after the fragment's view is done.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class TrialSubscribeFragment_ViewBinding implements Unbinder {
    private TrialSubscribeFragment target;

    /**
     * Kept with chooseView and closeView only so unbind can detach their listeners.
     */
    private View trialView;
    private View chooseView;
    private View closeView;

    @UiThread
    public TrialSubscribeFragment_ViewBinding(final TrialSubscribeFragment fragment, View source) {
        this.target = fragment;

        fragment.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmUn, "field 'tvIndTrialPrice'", TextView.class);

        fragment.tvIndTrialBtn = Utils.findRequiredViewAsType(source, R.id.dNzp, "field 'tvIndTrialBtn'", TextView.class);

        // The trial row is both a field and a click target, so it is looked up once and then cast
        // into the field.
        View view = Utils.findRequiredView(source, R.id.dMSl, "field 'llIndTrial' and method 'onViewClicked'");
        fragment.llIndTrial = Utils.castView(view, R.id.dMSl, "field 'llIndTrial'", LinearLayout.class);
        trialView = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate purchase
        // attempts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // The view variable is reused; the choose text, like the trial row, is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.deKr, "field 'tvChoose' and method 'onViewClicked'");
        fragment.tvChoose = Utils.castView(view, R.id.deKr, "field 'tvChoose'", TextView.class);
        chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        fragment.t1 = Utils.findRequiredViewAsType(source, R.id.dHLW, "field 't1'", TextView.class);

        fragment.t2 = Utils.findRequiredViewAsType(source, R.id.dHkW, "field 't2'", TextView.class);

        fragment.t3 = Utils.findRequiredViewAsType(source, R.id.dHlQ, "field 't3'", TextView.class);

        fragment.t4 = Utils.findRequiredViewAsType(source, R.id.dHjx, "field 't4'", TextView.class);

        fragment.t5 = Utils.findRequiredViewAsType(source, R.id.dHkE, "field 't5'", TextView.class);

        fragment.tv_title1 = Utils.findRequiredViewAsType(source, R.id.doTm, "field 'tv_title1'", TextView.class);

        fragment.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doTB, "field 'tv_title2'", TextView.class);

        fragment.iv_s_icon_p_bg_new = Utils.findRequiredViewAsType(source, R.id.dHhy, "field 'iv_s_icon_p_bg_new'", IconImageView.class);

        // The close view has no field and is only a click target, kept in closeView.
        view = Utils.findRequiredView(source, R.id.dNQa, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialSubscribeFragment fragment = this.target;
        // A second unbind call finds target already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.tvIndTrialPrice = null;
        fragment.tvIndTrialBtn = null;
        fragment.llIndTrial = null;
        fragment.tvChoose = null;
        fragment.t1 = null;
        fragment.t2 = null;
        fragment.t3 = null;
        fragment.t4 = null;
        fragment.t5 = null;
        fragment.tv_title1 = null;
        fragment.tv_title2 = null;
        fragment.iv_s_icon_p_bg_new = null;

        // Listeners are detached after the fields are cleared, because they capture the fragment
        // and would otherwise keep it reachable.
        this.trialView.setOnClickListener(null);
        this.trialView = null;
        this.chooseView.setOnClickListener(null);
        this.chooseView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
