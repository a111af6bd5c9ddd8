package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

import com.caldavo.lexvonta.R;

// Explains a permission before it is asked for; the confirm dialog with a message and two buttons.
public class PermissionDialog extends ConfirmDialog2 {

    public PermissionDialog(Context context, String message, PermissionDialogListener listener) {
        super(context, context.getString(R.string.cancel), context.getString(android.R.string.ok), "", message, listener);
    }

    public interface PermissionDialogListener extends ConfirmListener {
    }
}
