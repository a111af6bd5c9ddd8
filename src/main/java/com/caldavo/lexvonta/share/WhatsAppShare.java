/*
 * Sends the subject and body to the app named by ShareApps.whatsAppPackage using a send-multiple
 * action, with a decoded boolean extra set to true and a decoded MIME type. A missing app gives a
 * short toast. A launch exception clears ShareTypes.shareAvailable and shows a long toast.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

public class WhatsAppShare implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {

        try {

            if (activity == null || activity.isFinishing()) return;

            if (!ShareApps.isAppInstalled(activity, ShareApps.whatsAppPackage)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent sendIntent = new Intent();
            sendIntent.setPackage(ShareApps.whatsAppPackage);
            // Uses the send-multiple action, although only a single text extra is attached.
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.putExtra(Intent.EXTRA_TEXT, contentData.getSubject() + "\n" + contentData.getBody());
            sendIntent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    true);
            sendIntent.setType(StringDecoder.decode(new byte[]{},
            new byte[]{}));

            activity.startActivityForResult(sendIntent, ShareTypes.requestCode);

        } catch (Exception e) {
            ShareTypes.shareAvailable = false;
            // Unlike the other targeted handlers, this message gets the app name from
            // StringDecoder.resolve rather than from decode.
            Toast.makeText(activity, TextFormatter.format(StringDecoder.getInstance().getString(992),
                            StringDecoder.resolve("WhatsApp")), Toast.LENGTH_LONG).show();
        }
    }
}
