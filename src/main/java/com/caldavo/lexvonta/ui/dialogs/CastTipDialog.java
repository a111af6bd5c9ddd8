package com.caldavo.lexvonta.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.caldavo.lexvonta.R;

/** Shown when casting finds no device: how to make the TV visible. */
public class CastTipDialog extends AlertDialog {

    public CastTipDialog(Context context, String type) {
        super(context);
        setMessage(context.getString(R.string.dialog_cast_tip));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
