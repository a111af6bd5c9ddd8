package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.caldavo.lexvonta.R;

public class AccountExistDialog extends AlertDialog {
    private final String source;
    private String account = "";
    private String appName;

    public AccountExistDialog(Context context, String source) {
        super(context);
        this.source = source;
        setTitle(R.string.dialog_account_exists);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }

    public void setAccount(String account) {
        this.account = account;
        updateMessage();
    }

    public void setEmail(String email) {
        setAccount(email);
    }

    public void setAppInfo(String appName, String iconLink) {
        this.appName = appName;
        updateMessage();
    }

    private void updateMessage() {
        setMessage(TextUtils.isEmpty(appName) ? account : account + "\n" + appName);
    }
}
