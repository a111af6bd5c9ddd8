/*
 * Handles broadcasts whose action equals NotificationDefaults.DEFAULT_CHANNEL_ID, and reports
 * through EventLogger only when the integer extra under DEFAULT_KEY is 1. A missing extra reads as
 * 0, so it is ignored along with every other value and action.
 */
package com.caldavo.lexvonta.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldavo.lexvonta.util.EventLogger;

public class ShutdownReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotificationDefaults.DEFAULT_CHANNEL_ID)) {
            int cancelReason = intent.getIntExtra(NotificationDefaults.DEFAULT_KEY, 0);
            if (cancelReason == 1) {
                EventLogger.reportNoopD2();
            }
        }
    }
}
