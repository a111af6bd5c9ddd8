/*
 * Handles broadcasts whose action matches NotificationKeys.CHANNEL_ID_PRIMARY and branches on an
 * integer command extra. Commands 1 to 3 are posted unchanged on the default RxBus, and 4 cancels
 * a notification through NotificationHelper. Commands 1001 and 1002 first open a page and then
 * collapse the status bar by reflection on android.app.StatusBarManager. DeviceChecker chooses the
 * page: supported devices get DetailActivity2 with the command as its page code, and other devices
 * get a tab page or the settings page.
 */
package com.caldavo.lexvonta.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.DeviceChecker;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;

import java.lang.reflect.Method;

public class StatusBarReceiver extends BroadcastReceiver {
    /**
     * Gets the status bar system service by a name that StringDecoder produces, then resolves the
     * collapse method on StatusBarManager by reflection and invokes it on that service. Any
     * failure, such as an absent class or method, is caught and only printed, so onReceive goes on
     * normally.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // With no service there is nothing to invoke on, so it returns before any reflection.
            if (statusBarService == null) {
                return;
            }
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapseMethod;
            // the method name differs between older and newer API levels
            if (Build.VERSION.SDK_INT <= 16) {
                collapseMethod = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapseMethod = statusbarManager.getMethod(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            // Turns off Java access checks for this Method, so the invoke is not refused for lack
            // of access.
            collapseMethod.setAccessible(true);
            collapseMethod.invoke(statusBarService);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!action.equals(NotificationKeys.CHANNEL_ID_PRIMARY))
            return;
        // A missing command extra reads as 0, which reaches the default branch and does nothing.
        int cmd = intent.getIntExtra(NotificationKeys.EXTRA_KEY_D, 0);
        boolean bOpenByProcessAlive = intent.getBooleanExtra(NotificationKeys.EXTRA_KEY_E, false);
        String title = intent.getStringExtra(NotificationKeys.EXTRA_KEY_F);
        String desc = intent.getStringExtra(NotificationKeys.EXTRA_KEY_G);
        String pb = intent.getStringExtra(NotificationKeys.EXTRA_KEY_H);
        String pkg = intent.getStringExtra(NotificationKeys.EXTRA_KEY_J);
        String ck = intent.getStringExtra(NotificationKeys.EXTRA_KEY_K);
        switch (cmd) {
            case 1:
                RxBus.getDefault().post(1);
                break;
            case 2:
                RxBus.getDefault().post(2);
                break;
            case 3:
                RxBus.getDefault().post(3);
                break;
            case 4:
                NotificationHelper.getInstance(App.getInstance()).cancelSingle();
                break;
            case 1001:
                if (DeviceChecker.getInstance().isSupported(context)) {
                    Intent intent1 = new Intent(context, DetailActivity2.class);
                    intent1.putExtra(ConstantStrings.EXTRA_PAGE_CODE, 1001);
                    // A receiver's Context is not an Activity, so NEW_TASK is needed for
                    // startActivity to launch from here.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    // The stored enabled flag, false if it was never saved, is pushed into
                    // AppConfig before its isReady check decides whether tab page 6 opens.
                    boolean isNotify = (Boolean) PrefsUtils.get(context, ConstantStrings.KEY_CONFIG_ENABLED, false);
                    AppConfig.getInstance().setEnabled(isNotify);
                    if (AppConfig.getInstance().isReady()) {
                        IntentHelper.openTabPage(context, 6);
                    }
                }
                // Runs after either branch, so the notification shade closes and whatever page was
                // opened is in view.
                collapseStatusBar(context);
                break;
            case 1002:
                if (DeviceChecker.getInstance().isSupported(context)) {
                    Intent intent1 = new Intent(context, DetailActivity2.class);
                    intent1.putExtra(ConstantStrings.EXTRA_PAGE_CODE, 1002);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    // Unsupported devices go straight to the settings page in a new task instead
                    // of DetailActivity2.
                    IntentHelper.openSettingsPageNewTask(context);
                }
                collapseStatusBar(context);
                break;
            default:
                break;
        }
    }
}
