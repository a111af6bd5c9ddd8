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

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View closeView;
    private View continueView1;
    private View continueView2;
    private View continueView3;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dNQa, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(view, R.id.dNQa, "field 'iv_close'", IconImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        target.iv_s_1 = Utils.findRequiredViewAsType(source, R.id.dlTR, "field 'iv_s_1'", IconImageView.class);
        target.iv_s_2 = Utils.findRequiredViewAsType(source, R.id.ddfz, "field 'iv_s_2'", IconImageView.class);
        target.tv_gp_1 = Utils.findRequiredViewAsType(source, R.id.dANg, "field 'tv_gp_1'", IconImageView.class);
        target.tv_gp_2 = Utils.findRequiredViewAsType(source, R.id.daId, "field 'tv_gp_2'", IconImageView.class);
        view = Utils.findRequiredView(source, R.id.dofI, "field 'tv_txt_1' and method 'onContinueClick1'");
        target.tv_txt_1 = Utils.castView(view, R.id.dofI, "field 'tv_txt_1'", TextView.class);
        continueView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick1();
            }
        });
        view = Utils.findRequiredView(source, R.id.dEHp, "field 'tv_txt_2' and method 'onContinueClick2'");
        target.tv_txt_2 = Utils.castView(view, R.id.dEHp, "field 'tv_txt_2'", TextView.class);
        continueView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick2();
            }
        });
        view = Utils.findRequiredView(source, R.id.dEiM, "field 'tv_txt_3' and method 'onContinueClick3'");
        target.tv_txt_3 = Utils.castView(view, R.id.dEiM, "field 'tv_txt_3'", TextView.class);
        continueView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick3();
            }
        });
        target.tv_cast_app_notice = Utils.findRequiredViewAsType(source, R.id.dGvF, "field 'tv_cast_app_notice'", TextView.class);
        target.tv_cast_app_notice2 = Utils.findRequiredViewAsType(source, R.id.dNBY, "field 'tv_cast_app_notice2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.iv_s_1 = null;
        target.iv_s_2 = null;
        target.tv_gp_1 = null;
        target.tv_gp_2 = null;
        target.tv_txt_1 = null;
        target.tv_txt_2 = null;
        target.tv_txt_3 = null;
        target.tv_cast_app_notice = null;
        target.tv_cast_app_notice2 = null;

        closeView.setOnClickListener(null);
        closeView = null;
        continueView1.setOnClickListener(null);
        continueView1 = null;
        continueView2.setOnClickListener(null);
        continueView2 = null;
        continueView3.setOnClickListener(null);
        continueView3 = null;
    }
}
