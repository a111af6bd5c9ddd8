/*
 * Sends the subject and body as plain text through the system app chooser, so the user picks the
 * receiving app. The chooser is titled with the subject and launched for a result under the shared
 * request code.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;

import com.caldavo.lexvonta.util.StringDecoder;

public class ChooserShare implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {

        // A null or finishing activity ends the call quietly, with nothing launched.
        if (activity == null || activity.isFinishing()) return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType(StringDecoder.decode(new byte[]{},
        new byte[]{}));
        shareIntent.putExtra(Intent.EXTRA_TEXT, contentData.getSubject() + "\n" + contentData.getBody());

        // There is no try/catch here, so any exception from the launch reaches the caller.
        activity.startActivityForResult(
                Intent.createChooser(shareIntent, contentData.getSubject()),
                ShareTypes.requestCode);
    }
}
