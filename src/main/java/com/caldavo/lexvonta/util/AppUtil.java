package com.caldavo.lexvonta.util;

import android.content.Context;

// The app context under the name that another version of the code uses.
public class AppUtil extends UiUtils {

    public static Context getContext() {
        return getAppContext();
    }
}
