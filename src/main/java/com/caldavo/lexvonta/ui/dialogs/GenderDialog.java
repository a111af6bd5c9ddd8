package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldavo.lexvonta.util.StringDecoder;

public class GenderDialog extends AlertDialog {
    private OnGenderSelectedListener listener;

    public GenderDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, StringDecoder.getInstance().getString(454), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onMaleSelected();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, StringDecoder.getInstance().getString(374), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onFemaleSelected();
                }
            }
        });
    }

    public void setGender(String gender) {
    }

    public void setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGenderSelectedListener {
        void onMaleSelected();

        void onFemaleSelected();
    }
}
