package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.caldavo.lexvonta.R;

public class ImageDialog extends AlertDialog {
    private DialogListener listener;

    public ImageDialog(Context context, Bitmap bitmap) {
        super(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        setView(image);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
        setButton(BUTTON_POSITIVE, context.getString(R.string.detail_download), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
