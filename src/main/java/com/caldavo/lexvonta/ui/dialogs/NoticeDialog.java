package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

/** A notice with a title, a message and one action button; cancel and the button go to the listener. */
public class NoticeDialog extends ClearCacheDialog {
    private ClearCacheListener buttonListener;

    public NoticeDialog(Context context, String title, String message, String button) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, button, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (buttonListener != null) {
                    buttonListener.onConfirm();
                }
            }
        });
    }

    public void setOnButtonClickListener(ClearCacheListener listener) {
        buttonListener = listener;
        setClearCacheListener(listener);
    }
}
