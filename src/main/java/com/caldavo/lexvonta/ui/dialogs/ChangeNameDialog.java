package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.caldavo.lexvonta.R;

public class ChangeNameDialog extends AlertDialog {
    private final EditText input;
    private ChangeNameListener listener;

    public ChangeNameDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_change_name);
        input = new EditText(context);
        input.setSingleLine();
        setView(input);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                    listener.onSkip();
                }
            }
        });
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    String name = input.getText().toString().trim();
                    listener.onConfirm(name);
                    listener.onNameChanged(name);
                }
            }
        });
    }

    public void setName(String name) {
        input.setText(name);
    }

    public void setUserName(String name) {
        setName(name);
    }

    public void setListener(ChangeNameListener listener) {
        this.listener = listener;
    }

    public void setChangeNameListener(ChangeNameListener listener) {
        this.listener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface ChangeNameListener {
        default void onConfirm(String name) {
        }

        default void onNameChanged(String name) {
        }

        default void onCancel() {
        }

        default void onSkip() {
        }
    }

    public interface OnActionListener extends ChangeNameListener {
    }
}
