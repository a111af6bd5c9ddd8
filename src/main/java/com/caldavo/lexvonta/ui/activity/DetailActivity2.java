package com.caldavo.lexvonta.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.HomeFragment;

/** The main screen: hosts HomeFragment, whose pager holds the top-level fragments. */
public class DetailActivity2 extends BaseActivity {
    public View toolbar;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.home_toolbar);
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, homeFragment).commitNow();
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
