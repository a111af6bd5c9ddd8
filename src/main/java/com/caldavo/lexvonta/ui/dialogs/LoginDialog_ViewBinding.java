/*
 * Wires LoginDialog's annotated fields to views in its layout and routes taps on the login text to
 * onYes; unbind later undoes that wiring. Binding must happen after the layout is set, and unbind
 * may run only once.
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

public class LoginDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private LoginDialog target;

    /**
     * Kept only so unbind can detach the click listener installed here.
     */
    private View loginView;

    @UiThread
    public LoginDialog_ViewBinding(LoginDialog target) {
        // Searches the dialog's decor view, so the content view must already be set or
        // findRequiredView throws for the missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginDialog_ViewBinding(LoginDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dAoW, "field 'tv_Login' and method 'onYes'");
        target.tv_Login = Utils.castView(view, R.id.dAoW, "field 'tv_Login'", TextView.class);
        loginView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not run onYes twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYes();
            }
        });
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKzo, "field 'tv_desc'", TextView.class);
        target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkoS, "field 'iv_login_header'", IconImageView.class);
        target.iv_s_icon_login_link = Utils.findRequiredViewAsType(source, R.id.dmXD, "field 'iv_s_icon_login_link'", IconImageView.class);
        target.iv_login_music = Utils.findRequiredViewAsType(source, R.id.dENa, "field 'iv_login_music'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDialog target = this.target;
        // A second unbind fails here instead of touching the fields of a released dialog.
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
