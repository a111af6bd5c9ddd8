package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.NotificationItem;
import com.caldavo.lexvonta.ui.fragment.DownloadsFragment;
import com.caldavo.lexvonta.ui.fragment.HomeFragment;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.PushActionHandler;
import com.caldavo.lexvonta.util.StringDecoder;

/** The main screen: hosts HomeFragment, whose pager holds the top-level fragments. */
public class DetailActivity2 extends BaseActivity {
    public View toolbar;
    public View view_flag;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.home_toolbar);
        view_flag = findViewById(R.id.home_edit);
        view_flag.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            homeFragment.setSelect(v.isSelected());
        });
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, homeFragment).commitNow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        homeFragment.showPage(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        openNotice(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openNotice(intent);
    }

    /** A tapped notification: the download notification shows the downloads page, a push opens what it names. */
    private void openNotice(Intent intent) {
        if (ConstantStrings.ACTION_DOWNLOAD_NOTIFICATION.equals(intent.getAction())) {
            homeFragment.showPage(DownloadsFragment.class);
        }
        if (intent.getSerializableExtra(ConstantStrings.KEY_PUSH_DATA) instanceof NotificationItem) {
            PushActionHandler.handleNotificationClick(this, (NotificationItem) intent.getSerializableExtra(ConstantStrings.KEY_PUSH_DATA));
        }
    }

    public static void startMyActivity(Context context, int position) {
        Intent intent = new Intent(context, DetailActivity2.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }

    public void openMovieOrTv(int type) {
        homeFragment.showPage(0);
    }

    public void onCodeGiftClick() {
    }

    public void showCodeGift() {
    }
}
