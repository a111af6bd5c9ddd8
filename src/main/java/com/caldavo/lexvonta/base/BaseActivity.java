package com.caldavo.lexvonta.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import rx.Subscription;

/** Base of the screens: sets the layout, binds its views, fills its texts and keeps its event subscription. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private Subscription subscription;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setViewText();
        subscription = subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected String pageName() {
        return null;
    }

    protected void setViewText() {
    }

    protected Subscription subscribeEvents() {
        return null;
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    public void showProgressDialog(int type) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(progressDialog);
    }

    public void dismissProgressDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
