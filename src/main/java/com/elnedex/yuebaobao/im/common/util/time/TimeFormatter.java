package com.elnedex.yuebaobao.im.common.util.time;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time and duration text for message lists, gift records, PK durations and feeds.
 * Timestamps named "millis" are in milliseconds; durations and "seconds" values are in seconds.
 */
public class TimeFormatter {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / HOUR;
        long m = (seconds % HOUR) / MINUTE;
        long s = seconds % MINUTE;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * A PK duration in seconds split into its number and unit, e.g. 300 -> {"5", "分钟"}.
     */
    public static String[] splitDuration(int seconds) {
        if (seconds >= HOUR && seconds % HOUR == 0) {
            return new String[]{String.valueOf(seconds / HOUR), "小时"};
        }
        if (seconds >= MINUTE && seconds % MINUTE == 0) {
            return new String[]{String.valueOf(seconds / MINUTE), "分钟"};
        }
        return new String[]{String.valueOf(seconds), "秒"};
    }

    /**
     * A PK duration in seconds as number and unit, e.g. 300 -> "5分钟".
     */
    public static String formatTime(int seconds) {
        String[] parts = splitDuration(seconds);
        return parts[0] + parts[1];
    }

    /**
     * A PK duration in seconds as number and unit.
     */
    public static String format(long seconds) {
        return formatTime((int) seconds);
    }

    /**
     * How long ago a time was, both values in seconds: "刚刚", "x分钟前", "x小时前", "x天前", then the date.
     */
    public static String formatRelativeTime(long timeSeconds, long nowSeconds) {
        long interval = nowSeconds - timeSeconds;
        if (interval < MINUTE) {
            return "刚刚";
        } else if (interval < HOUR) {
            return interval / MINUTE + "分钟前";
        } else if (interval < DAY) {
            return interval / HOUR + "小时前";
        } else if (interval < 30 * DAY) {
            return interval / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeSeconds * 1000L));
    }

    /**
     * Comment time, both values in seconds.
     */
    public static String formatTime(long timeSeconds, long nowSeconds) {
        return formatRelativeTime(timeSeconds, nowSeconds);
    }

    /**
     * Footprint time line, both values in seconds.
     */
    public static String formatTimeLine(long timeSeconds, long searchSeconds) {
        return formatRelativeTime(timeSeconds, searchSeconds);
    }

    /**
     * A message time in milliseconds: "HH:mm" today, "昨天" yesterday, "M月d日" this year, else
     * "yyyy/M/d"; when not abbreviated the clock time follows the day.
     */
    public static String formatTime(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(then.getTime());
        String day;
        if (sameDay(now, then)) {
            return clock;
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            day = "昨天";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.getDefault()).format(then.getTime());
        } else {
            day = new SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(then.getTime());
        }
        return abbreviate ? day : day + " " + clock;
    }

    public static String format(long millis, boolean abbreviate) {
        return formatTime(millis, abbreviate);
    }

    /**
     * Same as {@link #format(long, boolean)} for a millisecond timestamp given as text; text that
     * is not a number is shown as it is.
     */
    public static String format(String millis, boolean abbreviate) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(millis.trim()), abbreviate);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Whole days from now until a time in milliseconds (0 when less than one day is left).
     */
    public static long getRemainingDays(long expireMillis) {
        return (expireMillis - System.currentTimeMillis()) / (DAY * 1000L);
    }

    /**
     * The expiry of something with less than a day left, e.g. "15:30失效".
     */
    public static String formatExpireTime(long expireMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(expireMillis)) + "失效";
    }

    /**
     * Today's date, "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Today's date, "yyyy-MM-dd", kept to tell whether something was already done today.
     */
    public static String getCurrentTime() {
        return getToday();
    }

    /**
     * Milliseconds to whole seconds, rounded half up.
     */
    public static long toSeconds(long millis) {
        return (millis + 500) / 1000;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
