/*
 * Receives an image load result and, on success, shows the bitmap in an ImageDialog whose buttons
 * go to a DialogActionListener. It then stores a preference flag that the dialog was shown and
 * reports a stats event. The activity and both ids stay in package fields so the listener can read
 * them on a button press.
 */
package com.caldavo.lexvonta.ui.activity;

import android.graphics.Bitmap;

import com.caldavo.lexvonta.ui.dialogs.ImageDialog;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

class BitmapDialogCallback implements ImageLoader.ImageLoadCallback {
    final DetailActivity2 detailActivity;
    final String primaryId;
    final String secondaryId;

    BitmapDialogCallback(DetailActivity2 detailActivity, String primaryId, String secondaryId) {
        this.detailActivity = detailActivity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ImageDialog dialog = new ImageDialog(detailActivity, bitmap);
        dialog.setDialogListener(new DialogActionListener(this));
        dialog.show();
        // Set only after show(), and onLoadFailed does nothing, so a failed load leaves the flag
        // unset.
        SpUtil.putBoolean(detailActivity, ConstantStrings.KEY_IMAGE_DIALOG_SHOWN, true);
        StatsReporter.reportDevice("1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), "", "3");
    }

    @Override
    public void onLoadFailed() {
    }
}
