package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

public class LogoutDialog extends AlertDialog {
    private LogoutListener listener;

    public LogoutDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.dialog_logout));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onLogout(which, null);
                    listener.onConfirm(which, null);
                }
            }
        });
    }

    public void setLogoutListener(LogoutListener listener) {
        this.listener = listener;
    }

    public void setListener(OnLogoutListener listener) {
        this.listener = listener;
    }

    public interface LogoutListener {
        default void onLogout(int which, Object extra) {
        }

        default void onConfirm(int type, Object extras) {
        }
    }

    public interface OnLogoutListener extends LogoutListener {
    }
}
