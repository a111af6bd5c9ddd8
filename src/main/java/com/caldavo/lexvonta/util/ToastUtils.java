/*
 * Every variant ends in showToast(Context, String), which shows a short toast and discards any
 * exception, such as the one Toast throws on a thread without a Looper. The variants without a
 * Context use App.getContext().
 */
package com.caldavo.lexvonta.util;

import android.content.Context;
import android.widget.Toast;

import com.caldavo.lexvonta.base.App;

/**
 * Toast 工具类
 * <p class="note">
 *  该工具类提供了在应用程序中显示Toast消息的方法
 * </p>
 */
public class ToastUtils {

  public static void showToast(Context ctx, String summary) {
    try {
      // Display failures are swallowed, so callers get no signal that the message was not shown.
      Toast.makeText(ctx, summary, Toast.LENGTH_SHORT).show();
    } catch (Exception e) {}
  }

  public static void show(Context ctx, String summary) {
    showToast(ctx, summary);
  }

  public static void showToast(String summary) {
    showToast(App.getContext(), summary);
  }

  public static void show(String summary) {
    showToast(App.getContext(), summary);
  }

  public static void showShort(String summary) {
    showToast(App.getContext(), summary);
  }

  public static void showError(Context ctx, String summary) {
    showToast(ctx, summary);
  }
}
