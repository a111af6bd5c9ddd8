package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

// The delete dialog under the name the episode download list uses.
public class DeleteConfirmDialog extends DeleteDialog {

    public DeleteConfirmDialog(Context context, String id, String title, int x, int y, boolean finished) {
        super(context, id, title, x, y, finished);
    }

    public void setCallback(Callback callback) {
        setListener(callback);
    }

    public interface Callback extends Listener {
    }
}
