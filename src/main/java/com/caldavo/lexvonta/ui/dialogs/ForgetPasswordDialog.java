package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.mvc.activity.ForgotPwdResetActivity;

public class ForgetPasswordDialog extends AlertDialog {
    private String email = "";

    public ForgetPasswordDialog(final Context context) {
        super(context);
        setTitle(R.string.dialog_forget_password);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ForgotPwdResetActivity.startActivity(context, email);
            }
        });
    }

    public void setEmail(String email) {
        this.email = email;
        setMessage(email);
    }
}
