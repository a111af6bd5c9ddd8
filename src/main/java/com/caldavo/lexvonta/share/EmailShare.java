/*
 * Opens a send-to intent built from a decoded URI, puts the subject and body under a decoded extra
 * key, and launches it for a result with the shared request code.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.caldavo.lexvonta.util.StringDecoder;

public class EmailShare implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {

        // Any failure, including no app handling the intent, is swallowed silently: no message is
        // shown and ShareTypes.shareAvailable is left untouched.
        try {

            if (activity == null || activity.isFinishing()) return;

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(StringDecoder.decode(new byte[]{},
            new byte[]{})));
            sendIntent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    contentData.getSubject() + "\n" + contentData.getBody());

            activity.startActivityForResult(sendIntent, ShareTypes.requestCode);

        } catch (Exception e) {
        }
    }
}
