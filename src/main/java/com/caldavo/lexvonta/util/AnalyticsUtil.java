package com.caldavo.lexvonta.util;

// The subscription page's data points under the names that this version of the page uses.
public class AnalyticsUtil extends StatsReporter {

    public static void logPageShow(int source, int value2) {
        reportCountPair(source, value2);
    }

    public static void logClick(int button, int source, int value3) {
        reportPlayCount(button, source, value3);
    }

    public static void logPurchase(String sku, int source, String status, String payLine, String value5) {
        reportSource(sku, source, status, payLine, value5);
    }
}
