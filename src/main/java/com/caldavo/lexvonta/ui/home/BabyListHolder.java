package com.caldavo.lexvonta.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.baby.edit.BabyHomeFragment;

import java.util.ArrayList;
import java.util.List;

/** The baby-profile front: hosts BabyHomeFragment and the add and edit pages it opens. */
public class BabyListHolder extends BaseActivity {
    public static List<BabyInfo> babyListData = new ArrayList<>();

    public static void startMyActivity(Context context) {
        context.startActivity(new Intent(context, BabyListHolder.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.baby_container, new BabyHomeFragment()).commit();
        }
    }

    public void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.baby_container, page).addToBackStack(null).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }
}
