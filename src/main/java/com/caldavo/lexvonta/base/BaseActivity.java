package com.caldavo.lexvonta.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import rx.Subscription;

/** Base of the screens: sets the layout, binds its views, fills its texts and keeps its event subscription. */
public abstract class BaseActivity extends AppCompatActivity {
    private Subscription subscription;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    protected void setFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    protected void setupSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected void initToolBar(String title) {
        setTitle(title);
    }

    protected void setStatusBarTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void showQuickControlsView() {
    }

    protected void hideQuickControlsView() {
    }

    public boolean enterPicInPic() {
        return false;
    }

    public void showProgressDialog(int type) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
