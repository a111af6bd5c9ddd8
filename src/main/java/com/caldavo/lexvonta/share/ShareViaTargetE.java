/*
 * Sends the subject and body as text to the app named by genericSharePackage4, launching it for a
 * result under the shared request code with no new-task flag. A missing app gives a short toast. A
 * launch exception clears ShareTypes.shareAvailable and shows a long toast.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

public class ShareViaTargetE implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {

        try {

            if (activity == null || activity.isFinishing()) return;

            if (!ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage4)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setPackage(ShareApps.genericSharePackage4);
            sendIntent.putExtra(Intent.EXTRA_TEXT, contentData.getSubject() + "\n" + contentData.getBody());
            sendIntent.setType(StringDecoder.decode(new byte[]{},
            new byte[]{}));

            activity.startActivityForResult(sendIntent, ShareTypes.requestCode);

        } catch (Exception e) {
            // Marks sharing as unavailable until the next createShareHandler call resets the flag.
            ShareTypes.shareAvailable = false;
            Toast.makeText(activity, TextFormatter.format(StringDecoder.getInstance().getString(992),
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Toast.LENGTH_LONG).show();
        }
    }
}
