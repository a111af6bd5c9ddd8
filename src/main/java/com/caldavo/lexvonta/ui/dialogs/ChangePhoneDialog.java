package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.caldavo.lexvonta.R;

public class ChangePhoneDialog extends AlertDialog {
    private final EditText input;
    private OnPhoneChangedListener listener;

    public ChangePhoneDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_change_phone);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        setView(input);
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
                    String phone = input.getText().toString().trim();
                    listener.onPhoneChanged(phone);
                    listener.onConfirm(phone);
                }
            }
        });
    }

    public void setPhone(String phone) {
        input.setText(phone);
    }

    public void setOnPhoneChangedListener(OnPhoneChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneChangedListener {
        default void onPhoneChanged(String phone) {
        }

        default void onConfirm(String phone) {
        }

        default void onCancel() {
        }
    }
}
