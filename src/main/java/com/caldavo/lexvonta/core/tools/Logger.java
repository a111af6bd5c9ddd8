package com.caldavo.lexvonta.core.tools;

// The request layer's log under the names that other versions of the code use.
public class Logger extends com.caldavo.lexvonta.net.util.Logger {
    public static String baseHost = defaultBase;

    public static void debug(String msg) {
        logDebug(msg);
    }

    public static void info(String msg) {
        logInfo(msg);
    }

    public static void error(String msg) {
        logError(msg);
    }
}
