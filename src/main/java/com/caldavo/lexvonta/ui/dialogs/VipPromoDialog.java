package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.PrefReader;

/** The re-subscribe offer for a plan that stopped renewing: the purchase dialog, remembering when it was shown. */
public class VipPromoDialog extends PurchaseDialog {

    public VipPromoDialog(Context context, String productId) {
        super(context, productId);
    }

    @Override
    public void show() {
        super.show();
        if (isShowing()) {
            PrefReader.putLong(getContext(), PrefKeys.RESUB_DIALOG_SHOW_TIME, System.currentTimeMillis());
        }
    }
}
