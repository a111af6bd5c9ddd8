/*
 * Binds QuickExtensionFragment's annotated fields to views in a layout tree and routes clicks on
 * twelve ids to its onAction. The constructor looks up each id under source, casts the view to the
 * field's type and writes it into the target. For clickable ids it also installs a debouncing
 * listener and keeps the view, so the listener can be removed later. unbind must be called at most
 * once after construction: it clears the target's view fields and every listener, and a second
 * call throws.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.QuickSwitch;
import com.caldavo.lexvonta.view.CircleImageView;

public class QuickExtensionFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and so also serves as the already-unbound flag.
     */
    private QuickExtensionFragment target;

    /**
     * Each of these holds a clickable view found in the constructor, kept only so unbind can
     * detach its listener.
     */
    private View viewSwitchActivate;
    private View viewProInfo;
    private View viewLogin;
    private View viewSignOut;
    private View viewShare;
    private View viewGooglePlay;
    private View viewAbout;
    private View viewNoop;
    private View viewFeedback;
    private View viewClearCache;
    private View viewClearCacheOther;
    private View viewNoopOther;

    @UiThread
    public QuickExtensionFragment_ViewBinding(final QuickExtensionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description if the id is
        // absent from source, and castView throws if the view is not a SwitchCompat, so a layout
        // mismatch fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.dIhy, "field 'mSwitchActivate' and method 'onAction'");
        target.mSwitchActivate = Utils.castView(view, R.id.dIhy, "field 'mSwitchActivate'", SwitchCompat.class);
        viewSwitchActivate = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap reaches onAction once; onAction then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        // Display-only view: the lookup and cast happen in one call, and no listener is set.
        target.switchQuick = Utils.findRequiredViewAsType(source, R.id.djZw, "field 'switchQuick'", QuickSwitch.class);
        target.view_down_dot = Utils.findRequiredView(source, R.id.dbOW, "field 'view_down_dot'");
        target.ly_ads_isshow = Utils.findRequiredView(source, R.id.dmbd, "field 'ly_ads_isshow'");
        view = Utils.findRequiredView(source, R.id.daem, "field 'rl_pro_info' and method 'onAction'");
        target.rl_pro_info = Utils.castView(view, R.id.daem, "field 'rl_pro_info'", RelativeLayout.class);
        viewProInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.djLy, "field 'tv_user_name'", TextView.class);
        target.tv_power_bg = Utils.findRequiredViewAsType(source, R.id.ddhX, "field 'tv_power_bg'", TextView.class);
        target.tv_pro = Utils.findRequiredViewAsType(source, R.id.dbKA, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dFTH, "field 'tv_login' and method 'onAction'");
        target.tv_login = Utils.castView(view, R.id.dFTH, "field 'tv_login'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dCSL, "field 'tv_sign_out' and method 'onAction'");
        target.tv_sign_out = Utils.castView(view, R.id.dCSL, "field 'tv_sign_out'", TextView.class);
        viewSignOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.dhWE, "field 'll_login'", LinearLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.dNvf, "field 'tv_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbuK, "field 'rl_share' and method 'onAction'");
        target.rl_share = Utils.castView(view, R.id.dbuK, "field 'rl_share'", RelativeLayout.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.dEPm, "field 'civ_user_head'", CircleImageView.class);
        target.rl_quick = Utils.findRequiredViewAsType(source, R.id.dEvz, "field 'rl_quick'", RelativeLayout.class);
        // Ids bound only for clicks have no target field, so the found view is stored here just
        // for unbind.
        view = Utils.findRequiredView(source, R.id.dlZF, "method 'onAction'");
        viewGooglePlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcsc, "method 'onAction'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dFsf, "method 'onAction'");
        viewNoop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dgdw, "method 'onAction'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dmKc, "method 'onAction'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doVl, "method 'onAction'");
        viewClearCacheOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBaJ, "method 'onAction'");
        viewNoopOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickExtensionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view tree;
        // setLoginStateUI's null check on ll_login and tv_sign_out then makes it return early.
        target.mSwitchActivate = null;
        target.switchQuick = null;
        target.view_down_dot = null;
        target.ly_ads_isshow = null;
        target.rl_pro_info = null;
        target.tv_user_name = null;
        target.tv_power_bg = null;
        target.tv_pro = null;
        target.tv_login = null;
        target.tv_sign_out = null;
        target.ll_login = null;
        target.tv_search = null;
        target.rl_share = null;
        target.civ_user_head = null;
        target.rl_quick = null;

        // Each anonymous listener captures target, so removing the listeners stops these views
        // from keeping the fragment reachable.
        viewSwitchActivate.setOnClickListener(null);
        viewSwitchActivate = null;
        viewProInfo.setOnClickListener(null);
        viewProInfo = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewSignOut.setOnClickListener(null);
        viewSignOut = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewGooglePlay.setOnClickListener(null);
        viewGooglePlay = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewNoop.setOnClickListener(null);
        viewNoop = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewClearCacheOther.setOnClickListener(null);
        viewClearCacheOther = null;
        viewNoopOther.setOnClickListener(null);
        viewNoopOther = null;
    }
}
