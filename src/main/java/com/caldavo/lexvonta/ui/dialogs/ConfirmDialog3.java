package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

// The confirm dialog under the name that other versions of the code use.
public class ConfirmDialog3 extends ConfirmDialog2 {

    public ConfirmDialog3(Context context, String cancelText, String submitText, String title, String message, DialogCallback listener) {
        super(context, cancelText, submitText, title, message, listener);
    }

    public interface DialogCallback extends ConfirmListener {
    }
}
