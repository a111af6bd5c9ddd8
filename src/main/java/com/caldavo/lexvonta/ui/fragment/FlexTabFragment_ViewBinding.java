/*
 * Binds FlexTabFragment's six annotated view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. The constructor fills the fields. unbind nulls them and
 * can succeed only once per binding.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class FlexTabFragment_ViewBinding implements Unbinder {
    private FlexTabFragment target;

    @UiThread
    public FlexTabFragment_ViewBinding(FlexTabFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfSN, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djZM, "field 'mViewPager'", ViewPager.class);
        target.fl_loading = Utils.findRequiredViewAsType(source, R.id.deMp, "field 'fl_loading'", FrameLayout.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.derQ, "field 'ly_progress'", LinearLayout.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dfJT, "field 'btn_retry'", Button.class);
        target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dgcT, "field 'iv_show_all_tab'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexTabFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.fl_loading = null;
        target.ly_progress = null;
        target.btn_retry = null;
        target.iv_show_all_tab = null;
    }
}
