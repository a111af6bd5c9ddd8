package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

/** The same offer for a plan that the store no longer lists as bought. */
public class ProductPriceDialog extends VipPromoDialog {

    public ProductPriceDialog(Context context, String productId) {
        super(context, productId);
    }
}
