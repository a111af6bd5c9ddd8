package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

/** A purchase went wrong: retry or cancel. */
public class ErrorDialog extends AlertDialog {

    public ErrorDialog(Context context, final ErrorCallback callback) {
        super(context);
        setMessage(context.getString(R.string.dialog_error));
        setButton(BUTTON_POSITIVE, context.getString(R.string.retry), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onRetry();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });
    }

    public interface ErrorCallback {
        default void onRetry() {
            onConfirm();
        }

        default void onConfirm() {
        }

        default void onCancel() {
        }
    }
}
