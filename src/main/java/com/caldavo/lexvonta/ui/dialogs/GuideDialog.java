package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.caldavo.lexvonta.R;

/** The install guide: a hint for the install screen, or a guide picture with a button. */
public class GuideDialog extends AlertDialog {
    private OnConfirmListener onConfirm;

    public GuideDialog(Context context, int type) {
        super(context);
        setMessage(context.getString(R.string.dialog_install_guide));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }

    public GuideDialog(Context context, Bitmap bitmap) {
        super(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        setView(image);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onConfirm != null) {
                    onConfirm.onConfirm();
                }
            }
        });
    }

    public void setOnConfirm(OnConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
