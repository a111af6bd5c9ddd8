/*
 * Butter Knife binder that fills LoginPromptDialog's view fields from its window and routes taps
 * on the login text to onYes. The one-argument constructor looks views up in the dialog's decor
 * view. unbind reverses every assignment and can run only once.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class LoginPromptDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private LoginPromptDialog target;

    private View loginView;

    @UiThread
    public LoginPromptDialog_ViewBinding(LoginPromptDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPromptDialog_ViewBinding(final LoginPromptDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that names this description when the id
        // is missing, so a layout without it fails at bind time.
        view = Utils.findRequiredView(source, R.id.dAOB, "field 'tv_Login' and method 'onYes'");
        target.tv_Login = Utils.castView(view, R.id.dAOB, "field 'tv_Login'", TextView.class);
        // Kept so unbind can remove the click listener after the field is nulled.
        loginView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // runs onYes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }
        });
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dnqV, "field 'tv_desc'", TextView.class);
        target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkxd, "field 'iv_login_header'", IconImageView.class);
        target.iv_s_icon_login_link = Utils.findRequiredViewAsType(source, R.id.dMKm, "field 'iv_s_icon_login_link'", IconImageView.class);
        target.iv_login_music = Utils.findRequiredViewAsType(source, R.id.dEyE, "field 'iv_login_music'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPromptDialog target = this.target;
        // A second unbind fails here rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_Login = null;
        target.tv_desc = null;
        target.iv_login_header = null;
        target.iv_s_icon_login_link = null;
        target.iv_login_music = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
