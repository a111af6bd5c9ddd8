package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

// The delete dialog under the name the download list uses.
public class DownloadDeleteDialog extends DeleteDialog {

    public DownloadDeleteDialog(Context context, String id, String title, int x, int y, boolean finished) {
        super(context, id, title, x, y, finished);
    }

    public interface OnActionListener extends Listener {
    }
}
