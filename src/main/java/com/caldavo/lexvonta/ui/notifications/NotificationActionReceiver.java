/*
 * Handles broadcasts sent from notification buttons and turns the integer id carried in the intent
 * into an in-app action. Ids 1 to 3 are posted unchanged on the RxBus event bus, and id 4 cancels
 * a notification through NotificationHelper. Ids 1001 and 1002 open DetailActivity2 for a
 * logged-in user and a fallback page otherwise. After either of those two ids, collapseStatusBar
 * closes the notification shade through reflection so the newly opened screen is not hidden behind
 * it.
 */
package com.caldavo.lexvonta.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.caldavo.lexvonta.core.manager.config.AdConfig;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.PrefsUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UserSessionManager;

import java.lang.reflect.Method;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the single action string from NotificationConstants is handled, and broadcasts with
        // any other action are ignored.
        if (intent.getAction().equals(NotificationConstants.PREFIX_ACTIVITY_ACTION)) {
            // A missing id defaults to 0, which matches no case below, so such a broadcast does
            // nothing.
            int position = intent.getIntExtra(NotificationConstants.KEY_ID, 0);
            intent.getBooleanExtra(NotificationConstants.KEY_TITLE, false);
            intent.getStringExtra(NotificationConstants.KEY_CONTENT);
            intent.getStringExtra(NotificationConstants.KEY_IMAGE);
            intent.getStringExtra(NotificationConstants.KEY_DATE);
            intent.getStringExtra(NotificationConstants.KEY_EXTRA);
            intent.getStringExtra(NotificationConstants.KEY_SUBTITLE);
            switch (position) {
                case 1:
                    RxBus.getInstance().post(1);
                    break;
                case 2:

                    RxBus.getInstance().post(2);

                    break;
                case 3:
                    RxBus.getInstance().post(3);

                    break;
                case 4:
                    NotificationHelper.getInstance(App.f()).cancelSingle();

                    break;
                case 1001:
                    // A logged-in user goes straight to DetailActivity2, and the id is copied into
                    // the type extra so that screen can tell the 1001 entry from the 1002 entry.
                    if (UserSessionManager.getInstance().isLoggedIn(context)) {
                        Intent sintent = new Intent(context, DetailActivity2.class);
                        sintent.putExtra(EncodedStrings.typeExtra, 1001);
                        // NEW_TASK is needed because a receiver's context is not an Activity, and
                        // starting an activity from it without this flag fails.
                        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(sintent);
                    } else {
                        // The stored login-popup flag, which is false when it was never saved, is
                        // copied into AdConfig before AdConfig decides whether the sign page (page
                        // id 6) opens. When AdConfig says no, nothing is opened.
                        boolean isFromLoginPopu = (Boolean) PrefsUtil.get(context, EncodedStrings.fromLoginPopupKey, false);
                        AdConfig.getInstance().setFromLoginPopup(isFromLoginPopu);
                        if (AdConfig.getInstance().shouldShowSignPage()) {
                            ActivityLauncher.openPageById(context, 6);
                        }
                    }
                    // The shade is collapsed in both branches, even when no screen was started.
                    collapseStatusBar(context);
                    break;
                case 1002:
                    if (UserSessionManager.getInstance().isLoggedIn(context)) {
                        Intent sintent = new Intent(context, DetailActivity2.class);
                        sintent.putExtra(EncodedStrings.typeExtra, 1002);
                        sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(sintent);
                    } else {
                        // A logged-out user is sent to the settings screen in a new task instead.
                        ActivityLauncher.openSettingsInNewTask(context);
                    }
                    collapseStatusBar(context);
                    break;
            }
        }
    }

    /**
     * Closes the notification shade by calling a no-argument method on the status bar service
     * object through reflection. Any failure, such as a missing class, a missing method or a
     * refused invocation, is caught and only printed, so the receiver never crashes from this
     * call.
     */
    private void collapseStatusBar(Context context) {
        try {
            // The service name is resolved at runtime by StringResolver. If no service comes back,
            // the method returns without doing anything.
            Object statusBarService = context.getSystemService(StringResolver.decode(new byte[]{},
                    new byte[]{}));
            if (statusBarService == null) {
                return;
            }

            // The class is loaded by name because StatusBarManager is not part of the public SDK.
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            Method method;
            // the method name differs between old and new platform versions
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarManagerClass.getMethod(StringResolver.decode(new byte[]{}, new byte[]{}));

            } else {
                method = statusBarManagerClass.getMethod(StringResolver.decode(new byte[]{},
                        new byte[]{}));
            }

            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
