package com.caldavo.lexvonta.util;

import android.content.Context;

import com.caldavo.lexvonta.billing.BillingManager;

// Brings the account's paid state up to date with the server.
public class VipStateUtil {

    public static void refresh(Context context) {
        BillingManager.getInstance().refreshUserState(null);
    }
}
