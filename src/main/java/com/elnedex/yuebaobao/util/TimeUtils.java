/*
 * Static helpers that turn millisecond or second counts into Chinese labels and clock strings,
 * parse date text into epoch milliseconds, and name weekday repeat masks. WEEK_NAMES and
 * WEEK_FLAGS are parallel lists filled once in the static block and read only by formatRepeat.
 * getOnlineStatus and getOnlineStatusSince both reduce to a millisecond delta and hand it to
 * getRelativeLabel. The minute:second formatters share one padding scheme. Each call builds its
 * own SimpleDateFormat, which uses the device's default zone except in parseDateMillisBeijing.
 */
package com.elnedex.yuebaobao.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Index i in WEEK_NAMES names the mask at index i in WEEK_FLAGS, so both lists must grow
     * together. Indexes 0 to 6 also serve as bit positions, with bit 0 for Sunday.
     */
    private static final List<String> WEEK_NAMES = new ArrayList<>();
    private static final List<Integer> WEEK_FLAGS = new ArrayList<>();

    static {
        WEEK_NAMES.add("周日");
        WEEK_NAMES.add("周一");
        WEEK_NAMES.add("周二");
        WEEK_NAMES.add("周三");
        WEEK_NAMES.add("周四");
        WEEK_NAMES.add("周五");
        WEEK_NAMES.add("周六");
        WEEK_NAMES.add("周末");
        WEEK_NAMES.add("工作日");
        WEEK_NAMES.add("每天");

        WEEK_FLAGS.add(1);
        WEEK_FLAGS.add(2);
        WEEK_FLAGS.add(4);
        WEEK_FLAGS.add(8);
        WEEK_FLAGS.add(16);
        WEEK_FLAGS.add(32);
        WEEK_FLAGS.add(64);
        // Combined masks come after the single days: 1|64 is 65, 2|4|8|16|32 is 62, and all seven
        // bits make 127.
        WEEK_FLAGS.add(1 | 64);
        WEEK_FLAGS.add(2 | 4 | 8 | 16 | 32);
        WEEK_FLAGS.add(1 | 2 | 4 | 8 | 16 | 32 | 64);
    }

    /**
     *
     * @param timeMillis         时间绝对值
     * @param baseTimeMillis     基准时间（一般为当前时间）
     */
    public static String formatRelativeTime(long timeMillis, long baseTimeMillis) {
        String dateString;
        // 一分钟内
        long minute = 60 * 1000;
        // 一小时内
        long hour = minute * 60;
        // 一天内
        long day = hour * 24;

        // A timeMillis later than the base makes the interval negative, and it falls into the
        // first branch.
        long interval = baseTimeMillis - timeMillis;

        if (interval < minute) {
            dateString = "刚刚";
        } else if (interval < hour) {
            // Integer division truncates. For example, 119 seconds gives 1 minute, and 90 minutes
            // gives "1小时前" in the next branch.
            dateString = interval / minute + "分钟前";
        } else if (interval < day) {
            dateString = interval / hour + "小时前";
        } else {
            Date date = new Date(timeMillis);
            // The date uses a two-digit year and the default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
            dateString = simpleDateFormat.format(date);
        }
        return dateString;
    }

    /**
     *
     * @param endTime 结束时间
     * @param baseTime 基准时间
     */
    public static String getOnlineStatus(long endTime, long baseTime) {
        // A gap of 15 minutes or less since endTime keeps the "在线" label.
        return getRelativeLabel(baseTime - endTime, "在线");
    }

    /**
     * 格式化为中文时间  "分钟+秒"
     *
     * @param ss 秒数
     */
    public static String formatMinuteSecondCn(long ss) {
        String timeStr;
        //1分钟
        if (ss < 60) {
            timeStr = "00:" + (ss >= 10 ? ss : "0" + ss + "秒");
        } else {
            // For example, 125 seconds gives minutes 2 and seconds 5, which builds "02分钟05秒".
            long minutes = ss / 60;
            long seconds = ss % 60;
            timeStr = (minutes >= 10 ? minutes + "" : "0" + minutes) + "分钟" + (seconds >= 10 ? seconds : "0" + seconds + "秒");
        }
        return timeStr;
    }

    /**
     * 格式化为中文时间  "天+小时+分钟+秒"
     *
     * @param ss 秒数
     *
     * @note 连续多少天、小时、分钟、秒 -> 多少天多少小时多少分钟多少秒（最多显示到两位元素）
     */
    public static String formatDurationCn(long ss) {
        // Each unit is the total minus the larger units already taken. For example, 90061 gives 1
        // day, 1 hour, 1 minute and 1 second, and the first branch returns "1天1小时".
        long day = ss / (24 * 60 * 60);
        long hour = ss / (60 * 60) - day * 24;
        long minute = ss / 60 - day * 24 * 60 - hour * 60;
        long second = ss - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        if (day != 0) {
            return day + "天" + hour + "小时";
        } else if (hour != 0) {
            return hour + "小时" + minute + "分钟";
        } else if (minute != 0) {
            return minute + "分钟" + second + "秒";
        } else if (second != 0) {
            return second + "秒";
        }

        // Only a total of zero seconds reaches here.
        return "";
    }

    /**
     * 格式化为 {小时:分钟:秒}
     *
     * @param timeMillis 毫秒数
     * @return String
     */
    public static String formatElapsedHms(long timeMillis) {
        long day = 1000 * 60 * 60 * 24;
        long hour = 1000 * 60 * 60;
        long minute = 1000 * 60;
        long second = 1000;
        // Whole days are stripped from the total but not shown, so the hours wrap at 24. For
        // example, 90061000 ms gives "01:01:01".
        long dday = timeMillis / day;
        long delta1 = timeMillis - (dday * day);
        long dhour = delta1 / hour;
        long delta2 = delta1 - (dhour * hour);
        long dminute = delta2 / minute;
        long delta3 = delta2 - (dminute * minute);
        long dsecond = delta3 / second;
        long delta4 = delta3 - (dsecond * second);

        String days = dday < 10 ? "0" + dday : "" + dday;
        String hourStr = dhour < 10 ? "0" + dhour : "" + dhour;
        String minStr = dminute < 10 ? "0" + dminute : "" + dminute;
        String secStr = dsecond < 10 ? "0" + dsecond : "" + dsecond;
        String msecStr = delta4 < 10 ? "0" + delta4 : "" + delta4;
        String msecStr2 = delta4 < 100 ? "0" + msecStr : "" + msecStr;

        String resultStr = hourStr + ":" + minStr + ":" + secStr;

        return resultStr;
    }

    /**
     * 获取状态,“在线”
     */
    public static String getOnlineStatusSince(long fromTime) {
        Calendar maxDate = Calendar.getInstance();
        long max = maxDate.getTimeInMillis();
        maxDate.setTime(new Date(max));

        Calendar minDate = Calendar.getInstance();
        long min = fromTime;
        minDate.setTime(new Date(min));

        // The delta is now minus fromTime, so a future fromTime gives a negative delta and the
        // default label.
        long delta = maxDate.getTimeInMillis() - minDate.getTimeInMillis();
        return getRelativeLabel(delta, "在线");
    }

    /**
     * 获取指定日期的显示,"今天" "昨天" "前天"或"几天前"
     */
    public static String getRelativeDayLabel(long fromTime) {
        Calendar maxDate = Calendar.getInstance();
        // Both calendars are cut to local midnight, so the count is in calendar days rather than
        // 24-hour spans. Milliseconds are cleared as well. A DST change can also leave it short
        // of a whole day, and integer division then rounds down.
        maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE), 0, 0, 0);
        maxDate.set(Calendar.MILLISECOND, 0);
        long max = maxDate.getTimeInMillis();

        Calendar minDate = Calendar.getInstance();
        minDate.setTime(new Date(fromTime));
        minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE), 0, 0, 0);
        minDate.set(Calendar.MILLISECOND, 0);

        long min = minDate.getTimeInMillis();

        long delta = max - min;
        // For example, a fromTime three calendar days ago gives 3 and "3天前". A date after today
        // gives a negative count and reaches the last branch.
        long days = delta / 1000 / 3600 / 24;

        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else {
            return days + "天前";
        }
    }


    /**
     * 解析时间--失败返回前天
     * @return long
     */
    public static long parseDateOrDefault(String createTime, String format) {
        long date = 0;
        // A successful parse returns its result unchanged. Only empty or unparseable text falls
        // through to the two-day subtraction below.
        if (!TextUtils.isEmpty(createTime)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(format);
            try {
                return sdf1.parse(createTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                date = System.currentTimeMillis();
            }
        } else {
            date = System.currentTimeMillis();
        }
        // The product 172800000 fits in an int before it is widened for the subtraction.
        return date - 2 * 24 * 60 * 60 * 1000;
    }

    /**
     * 解析时间--失败返回0
     * @return long
     */
    public static long parseDateMillis(String created, String format) {
        // Zero stands for both empty and unparseable input, so callers cannot tell these from a
        // parse that truly yields epoch zero.
        if (TextUtils.isEmpty(created)) {
            return 0;
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        try {
            return sdf1.parse(created).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 解析时间
     */
    public static long parseDateMillisBeijing(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        SimpleDateFormat sdFormat = new SimpleDateFormat(format);
        // The text is read as Shanghai wall-clock time whatever the device zone is, unless the
        // pattern itself parses a zone.
        sdFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        try {
            return sdFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 按时间差（毫秒）返回展示文案，不超过15分钟时返回 defaultLabel
     */
    public static String getRelativeLabel(long delta, String defaultLabel) {
        // The buckets are half-open (lower, upper] in milliseconds. Each label names the lower
        // bound of its own bucket: for example, a delta of 20 minutes gives "15分钟前". Anything
        // over 3 days, and any delta of 15 minutes or less (including negative ones), falls to
        // "3天前" or defaultLabel respectively.
        long fifteenMinutes = 900000;
        String strRet = defaultLabel;

        if (delta > fifteenMinutes) {
            if (fifteenMinutes < delta && delta <= 1800000) {
                strRet = "15分钟前";
            } else if (1800000 < delta && delta <= 2700000) {
                strRet = "30分钟前";
            } else if (2700000 < delta && delta <= 3600000) {
                strRet = "45分钟前";
            } else if (3600000 < delta && delta <= 7200000) {
                strRet = "1时前";
            } else if (7200000 < delta && delta <= 10800000) {
                strRet = "2时前";
            } else if (10800000 < delta && delta <= 14400000) {
                strRet = "3时前";
            } else if (14400000 < delta && delta <= 18000000) {
                strRet = "4时前";
            } else if (18000000 < delta && delta <= 86400000) {
                // Deltas from just over 5 hours up to 24 hours all get this label, whatever
                // calendar day the time fell on. For example, 6 hours gives "今天".
                strRet = "今天";
            } else if (86400000 < delta && delta <= 172800000) {
                strRet = "1天前";
            } else if (172800000 < delta && delta <= 259200000) {
                strRet = "2天前";
            } else {
                strRet = "3天前";
            }
        }

        return strRet;
    }

    /**
     * 格式化为 {分:秒}
     */
    public static String formatMinuteSecond(long ss) {
        String timeStr;
        //1分钟
        if (ss < 60) {
            timeStr = "00:" + (ss >= 10 ? ss : "0" + ss);
        } else {
            long minutes = ss / 60;
            long seconds = ss % 60;
            // Minutes are not wrapped into hours. For example, 3725 seconds gives "62:05".
            timeStr = (minutes >= 10 ? minutes + "" : "0" + minutes) + ":" + (seconds >= 10 ? seconds : "0" + seconds);
        }
        return timeStr;
    }

    /**
     *
     * @param cmd  时间戳  单位-毫秒
     * @param formatPattern 时间格式
     */
    public static String formatMillisString(String cmd, String formatPattern) {
        String time = "";
        try {
            // Non-numeric text makes parseLong throw. That exception, and any from a bad pattern,
            // is caught, and the empty string is returned.
            Date date = new Date(Long.parseLong(cmd));
            DateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.CHINA);
            time = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }

    /**
     * 将毫秒数转化为 “分钟:秒” 形式
     *
     * @param ms 毫秒数
     */
    public static String formatMillisString(long ms) {
        // This overload gives exactly what formatMillisAsMinSec(long) gives.
        return formatMillisAsMinSec(ms);
    }

    public static String formatMinuteSecondColon(long ms) {
        return formatMillisAsMinSec(ms);
    }

    public static String formatMillisAsMinSec(long ms) {
        String timeStr;
        // Sub-second remainders are dropped. For example, 1999 ms shows "00:01".
        long ss = ms / 1000;
        //1分钟
        if (ss < 60) {
            timeStr = "00:" + (ss >= 10 ? ss : "0" + ss);
        } else {
            long minutes = ss / 60;
            long seconds = ss % 60;
            timeStr = (minutes >= 10 ? minutes + "" : "0" + minutes) + ":" + (seconds >= 10 ? seconds : "0" + seconds);
        }
        return timeStr;
    }

    /**
     *
     * @param currentTimeStamp  时间戳  单位-毫秒
     * @param formatPattern 时间格式
     */
    public static String formatTime(long timeMillis, String formatPattern) {
        return formatDate(timeMillis, formatPattern);
    }

    public static String formatDate(long currentTimeStamp, String formatPattern) {
        String time = "";
        // A pattern SimpleDateFormat rejects is caught here, and the empty string is returned.
        try {
            Date date = new Date(currentTimeStamp);
            DateFormat dateFormat = new SimpleDateFormat(formatPattern, Locale.CHINA);
            time = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }

    /**
     * 将毫秒数转化为 “分钟:秒” 形式
     *
     * @param ms 毫秒数
     */
    public static String formatMillisAsMinSec(int ms) {
        String timeStr;
        // For example 65000 gives "01:05".
        long ss = ms / 1000;
        //1分钟
        if (ss < 60) {
            timeStr = "00:" + (ss >= 10 ? ss : "0" + ss);
        } else {
            long minutes = ss / 60;
            long seconds = ss % 60;
            timeStr = (minutes >= 10 ? minutes + "" : "0" + minutes) + ":" + (seconds >= 10 ? seconds : "0" + seconds);
        }
        return timeStr;
    }

    /**
     * 获取当前天的星期 如：星期五
     */
    public static String getWeekDay() {
        // The day name follows the default locale, so its language depends on the device.
        return new SimpleDateFormat("EEEE").format(new Date());
    }

    public static String formatRepeat(int weeks) {
        StringBuilder weeksStr = new StringBuilder();
        // A mask that equals one of the listed flags exactly, such as 65, returns that single
        // name, here "周末".
        int flagIndex = WEEK_FLAGS.indexOf(weeks);
        if (flagIndex >= 0) {
            return WEEK_NAMES.get(flagIndex);
        }

        for (int i = 0; i < 7; i++) {
            // Shift binds tighter than &, so this tests bit i. For example, 5 matches no listed
            // flag and becomes "周日、周二". Bits above 6 are ignored, so 0 or 128 gives the empty
            // string.
            if ((1 << i & weeks) > 0) {
                weeksStr.append(WEEK_NAMES.get(i));
                weeksStr.append("、");
            }
        }
        if (!TextUtils.isEmpty(weeksStr.toString())) {
            // This trims the trailing separator the loop always leaves after the last name.
            weeksStr = new StringBuilder(weeksStr.substring(0, weeksStr.length() - 1));
        }
        return weeksStr.toString();
    }

    /**
     * 获取当前日期
     *
     * @return yyyyMMdd
     */
    public static String getTodayDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * 格式化为开启倒计时文案（最多显示两位元素）
     *
     * @param ms 毫秒数
     */
    public static String formatCountdownToOpen(long ms) {
        String result;
        // The split is the same as in formatDurationCn but starts from milliseconds. For example,
        // 3725000 gives hour 1, minute 2 and second 5, and so "1小时2分后开启".
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = ms / (60 * 60 * 1000) - day * 24;
        long minute = ms / (60 * 1000) - day * 24 * 60 - hour * 60;
        long second = (ms / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        if (day != 0) {
            result = day + "天" + hour + "小时后开启";
        } else if (hour != 0) {
            result = hour + "小时" + minute + "分后开启";
        } else if (minute != 0) {
            result = minute + "分" + second + "秒后开启";
        } else if (second != 0) {
            result = second + "秒后开启";
        } else {
            // Any remainder under one second, including zero, counts as ready to open.
            result = "可开启";
        }

        return result;
    }
}
