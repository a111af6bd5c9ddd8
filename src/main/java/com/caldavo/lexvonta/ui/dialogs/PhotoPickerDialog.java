package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.R;

public class PhotoPickerDialog extends AlertDialog {
    private OnPhotoOptionListener listener;

    public PhotoPickerDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_take_photo), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCamera();
                    listener.onTakePhoto();
                }
            }
        });
        setButton(BUTTON_NEUTRAL, context.getString(R.string.dialog_choose_photo), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onAlbum();
                    listener.onChoosePhoto();
                }
            }
        });
    }

    public void setOnPhotoOptionListener(OnPhotoOptionListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoOptionListener {
        default void onCamera() {
        }

        default void onAlbum() {
        }

        default void onTakePhoto() {
        }

        default void onChoosePhoto() {
        }
    }
}
