package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
    target.castRecyclerView = Utils.findRequiredViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfhJ, "field 'controlProgress'", ProgressBar.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dLea, "field 'iv_stars'", IconImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcvt, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, R.id.dEyZ, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, R.id.dEzq, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.dEZW, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, R.id.dEXc, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, R.id.dEXl, "field 'tv_movie_info5'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.castRecyclerView = null;
    target.controlProgress = null;
    target.iv_stars = null;
    target.tv_stars_num = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
    target.tv_title = null;
    target.iv_close = null;
  }
}
