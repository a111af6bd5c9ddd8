/*
 * Handles the two buttons of the image dialog opened by BitmapDialogCallback, reading the activity
 * and ids back through that callback. Both buttons report a query event; only the positive one
 * also starts a download flow.
 */
package com.caldavo.lexvonta.ui.activity;

import android.text.TextUtils;

import com.caldavo.lexvonta.ui.dialogs.ImageDialog;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

class DialogActionListener implements ImageDialog.DialogListener {
    final BitmapDialogCallback callback;

    DialogActionListener(BitmapDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        // The reported id falls back to secondaryId when primaryId is empty, so the event carries
        // whichever id is present.
        StatsReporter.reportQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), "6", TextUtils.isEmpty(callback.primaryId) ? callback.secondaryId : callback.primaryId, "", "10",
                "", "", "", "", "", "", "", "2");
        // secondaryId takes precedence here, the reverse of the reporting choice above; if both
        // ids are empty, nothing is opened.
        if (!TextUtils.isEmpty(callback.secondaryId)) {
            IntentHelper.downloadThenFinish(callback.detailActivity, callback.secondaryId, "", "", 18, 2, "", 4, "", "", false);
        } else if (!TextUtils.isEmpty(callback.primaryId)) {
            IntentHelper.downloadAndClose(callback.detailActivity, callback.primaryId, "", 1, 18, "", "", false);
        }
    }

    @Override
    public void onNegativeClick() {
        StatsReporter.reportQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), "19", TextUtils.isEmpty(callback.primaryId) ? callback.secondaryId : callback.primaryId, "", "10", "", "", "", "",
                "", "", "", "2");
    }
}
