/*
 * Static helpers that turn millisecond timestamps and second counts into display strings, parse
 * date strings back into milliseconds, and measure spans against System.currentTimeMillis(). Each
 * formatter builds a new SimpleDateFormat on every call, so no formatter object is shared between
 * callers or threads. Patterns without an explicit zone use the device's default zone and locale.
 * The staleness checks read a stored timestamp through PrefsHelper and compare the elapsed time
 * with the fixed hour, day and three-day spans declared at the top.
 */
package com.caldavo.lexvonta.util;

import android.annotation.SuppressLint;

import com.caldavo.lexvonta.base.App;


import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    // 定义一小时的毫秒数
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    // 定义三天的毫秒数
    private static final long THREE_DAYS_MILLIS = 72L * 60 * 60 * 1000;

    // 定义一天的毫秒数
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 格式化时间戳
     *
     * @param ms 时间戳（毫秒）
     */
    public static String formatDateTime(long ms) {
        DateFormat fmt = new SimpleDateFormat("");
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
        // autoboxed long is formatted as an instant.
        return fmt.format(ms);
    }



    /**
     * 将秒数格式化为时分秒时间字符串
     *
     * @param seconds 秒数
     */
    public static String formatDuration(int seconds) {
        // Zero and negative counts take this early exit, so the arithmetic below only ever sees
        // positive seconds.
        if (seconds <= 0) return "00:00";
        int hours, mins, secs;
        String sec, min, hrs;
        // The total is split into whole minutes and leftover seconds. For example, 125 gives mins
        // 2 and secs 5.
        mins = seconds / 60;
        secs = seconds % 60;
        String durationText;
        // Under an hour the result has no hour field, so 125 seconds becomes "02:05".
        if (mins < 60) {
            sec = padTwoDigits(secs);
            min = padTwoDigits(mins);
            durationText = min + ':' + sec;
        } else {
            // Hours come from whole minutes. For example, 3725 seconds gives mins 62, hours 1,
            // then mins 2 and seconds 3725 - 3600 - 120 = 5, which yields "01:02:05".
            hours = mins / 60;
            // Hour counts above 99 would need three digits, so totals of 360000 seconds or more
            // fall to the branch below instead of a clock string.
            if (hours > 99) {
                durationText = "";
            } else {
                mins = mins % 60;
                sec = padTwoDigits(seconds - (hours * 3600) - (mins * 60));
                min = padTwoDigits(mins);
                hrs = padTwoDigits(hours);
                durationText = hrs + ':' + min + ':' + sec;
            }
        }
        return durationText;
    }


    /**
     * 将秒数格式化为时分秒时间字符串(长整型)
     *
     * @param seconds 秒数
     */
    public static String formatDurationLong(long seconds) {
        // This follows the same steps and the same 99-hour cap as formatDuration, but it uses long
        // arithmetic, so counts beyond the int range are accepted.
        if (seconds <= 0) return "00:00";
        long hours = 0, mins = 0, secs = 0;
        String sec = "", min = "", hrs = "";
        mins = seconds / 60;
        secs = seconds % 60;
        String durationText = "";

        if (mins < 60) {
            sec = DateUtils.padTwoDigitsLong(secs);
            min = DateUtils.padTwoDigitsLong(mins);
            durationText = min + ':' + sec;
        } else {
            hours = mins / 60;
            if (hours > 99) {
                durationText = "";
            } else {
                mins = mins % 60;
                sec = DateUtils.padTwoDigitsLong(seconds - (hours * 3600) - (mins * 60));
                min = DateUtils.padTwoDigitsLong(mins);
                hrs = DateUtils.padTwoDigitsLong(hours);
                durationText = hrs + ':' + min + ':' + sec;
            }
        }
        return durationText;
    }

    /**
     * 将数字补齐为两位数格式
     *
     * @param digit 数字
     */
    public static String padTwoDigits(int digit) {
        // Values from 0 to 9 get a leading zero, so 7 becomes "07". Values of 10 or more, and any
        // negative value, are returned as plain text, so 12 gives "12" and -3 gives "-3".
        if (digit < 0 || digit >= 10) return digit + "";
        return "0" + Integer.toString(digit);
    }


    /**
     * 将数字补齐为两位数格式(长整型)
     *
     * @param digit 数字
     */
    public static String padTwoDigitsLong(long digit) {
        // The padding rule is the same as padTwoDigits, applied to a long.
        if (digit < 0 || digit >= 10) return digit + "";
        return "0" + Long.toString(digit);
    }


    /**
     * 检查给定日期是否在最近一小时内
     *
     * @param createdat 要检查的日期
     * @return 如果在最近一小时内，则返回 true；否则返回 false
     */
    public static boolean isWithinLastHour(long createdat) {
        // The bound is inclusive, so exactly one hour ago still counts. A timestamp in the future
        // gives a negative difference and also returns true.
        return System.

                currentTimeMillis() - createdat <= ONE_HOUR_MILLIS;
    }

    /**
     * 根据给定的毫秒数格式化显示时间
     *
     * @param ms 要格式化的毫秒数
     * @return 格式化后的时间字符串（不足一小时时不含小时）
     */
    @SuppressLint("DefaultLocale")
    public static String formatMillis(int ms) {
        String pattern = "";
        // Integer division drops any partial second. Hours are not wrapped, so 3,725,000 ms gives
        // hours 1, minutes 2 and seconds 5.
        int totalSeconds = ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // A zero hour count selects the two-value form, so short clips show only minutes and
        // seconds.
        return hours == 0 ? FormatUtils.format(pattern, minutes, seconds) : FormatUtils.format(pattern, hours, minutes, seconds);
    }

    /**
     * 根据给定的毫秒数格式化显示时间（长整型）
     *
     * @param ms 要格式化的毫秒数
     * @return 格式化后的时间字符串（不足一小时时不含小时）
     */
    @SuppressLint("DefaultLocale")
    public static String formatMillisLong(long ms) {
        String pattern = "";
        // This uses the same split as formatMillis in long arithmetic, so durations longer than
        // about 24.8 days do not overflow.
        long totalSeconds = ms / 1000L;
        long seconds = totalSeconds % 60L;
        long minutes = (totalSeconds / 60L) % 60L;
        long hours = totalSeconds / 3600L;
        return hours == 0L ? FormatUtils.format(pattern, minutes, seconds) : FormatUtils.format(pattern, hours, minutes, seconds);
    }

    /**
     * 格式化HTTP日期时间字符串
     *
     * @param datetime 要格式化的日期时间字符串
     * @return 格式化后的日期字符串（年-月-日）
     */
    public static String formatHttpDate(String datetime) {
        String inputPattern = "EEE,dd MMM yyyy HH:mm:ss Z";
        String timeZoneId = "-0500";
        String outputPattern = "yyyy-MM-dd";
        // The US locale lets English day and month names parse whatever the device language is.
        // The Z field reads the offset written in the string itself.
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        Date formateDate = null;
        try {
            formateDate = sdf.parse(datetime);
            long timestamp = formateDate.getTime();
            // The output formatter is new and has no zone set, so the year-month-day is computed
            // in the device's default zone and may differ from the date written in the input.
            sdf = new SimpleDateFormat(outputPattern);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match the input pattern yields the fallback returned here
            // instead of an exception.
            return "";
        }
        String result = sdf.format(formateDate);
        return result;
    }

    /**
     * 计算自给定时间戳到当前时间的天数
     *
     * @param lastime 上次更新时间戳
     * @return 相差的天数
     */
    public static int daysSince(long lastime) {
        // The elapsed time is truncated toward zero, so 47 hours gives 1. A future timestamp gives
        // 0 or a negative count.
        int elapsed = (int) ((System.currentTimeMillis() - lastime) / ONE_DAY_MILLIS);
        return elapsed;
    }

    /**
     * 将给定时间戳格式化为 "MMM d, yyyy" 格式的日期字符串
     *
     * @param ms 时间戳（毫秒）
     * @return 格式化后的日期字符串
     */
    public static String formatMonthDayYear(long ms) {
        String pattern = "MMM d, yyyy";
        // A fixed English locale keeps month abbreviations such as "Jan" the same on every device.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return formatter.format(new Date(ms));
    }

    /**
     * 计算从当前时间到给定时间戳的天数
     *
     * @param timestamp 时间戳（毫秒）
     * @return 相差的天数（保留三位小数）
     */
    public static double daysUntil(long timestamp) {
        long current = System.currentTimeMillis();
        BigDecimal diff = new BigDecimal(timestamp - current);
        // The quotient keeps three decimals using rounding mode 4, which is ROUND_HALF_UP. For
        // example, 36 hours ahead gives 1.500, and a past timestamp gives a negative value.
        BigDecimal days = diff.divide(new BigDecimal(ONE_DAY_MILLIS), 3, 4);
        return days.doubleValue();
    }

    /**
     * 获取当前的 UTC 时间字符串
     *
     * @return 当前的 UTC 时间字符串
     */
    public static String getCurrentUtcTime() {
        String pattern = "";
        DateFormat df = new SimpleDateFormat(pattern);
        String zoneId = "UTC";
        TimeZone tz = TimeZone.getTimeZone(zoneId);
        // Setting the zone to UTC makes the wall-clock fields independent of the device zone.
        df.setTimeZone(tz);
        String currentTime = df.format(new Date());
        return currentTime;
    }


    /**
     * 将字符串格式的日期时间转换为长整型
     *
     * @param dateTimeStr 日期时间字符串
     * @return 长整型的日期时间，解析失败时为 0
     */
    public static long parseDateTime(String dateTimeStr) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // The string is read in the device's default zone, so the same text maps to different
        // instants on devices in different zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        long dateTime = 0;
        try {
            dateTime = dateFormat.parse(dateTimeStr).getTime();
        } catch (ParseException e) {
            // A parse failure returns 0, which cannot be told apart from the epoch itself.
            return 0L;
        }
        return dateTime;
    }

    /**
     * 将长整型日期时间转换为 "MMM d" 格式的月份日期字符串
     *
     * @param ms 长整型日期时间
     * @return "MMM d" 格式的月份日期字符串
     */
    public static String formatMonthDay(long ms) {
        String pattern = "MMM d";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return formatter.format(new Date(ms));
    }

    /**
     * 将长整型日期时间转换为 "yyyy-MM-dd" 格式的日期字符串
     *
     * @param ms 长整型日期时间
     * @return "yyyy-MM-dd" 格式的日期字符串
     */
    public static String formatIsoDate(long ms) {
        String pattern = "yyyy-MM-dd";
        // The date is taken in the device zone, so an instant near midnight can fall on different
        // dates on different devices.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(ms));
    }

    /**
     * 将给定时间戳格式化为日期时间字符串
     *
     * @param date 时间戳（毫秒）
     * @return 格式化后的日期时间字符串
     */
    public static String formatDefaultDateTime(long date) {
        String pattern = "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * The pattern is the same one parseDateTime reads, so this output parses back to the same
     * second in the same zone.
     */
    public static String formatDateTimeSeconds(long date) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * 将给定时间戳格式化为本地日期字符串
     *
     * @param date 时间戳（毫秒）
     * @return 格式化后的本地日期字符串
     */
    public static String formatLocalDate(long date) {
        String pattern = "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * 将给定时间戳格式化为本地时间字符串
     *
     * @param date 时间戳（毫秒）
     * @return 格式化后的本地时间字符串
     */
    public static String formatLocalTime(long date) {
        String pattern = "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * 将给定时间戳格式化为美国日期字符串
     *
     * @param date 时间戳（毫秒）
     * @return 格式化后的美国日期字符串
     */
    public static String formatUsDate(long date) {
        // No locale is given, but the pattern is all numeric, so 3 March 2024 gives "03/03/2024".
        String pattern = "MM/dd/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * Output is the same as formatMonthDayYear for the same input.
     */
    public static String formatEnglishDate(long date) {
        String pattern = "MMM d, yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return formatter.format(new Date(date));
    }

    public static String formatGmt8DateTime(long date) {
        String pattern = "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // A fixed +08 zone pins the wall-clock fields regardless of where the device is.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return sdf.format(new Date(date));
    }

    /**
     * 以 parseDateTime 解析今天的日期字符串
     *
     * @return 解析得到的时间（毫秒），解析失败时为 0
     */
    public static long getTodayStartMillis() {
        String today = formatIsoDate(System.currentTimeMillis());
        return parseDateTime(today + "");
    }

    /**
     * 距上次记录的时间是否已超过三天
     *
     * @return 超过三天返回 true；否则返回 false
     */
    public static boolean isPromoStale() {
        // A missing key reads as 0, so on the first run the elapsed time is huge and the check
        // reports stale. The comparison is strict, so exactly three days is not stale.
        long lastPromo = PrefsHelper.getLong(App.getInstance(), Constants.KEY_LAST_PROMO_TIME, 0);
        return System.currentTimeMillis() - lastPromo > THREE_DAYS_MILLIS;
    }

    /**
     * 距上次记录的时间是否已超过一天
     *
     * @return 超过一天返回 true；否则返回 false
     */
    public static boolean isDailyResetDue() {
        // This uses the same default-to-0 and strict comparison as isPromoStale, but with a
        // one-day span.
        long lastTime = PrefsHelper.getLong(App.getInstance(), Constants.KEY_LAST_DAILY_CHECK_TIME, 0);
        return System.currentTimeMillis() - lastTime > ONE_DAY_MILLIS;
    }

    /**
     * 将时间戳转换为小时数
     *
     * @param ms 时间戳（毫秒）
     * @return 小时数
     */
    public static long millisToHours(long ms) {
        // Each division truncates, so 7,199,999 ms gives 1 hour.
        return ms / 1000 / 60 / 60;
    }

    /**
     * 将小时数转换为毫秒数
     *
     * @param hours 小时数
     * @return 毫秒数
     */
    public static long hoursToMillis(int hours) {
        return hours * 60 * 60 * 1000;
    }

    /**
     * 将小时数转换为秒数
     *
     * @param hours 小时数
     * @return 秒数
     */
    public static long hoursToSeconds(int hours) {
        return hours * 60 * 60;
    }

    /**
     * 将分钟数转换为毫秒数
     *
     * @param minutes 分钟数
     * @return 毫秒数
     */
    public static long minutesToMillis(int minutes) {
        return minutes * 60 * 1000;
    }

    /**
     * 将分钟数转换为秒数
     *
     * @param minutes 分钟数
     * @return 秒数
     */
    public static long minutesToSeconds(int minutes) {
        return minutes * 60;
    }


    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 时区偏移格式化为 "+08:00" 形式
     *
     * @param offsetMs 偏移（毫秒）
     */
    public static String formatTimeZone(long offsetMs) {
        // The sign is handled separately from the magnitude so that both halves format as positive
        // numbers. Seconds are dropped by the division.
        long minutes = Math.abs(offsetMs) / 60000;
        // For example, -19,800,000 ms is 330 minutes, which gives "-05:30"; 28,800,000 ms gives
        // "+08:00".
        return String.format(Locale.US, "%s%02d:%02d", offsetMs < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }

    /**
     * 今天是否还未展示过引导卡片（每天最多一次）
     */
    public static boolean canShowGuide() {
        String lastDate = PrefReader.getString(App.getContext(), PrefKeys.GUIDE_CARD_SHOW_DATE, "");
        // The check compares today's date string in the device zone with the stored one, so it
        // becomes true again after local midnight.
        return !formatIsoDate(System.currentTimeMillis()).equals(lastDate);
    }
}
