/*
 * Reports a click event only for ACTION_CLICK broadcasts whose click type extra equals
 * EXTRA_VALUE_CLICK.
 */
package com.caldavo.lexvonta.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldavo.lexvonta.util.EventReporter;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(NotificationBroadcastKeys.ACTION_CLICK)) {
            // A missing extra defaults to 0, which never equals EXTRA_VALUE_CLICK (1), so nothing
            // is reported.
            if (intent.getIntExtra(NotificationBroadcastKeys.EXTRA_CLICK_TYPE, 0)
                    == NotificationBroadcastKeys.EXTRA_VALUE_CLICK)
                EventReporter.reportNotificationClick();
        }
    }
}
