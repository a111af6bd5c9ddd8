package com.caldavo.lexvonta.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a tab strip: one fragment and one title per tab. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> frags;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> frags, List<String> titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
