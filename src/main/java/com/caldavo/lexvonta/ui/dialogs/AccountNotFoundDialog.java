package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.caldavo.lexvonta.R;

public class AccountNotFoundDialog extends AlertDialog {
    private final String source;

    public AccountNotFoundDialog(Context context, String source) {
        super(context);
        this.source = source;
        setTitle(R.string.dialog_account_not_found);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }

    public void setEmail(String email) {
        setMessage(email);
    }
}
