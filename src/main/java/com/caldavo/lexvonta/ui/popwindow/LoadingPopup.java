package com.caldavo.lexvonta.ui.popwindow;

import android.content.Context;

import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;

// The loading indicator under the name that the share helpers use.
public class LoadingPopup extends LoadingDialog {

    public LoadingPopup(Context context) {
        super(context);
    }
}
