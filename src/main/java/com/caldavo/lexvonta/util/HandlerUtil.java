package com.caldavo.lexvonta.util;

import android.content.Context;
import android.os.Handler;

public class HandlerUtil {

    public static Handler getHandler(Context context) {
        return ContextHandler.getInstance(context);
    }
}
