package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.caldavo.lexvonta.data.bean.GuideCard;

/** The home guide card: the guide picture dialog, which also tells when it was closed without opening the card. */
public class PromoCardDialog extends GuideDialog {

    public interface DialogListener {
        void onConfirm();

        void onClose();
    }

    private boolean confirmed;

    public PromoCardDialog(Context context, Bitmap bitmap, GuideCard card) {
        super(context, bitmap);
    }

    public void setListener(final DialogListener listener) {
        setOnConfirm(() -> {
            confirmed = true;
            listener.onConfirm();
        });
        setOnDismissListener((DialogInterface dialog) -> {
            if (!confirmed) {
                listener.onClose();
            }
        });
    }
}
