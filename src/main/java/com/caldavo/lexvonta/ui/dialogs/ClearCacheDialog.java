package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

public class ClearCacheDialog extends AlertDialog {
    private ClearCacheListener listener;

    public ClearCacheDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.dialog_clear_cache));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setClearCacheListener(ClearCacheListener listener) {
        this.listener = listener;
    }

    public interface ClearCacheListener {
        void onCancel();

        void onConfirm();
    }
}
