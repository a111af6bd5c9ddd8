package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

// Asks before a download or record is deleted; an unfinished download may instead be moved to the front.
public class DeleteDialog {
    private final Context context;
    private final String id;
    private final String title;
    private final boolean finished;
    private Listener listener;

    public DeleteDialog(Context context, String id, String title, int x, int y, boolean finished) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.finished = finished;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void show() {
        String[] items = finished
                ? new String[]{context.getString(R.string.delete)}
                : new String[]{context.getString(R.string.delete), context.getString(R.string.download_first)};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        if (which == 0) {
                            listener.onDelete();
                        } else {
                            listener.onPriority();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    public interface Listener {
        void onDelete();

        default void onPriority() {
        }

        default void onCancel() {
        }
    }
}
