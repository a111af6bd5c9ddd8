package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

/** The "double bill" tip: the Play subscription differs from the account's plan; cancel it, or upgrade / manage it. */
public class SubRemindDialog extends AlertDialog {

    public SubRemindDialog(Context context, String currentSub, boolean autoRenewing, String newSub, boolean upgrade, final RemindCallback callback) {
        super(context);
        setMessage(context.getString(R.string.dialog_sub_remind, currentSub, newSub));
        if (autoRenewing) {
            setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_sub_cancel), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onConfirm();
                }
            });
        }
        setButton(BUTTON_NEUTRAL, context.getString(upgrade ? R.string.dialog_sub_upgrade : R.string.dialog_sub_manage), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onManage();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClose();
            }
        });
    }

    // The versions of the screens name the three answers differently.
    public interface RemindCallback {
        default void onConfirm() {
            onCancelSub();
        }

        default void onCancelSub() {
            onPositiveClick();
        }

        default void onPositiveClick() {
        }

        default void onManage() {
            onUpgrade();
        }

        default void onUpgrade() {
            onNeutralClick();
        }

        default void onNeutralClick() {
        }

        default void onClose() {
            onCancel();
        }

        default void onCancel() {
        }
    }
}
