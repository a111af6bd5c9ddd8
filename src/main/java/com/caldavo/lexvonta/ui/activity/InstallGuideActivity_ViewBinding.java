/*
 * Binds the thirteen InstallGuideActivity view fields by resource id, either from the activity's
 * decor view or from a given root, and unbind nulls them again. Each lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view is not of the stated
 * class, naming the field in its message. No listeners are attached here, unlike
 * FragmentHostActivity's binding; InstallGuideActivity sets its own click listeners in initView.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class InstallGuideActivity_ViewBinding implements Unbinder {
  private InstallGuideActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds views after the activity's content
   * has been set.
   */
  @UiThread
  public InstallGuideActivity_ViewBinding(InstallGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallGuideActivity_ViewBinding(InstallGuideActivity target, View source) {
    this.target = target;

    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.dAFJ, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.dAgb, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.dAgg, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.dAEN, "field 'tv_text4'", TextView.class);
    target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.dAES, "field 'tv_text5'", TextView.class);
    target.tv_text6 = Utils.findRequiredViewAsType(source, R.id.dAfg, "field 'tv_text6'", TextView.class);
    target.tv_install = Utils.findRequiredViewAsType(source, R.id.doCz, "field 'tv_install'", TextView.class);
    target.tv_install2 = Utils.findRequiredViewAsType(source, R.id.dLSO, "field 'tv_install2'", TextView.class);
    // iv_Back is bound as a plain ImageView, while iv_close and both icons are bound as
    // IconImageView, which setViewText relies on when it calls setMyImageDrawable.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.dlpV, "field 'iv_Back'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNQa, "field 'iv_close'", IconImageView.class);
    target.ly_content_1 = Utils.findRequiredViewAsType(source, R.id.dicP, "field 'ly_content_1'", LinearLayout.class);
    target.iv_s_icon_movie_to_music = Utils.findRequiredViewAsType(source, R.id.dATi, "field 'iv_s_icon_movie_to_music'", IconImageView.class);
    target.iv_s_icon_movie_to_music2 = Utils.findRequiredViewAsType(source, R.id.dBQE, "field 'iv_s_icon_movie_to_music2'", IconImageView.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of nulling the
   * fields again; afterwards the activity sees null in all thirteen view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    InstallGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.tv_text5 = null;
    target.tv_text6 = null;
    target.tv_install = null;
    target.tv_install2 = null;
    target.iv_Back = null;
    target.iv_close = null;
    target.ly_content_1 = null;
    target.iv_s_icon_movie_to_music = null;
    target.iv_s_icon_movie_to_music2 = null;
  }
}
