/*
 * Finds each view that MovieDetailPopup marks with @BindView in the inflated layout and stores it
 * in the matching field, and clears those fields again on unbind. findRequiredViewAsType throws
 * when an id is missing or its view has another class. The popup's layout must therefore contain
 * all thirteen ids with exactly these view classes.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class MovieDetailPopup_ViewBinding implements Unbinder {
  private MovieDetailPopup target;

  /**
   * Runs when ButterKnife.bind(target, source) is called; source is the popup's freshly inflated
   * content view.
   */
  @UiThread
  public MovieDetailPopup_ViewBinding(MovieDetailPopup target, View source) {
    this.target = target;

    // The string argument only goes into the exception message that is thrown when the lookup
    // fails.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dImb, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfwE, "field 'controlProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.dlKq, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dNZc, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dewh, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgzH, "field 'tv_title'", TextView.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dLmh, "field 'iv_stars'", IconImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dCdn, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, R.id.dfLM, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, R.id.dcAt, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.dfmX, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, R.id.dfky, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, R.id.dfKV, "field 'tv_movie_info5'", TextView.class);
  }

  /**
   * Drops every view reference so the popup no longer holds on to its layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    MovieDetailPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException instead of running twice.
    this.target = null;

    target.rcyv = null;
    target.controlProgress = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivBack = null;
    target.tv_title = null;
    target.iv_stars = null;
    target.tv_stars_num = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
  }
}
