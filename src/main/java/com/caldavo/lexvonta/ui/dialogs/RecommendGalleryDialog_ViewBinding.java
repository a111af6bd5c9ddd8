/*
 * Connects RecommendGalleryDialog to its layout. Nine views are looked up into the dialog's
 * fields, and four of them (close icon, root layout, watch text, watch-list row) also get click
 * listeners. Each listener passes the clicked view to onViewClicked, which tells them apart by id,
 * so the ids here and the cases in that switch must agree. The four clickable views are kept in
 * this object so unbind() can remove their listeners before clearing everything. unbind() may run
 * only once.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class RecommendGalleryDialog_ViewBinding implements Unbinder {
    private RecommendGalleryDialog target;

    private View closeView;

    private View rootView;

    private View watchView;

    private View watchListView;

    @UiThread
    public RecommendGalleryDialog_ViewBinding(RecommendGalleryDialog target) {
        // Uses the window's decor view as the search root; a missing required id makes the lookup
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendGalleryDialog_ViewBinding(final RecommendGalleryDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView then checks that the view has the
        // declared type before storing it, so a layout with the wrong widget fails here rather
        // than later.
        view = Utils.findRequiredView(source, R.id.dNQa, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.dNQa, "field 'ivClose'", IconImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops clicks that come too quickly after one it has just
        // handled, so a double tap on close or watch runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dDKF, "field 'lay_root' and method 'onViewClicked'");
        target.lay_root = Utils.castView(view, R.id.dDKF, "field 'lay_root'", RelativeLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dJQO, "field 'tv_watch' and method 'onViewClicked'");
        target.tv_watch = Utils.castView(view, R.id.dJQO, "field 'tv_watch'", TextView.class);
        watchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dALE, "field 'ly_watch_list' and method 'onViewClicked'");
        target.ly_watch_list = Utils.castView(view, R.id.dALE, "field 'ly_watch_list'", LinearLayout.class);
        watchListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The dialog only reads or updates these five views and never handles clicks on them, so
        // plain typed lookups are enough.
        target.iv_watch_list = Utils.findRequiredViewAsType(source, R.id.djun, "field 'iv_watch_list'", IconImageView.class);
        target.tv_watch_list = Utils.findRequiredViewAsType(source, R.id.diLA, "field 'tv_watch_list'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.dHvn, "field 'recy'", RecyclerView.class);
        target.iv_s_icon_m_big_push_bg = Utils.findRequiredViewAsType(source, R.id.dnuX, "", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendGalleryDialog target = this.target;
        if (target == null) {
            // A second unbind() fails here, before any field is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.lay_root = null;
        target.tv_watch = null;
        target.ly_watch_list = null;
        target.iv_watch_list = null;
        target.tv_watch_list = null;
        target.tv_title = null;
        target.recy = null;
        target.iv_s_icon_m_big_push_bg = null;

        // Listeners are detached before the view references are dropped, so the views stop calling
        // into the dialog after unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        watchView.setOnClickListener(null);
        watchView = null;
        watchListView.setOnClickListener(null);
        watchListView = null;
    }
}
