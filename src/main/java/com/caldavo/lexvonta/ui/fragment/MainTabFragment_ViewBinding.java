/*
 * Looks up the TabLayout with id dfEQ and the ViewPager with id djrj in MainTabFragment's root
 * view and stores them in the fragment's fields. Each lookup fails if its view is missing or has
 * the wrong type. unbind clears both fields.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;

public class MainTabFragment_ViewBinding implements Unbinder {
    private MainTabFragment target;

    @UiThread
    public MainTabFragment_ViewBinding(MainTabFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfEQ, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djrj, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTabFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
