/*
 * On each broadcast it receives, it posts EncodedStrings.receiverEvent to the default RxBus and
 * then calls NetworkUtils.getActiveNetworkType with the receiving context.
 */
package com.caldavo.lexvonta.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.NetworkUtils;
import com.caldavo.lexvonta.util.RxBus;

public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.getDefault().post(EncodedStrings.receiverEvent);
        NetworkUtils.getActiveNetworkType(context);
    }
}
