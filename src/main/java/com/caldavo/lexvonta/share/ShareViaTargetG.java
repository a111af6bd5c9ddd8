/*
 * Sends the subject and body as text to the app named by genericSharePackage6 when it is
 * installed, starting it in a new task for a result under the shared request code. A missing app
 * gives a short toast. A launch exception clears ShareTypes.shareAvailable and shows a long toast.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

public class ShareViaTargetG implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {

        try {

            if (activity == null || activity.isFinishing()) return;

            if (!ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage6)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }

            String body = contentData.getSubject() + "\n" + contentData.getBody();

            Intent sendIntent = new Intent();
            sendIntent.setPackage(ShareApps.genericSharePackage6);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
            sendIntent.setType(StringDecoder.decode(new byte[]{},
            new byte[]{}));
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivityForResult(sendIntent, ShareTypes.requestCode);

        } catch (Exception e) {
            // The failure is recorded in the shared flag before the toast is built, so callers see
            // it even if the toast itself fails.
            ShareTypes.shareAvailable = false;
            Toast.makeText(activity, TextFormatter.format(StringDecoder.getInstance().getString(992),
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Toast.LENGTH_LONG).show();
        }
    }
}
