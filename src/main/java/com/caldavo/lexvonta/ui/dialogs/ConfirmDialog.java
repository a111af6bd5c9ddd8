package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

import com.caldavo.lexvonta.R;

// The confirm dialog under the name that other versions of the code use.
public class ConfirmDialog extends ConfirmDialog2 {

    public ConfirmDialog(Context context, String title, String cancelText, String submitText, Callback2 listener) {
        super(context, title, cancelText, submitText, listener);
    }

    // the callers' first string is the dialog's type ("1", "2"), not a text; the message is set after show()
    public ConfirmDialog(Context context, String type, String title, String cancelText, String submitText, Callback2 listener) {
        super(context, title, cancelText, submitText, listener);
    }

    public ConfirmDialog(Context context, final DialogListener listener) {
        super(context, "", context.getString(R.string.cancel), context.getString(android.R.string.ok), new ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                listener.onClose();
            }
        });
    }

    public interface Callback2 extends ConfirmListener {
    }

    public interface DialogListener {
        void onConfirm();

        void onClose();
    }
}
