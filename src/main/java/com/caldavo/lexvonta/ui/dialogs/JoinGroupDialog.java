package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

public class JoinGroupDialog extends AlertDialog {

    public JoinGroupDialog(Context context, final JoinGroupDialogListener listener) {
        super(context);
        setMessage(context.getString(R.string.dialog_join_group));
        setButton(BUTTON_POSITIVE, "Telegram", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onTelegramClick();
            }
        });
        setButton(BUTTON_NEUTRAL, "WhatsApp", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onWhatsappClick();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClose();
            }
        });
    }

    public interface JoinGroupDialogListener {
        void onTelegramClick();

        void onWhatsappClick();

        void onClose();
    }
}
