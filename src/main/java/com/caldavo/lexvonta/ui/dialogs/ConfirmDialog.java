package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

import com.caldavo.lexvonta.R;

// The confirm dialog under the name that other versions of the code use.
public class ConfirmDialog extends ConfirmDialog2 {

    public ConfirmDialog(Context context, String title, String cancelText, String submitText, Callback2 listener) {
        super(context, title, cancelText, submitText, listener);
    }

    public ConfirmDialog(Context context, String cancelText, String submitText, String title, String message, Callback2 listener) {
        super(context, cancelText, submitText, title, message, listener);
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
