package com.caldavo.lexvonta.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/** Base of the dialogs: sets the layout, binds its views, then lets the subclass fill them. */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected Context hostContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.hostContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupViews();
        initViews();
        initContent();
        bindContent();
    }

    public abstract int getLayoutId();

    public void setupViews() {
    }

    public void initViews() {
    }

    public void initContent() {
    }

    public void bindContent() {
    }
}
