package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Asks with which of the two bound accounts (the brand account or the current one) to buy. */
public class AccountDialog extends AlertDialog {

    public AccountDialog(Context context, String title, String brandMail, String email, String cancelText, final AccountCallback callback) {
        super(context);
        setTitle(title);
        setMessage("");
        setButton(BUTTON_POSITIVE, email, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onUseUid();
            }
        });
        setButton(BUTTON_NEUTRAL, brandMail, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onUseBrandUid();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });
    }

    public void setContent(String content) {
        setMessage(content);
    }

    // The versions of the screens name the two choices differently.
    public interface AccountCallback {
        default void onUseUid() {
            onCurrentAccount();
        }

        default void onCurrentAccount() {
            onSelectAccount();
        }

        default void onSelectAccount() {
            onUserAccount();
        }

        default void onUserAccount() {
        }

        default void onUseBrandUid() {
            onBrandAccount();
        }

        default void onBrandAccount() {
            onSelectBrandAccount();
        }

        default void onSelectBrandAccount() {
        }

        default void onCancel() {
        }
    }
}
