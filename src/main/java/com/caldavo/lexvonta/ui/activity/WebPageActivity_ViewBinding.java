/*
 * Binds six views of WebPageActivity by id into its public fields and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of another type fails construction with an
 * exception naming the field.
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

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity activity;

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity activity) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // view hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity activity, View source) {
    this.activity = activity;

    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.djCn, "field 'tv_title'", TextView.class);
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.deQW, "field 'iv_back'", ImageView.class);
    activity.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dkdg, "field 'iv_icon_play'", ImageView.class);
    activity.my_music = Utils.findRequiredViewAsType(source, R.id.dBpy, "field 'my_music'", ImageView.class);
    activity.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dFFR, "field 'ly_header_all'", LinearLayout.class);
    activity.red_point = Utils.findRequiredViewAsType(source, R.id.deMQ, "field 'red_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = activity;
    // activity is cleared before the fields, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.my_music = null;
    target.ly_header_all = null;
    target.red_point = null;
  }
}
