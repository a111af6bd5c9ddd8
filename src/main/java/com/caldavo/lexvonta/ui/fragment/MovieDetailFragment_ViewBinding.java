/*
 * Connects MovieDetailFragment's fields to views in its root view. It has no click bindings; the
 * fragment attaches its listeners itself. Only scroll_view and tv_stars_num are looked up as
 * required, so both layouts the fragment can choose must contain them. Every other field is
 * optional and stays null when the inflated layout lacks that id. That is why the fragment
 * null-checks views such as the star icons. unbind nulls all the fields.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

    // A required lookup throws when the id is missing from the inflated layout.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcnq, "field 'scroll_view'", ScrollView.class);
    // An optional lookup returns null instead of failing when the view is absent.
    target.castRecyclerView = Utils.findOptionalViewAsType(source, R.id.dIBe, "", RecyclerView.class);
    target.controlProgress = Utils.findOptionalViewAsType(source, R.id.dfhJ, "field 'controlProgress'", ProgressBar.class);
    target.iv_stars = Utils.findOptionalViewAsType(source, R.id.dLea, "field 'iv_stars'", IconImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcvt, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findOptionalViewAsType(source, R.id.dEyZ, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findOptionalViewAsType(source, R.id.dEzq, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findOptionalViewAsType(source, R.id.dEZW, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findOptionalViewAsType(source, R.id.dEXc, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findOptionalViewAsType(source, R.id.dEXl, "field 'tv_movie_info5'", TextView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
    target.iv_close = Utils.findOptionalViewAsType(source, R.id.dNQa, "field 'iv_close'", ImageView.class);
    target.rv_data = Utils.findOptionalViewAsType(source, R.id.djej, "field 'rv_data'", RecyclerView.class);
    target.tv_movie_country = Utils.findOptionalViewAsType(source, R.id.dCkG, "field 'tv_movie_country'", TextView.class);
    target.tv_movie_tags = Utils.findOptionalViewAsType(source, R.id.dfqA, "field 'tv_movie_tags'", TextView.class);
    target.tv_movie_info_des = Utils.findOptionalViewAsType(source, R.id.dlwk, "field 'tv_movie_info_des'", TextView.class);
    target.tv_m_name = Utils.findOptionalViewAsType(source, R.id.dlPr, "field 'tv_m_name'", TextView.class);
    target.ll_s_n = Utils.findOptionalViewAsType(source, R.id.ddDi, "", LinearLayout.class);
    target.iv_detail_close = Utils.findOptionalViewAsType(source, R.id.dExe, "field 'iv_detail_close'", ImageView.class);
    target.iv_s_icon_movie_stars = Utils.findOptionalViewAsType(source, R.id.dMUJ, "field 'iv_s_icon_movie_stars'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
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
    target.rv_data = null;
    target.tv_movie_country = null;
    target.tv_movie_tags = null;
    target.tv_movie_info_des = null;
    target.tv_m_name = null;
    target.ll_s_n = null;
    target.iv_detail_close = null;
    target.iv_s_icon_movie_stars = null;
  }
}
