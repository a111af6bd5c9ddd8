package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
    private MovieDetailFragment target;

    @UiThread
    public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
        this.target = target;

        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcnq, "field 'scroll_view'", ScrollView.class);
        target.rv_data = Utils.findRequiredViewAsType(source, R.id.djej, "field 'rv_data'", RecyclerView.class);
        target.tv_movie_country = Utils.findRequiredViewAsType(source, R.id.dCkG, "field 'tv_movie_country'", TextView.class);
        target.tv_movie_tags = Utils.findRequiredViewAsType(source, R.id.dfqA, "field 'tv_movie_tags'", TextView.class);
        target.tv_movie_info_des = Utils.findRequiredViewAsType(source, R.id.dlwk, "field 'tv_movie_info_des'", TextView.class);
        target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcvt, "field 'tv_stars_num'", TextView.class);
        target.tv_m_name = Utils.findRequiredViewAsType(source, R.id.dlPr, "field 'tv_m_name'", TextView.class);
        target.ll_s_n = Utils.findRequiredViewAsType(source, R.id.ddDi, "", LinearLayout.class);
        target.iv_detail_close = Utils.findRequiredViewAsType(source, R.id.dExe, "field 'iv_detail_close'", ImageView.class);
        target.iv_s_icon_movie_stars = Utils.findRequiredViewAsType(source, R.id.dMUJ, "field 'iv_s_icon_movie_stars'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scroll_view = null;
        target.rv_data = null;
        target.tv_movie_country = null;
        target.tv_movie_tags = null;
        target.tv_movie_info_des = null;
        target.tv_stars_num = null;
        target.tv_m_name = null;
        target.ll_s_n = null;
        target.iv_detail_close = null;
        target.iv_s_icon_movie_stars = null;
    }
}
