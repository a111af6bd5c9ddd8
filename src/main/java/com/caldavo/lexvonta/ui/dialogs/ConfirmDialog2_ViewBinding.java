package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class ConfirmDialog2_ViewBinding implements Unbinder {
    private ConfirmDialog2 target;

    private View cancelView;
    private View submitView;

    @UiThread
    public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKzo, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dIoR, "field 'tv_button_1' and method 'onCancel'");
        target.tv_button_1 = Utils.castView(view, R.id.dIoR, "field 'tv_button_1'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.dIod, "field 'tv_button_2' and method 'onSubmitClick'");
        target.tv_button_2 = Utils.castView(view, R.id.dIod, "field 'tv_button_2'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_desc = null;
        target.tv_button_1 = null;
        target.tv_button_2 = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
