/*
 * Shares the body as a link through the Facebook SDK share dialog, but only when that dialog can
 * show link content; otherwise the call does nothing. A successful share posts a ShareSuccessEvent
 * on the RxBus singleton, while cancel and error are ignored.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.caldavo.lexvonta.data.event.ShareSuccessEvent;
import com.caldavo.lexvonta.util.RxBus;

public class FacebookShare implements ShareHandler {

    @Override
    public void share(Activity activity, ShareContentData contentData) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(contentData.getBody()))
                    .build();

            FacebookDialogBase<ShareContent<?, ?>, Sharer.Result> dialog = new ShareDialog(activity);
            // Uses the shared request code, so the dialog's result arrives under the same code as
            // the other handlers' results.
            dialog.setRequestCode(ShareTypes.requestCode);
            dialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    RxBus.getInstance().post(new ShareSuccessEvent());
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException e) {

                }
            });

            dialog.show(content);
        }
    }
}
