/*
 * Turns a count into a short display string: below 1000 the plain number, then whole thousands
 * with a resource suffix, then millions and billions formatted as decimals in English locale with
 * a space and another resource suffix. The first two methods share this bucketing, and the compact
 * one handles only 10000 and up.
 */
package com.caldavo.lexvonta.util;

import android.content.Context;

import java.util.Locale;

public class CountFormatter {

    public static String formatCount(long count) {
        String countString ="";
        // The four ranges do not overlap, so exactly one branch assigns; thousands use integer
        // division, so 1999 gives "1" plus the suffix.
        if (count >= 1000 && count < 1000000) {
            countString = count / 1000 + StringResolver.getInstance().getString(507);
        }
        // Negative counts also land here and print as they are.
        if (count < 1000) {
            countString = ""+count;
        }
        if (count >= 1000000 && count < 1000000000) {
            countString = FormatUtils.formatWithLocale(Locale.ENGLISH,"",(double) count/1000000.0)+ " " + StringResolver.getInstance().getString(506);
        }
        if (count >= 1000000000) {
            countString = FormatUtils.formatWithLocale(Locale.ENGLISH,"",(double) count/1000000000.0) + " " +StringResolver.getInstance().getString(625);
        }
        return countString;
    }

    /**
     * Same buckets and the same output as formatCount.
     */
    public static String formatCountWithContext(Context context, long viewCount) {
        String countString ="";
        if (viewCount >= 1000 && viewCount < 1000000) {
            countString = viewCount / 1000 + StringResolver.getInstance().getString(507);
        }
        if (viewCount < 1000) {
            countString = ""+viewCount;
        }
        if (viewCount >= 1000000 && viewCount < 1000000000) {
            countString = FormatUtils.formatWithLocale(Locale.ENGLISH,"",(double) viewCount/1000000.0)+ " "+ StringResolver.getInstance().getString(506);
        }
        if (viewCount >= 1000000000) {
            countString = FormatUtils.formatWithLocale(Locale.ENGLISH,"",(double) viewCount/1000000000.0) + " " + StringResolver.getInstance().getString(625);
        }
        return countString;
    }

    /**
     * Below 10000 the result is the empty string. There is no millions bucket, so 25999 gives "25"
     * plus the thousands suffix and 3000000 gives "3000" plus it.
     */
    public static String formatCompactCount(long viewCount) {
        String countString ="";
        if (viewCount >= 10000) {
            countString = viewCount / 1000 + StringResolver.getInstance().getString(507);
        }

        return countString;
    }

}
