/*
 * Converts between dates, epoch milliseconds and display strings. The shared SimpleDateFormat
 * instances in Constant drive parse and format. Most higher-level methods parse an input string,
 * then choose an output pattern or label from how far that date lies from now. Calendar-day
 * comparisons go through differentTimeByDays, which counts days in UTC+8 whatever the device time
 * zone. The relative-age methods instead sort elapsed milliseconds into seconds, minutes, hours
 * and a two-day window. parse logs failures and returns null, and its callers turn that into an
 * empty string, the input text, false or null.
 */
package com.elbero.hta.base.util;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用时间格式化工具类
 */
public class AllDateUtil {

    private static final String TAG = AllDateUtil.class.getSimpleName();
    /**
     * Suffixes placed after a count by the relative-age formatting, as in 5 followed by
     * ONE_MINUTE_AGO.
     */
    private final static String ONE_SECOND_AGO = "秒前";
    private final static String ONE_MINUTE_AGO = "分钟前";
    private final static String ONE_HOUR_AGO = "小时前";
    private final static String ONE_DAY_AGO = "天前";
    private final static String ONE_MONTH_AGO = "月前";
    private final static String ONE_YEAR_AGO = "年前";

    /**
     * Public durations in milliseconds, each built from the one before it, so WEEK is 604,800,000.
     */
    public static final long MILLIS = 1L;
    public static final long SECOND = 1000L * MILLIS;
    public static final long MINUTE = 60L * SECOND;
    public static final long HOUR = 60L * MINUTE;
    public static final long DAY = 24L * HOUR;
    public static final long WEEK = 7L * DAY;
    /**
     * Added to epoch milliseconds before dividing by ONE_DAY, which moves each day boundary to
     * midnight UTC+8.
     */
    private static final long GTM8 = 28800000; // 8小时
    /**
     * Private millisecond durations for the relative-age thresholds and the day count; their
     * values equal DAY, HOUR, MINUTE and WEEK.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_WEEK = 7L * 24 * 60 * 60 * 1000L;

    /**
     * 约定俗成默认格式的SimpleDateFormat类
     */
    public interface Constant {
        /**
         * Interface fields are implicitly public static final, so each pattern is one
         * SimpleDateFormat instance shared by the whole app. Locale.CHINA fixes the locale, but
         * parsing and formatting use the default time zone.
         */
        SimpleDateFormat yyyy = new SimpleDateFormat("yyyy", Locale.CHINA);
        SimpleDateFormat yy = new SimpleDateFormat("yy", Locale.CHINA);
        SimpleDateFormat MM = new SimpleDateFormat("MM", Locale.CHINA);
        SimpleDateFormat dd = new SimpleDateFormat("dd", Locale.CHINA);
        SimpleDateFormat HH = new SimpleDateFormat("HH", Locale.CHINA);
        SimpleDateFormat mm = new SimpleDateFormat("mm", Locale.CHINA);
        SimpleDateFormat ss = new SimpleDateFormat("ss", Locale.CHINA);

        // yyyy代表年，MM代表月，dd代表日，HH代表时(24小时制)，mm代表分，ss代表秒
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        /**
         * These variants differ only in separators; number 4 has no separator between day and
         * hour, which is the form guadianTime reads.
         */
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss3 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd_HH_mm_ss4 = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd_HH_mm = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd_HH_mm2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd3 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd4 = new SimpleDateFormat("yyyy-MM/dd", Locale.CHINA);
        SimpleDateFormat yyyy_MM_dd5 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat yyyy_MM = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat yyyy_MM2 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        SimpleDateFormat MM_dd_HH_mm = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat MM_dd_HH_mm2 = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        SimpleDateFormat MM_dd = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat MM_dd2 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat MM_dd3 = new SimpleDateFormat("MM月dd", Locale.CHINA);
        SimpleDateFormat MM_dd4 = new SimpleDateFormat("MM/dd", Locale.CHINA);

        SimpleDateFormat dd_HH_mm = new SimpleDateFormat("dd日 HH:mm", Locale.CHINA);
        SimpleDateFormat HH_mm_ss = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        SimpleDateFormat HH_mm_ss2 = new SimpleDateFormat("HHmmss", Locale.CHINA);
        SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat HH_mm2 = new SimpleDateFormat("HHmm", Locale.CHINA);
    }

    /**
     * 通用格式化SimpleDateFormat时间(自动转换成系统默认时区的时间)
     */

    public synchronized static String format(SimpleDateFormat dateFormatter) {
        // The format overloads all end in format(SimpleDateFormat, Date). As static synchronized
        // methods they lock the class, so threads that pass the same shared Constant formatter
        // through them run one at a time; SimpleDateFormat keeps mutable state while it works.
        return format(dateFormatter, new Date());
    }

    public synchronized static String format(SimpleDateFormat dateFormatter, long date) {
        // The long is epoch milliseconds.
        return format(dateFormatter, new Date(date));
    }

    public synchronized static String format(SimpleDateFormat dateFormatter, Calendar date) {
        // A null Calendar throws NullPointerException here.
        return format(dateFormatter, date.getTime());
    }

    public synchronized static String format(SimpleDateFormat dateFormatter, Date date) {
        return dateFormatter.format(date);
    }

    /**
     * 通用格式化SimpleDateFormat时间(自动转换成系统默认时区的时间)
     */
    public synchronized static String format(SimpleDateFormat dateFormatter, String originalDate, SimpleDateFormat originalDateFormatter) {
        // Parses with the input pattern and reformats with the output pattern, and unparseable
        // input gives an empty string rather than null. Example: 14:05:00 read with HH_mm_ss and
        // written with HH_mm gives 14:05.
        Date date = parse(originalDateFormatter, originalDate);
        return date == null ? "" : format(dateFormatter, date);
    }

    /**
     * 通用格式化SimpleDateFormat时间(自动转换成系统默认时区的时间)
     */
    public synchronized static Date parse(SimpleDateFormat dateFormatter, String date) {
        try {
            // trimT first turns every T into a space, so text with a T between date and time
            // matches a space-separated pattern, and a null string throws NullPointerException.
            // DateFormat.parse(String) only needs the leading text to match, so trailing
            // characters are ignored.
            return dateFormatter.parse(trimT(date));
        } catch (ParseException e) {
            // Failures are logged and reported as null instead of being thrown.
            Log.e(TAG, "parse: ", e);
            return null;
        }
    }

    /**
     * 通用格式化SimpleDateFormat时间(自动转换成系统默认时区的时间)
     */
    public synchronized static Calendar parseToCalendar(SimpleDateFormat dateFormatter, String date) {
        // Returns null when parsing fails, because dateToCalendar passes null through.
        return dateToCalendar(parse(dateFormatter, date));
    }

    /**
     * 转换Date为Calendar
     */
    public static Calendar dateToCalendar(Date date) {
        if (date == null) {
            return null;
        }
        // The calendar uses the default time zone; Locale.CHINA only sets locale-dependent rules
        // such as the first day of the week.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal;
    }

    /**
     * format：String转换为Date格式
     *
     */
    public static long stringToDate(SimpleDateFormat dateFormatter, String dateString) {
        // date starts as the current time, so when parsing fails the method returns now rather
        // than signalling an error. Unlike parse, it does not replace T.
        Date date = new Date();
        try {
            date = dateFormatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 格式化倒计时
     */
    public static String formatCountDown(Double time) {
        // time is in seconds, and a null Double throws on unboxing. Example: 3725.0 gives h=1,
        // m=62%60=2 after truncation and s=5, so 01:02:05. Hours do not wrap at 24 and show three
        // digits from 100 on.
        int h = (int) (time / 60 / 60);
        int m = (int) (time / 60 % 60);
        int s = (int) (time % 60);
        return (h < 10 ? "0" + h : String.valueOf(h)) + ":" +
                (m < 10 ? "0" + m : String.valueOf(m)) + ":" +
                (s < 10 ? "0" + s : String.valueOf(s));
    }

    /**
     * 格式化时间
     */
    public static String formatAppend(long time) {
        // time is in milliseconds: hours are total hours, and minutes and seconds are remainders.
        // Example: 3,725,000 gives h=01, m=02, s=05.
        String h = String.format(Locale.CHINA, "%02d", time / (1000 * 3600));
        String m = String.format(Locale.CHINA, "%02d", time % (1000 * 3600) / (1000 * 60));
        String s = String.format(Locale.CHINA, "%02d", time % (1000 * 60) / (1000));
        // The first non-zero unit decides how much is shown. 3,725,000 becomes 01 02'05", 125,000
        // becomes 02'05", 5,000 becomes 05", and anything under a second or negative falls through
        // to 00".
        if (!StringUtils.isEmpty(h) && (Integer.parseInt(h) > 0)) {
            return h + " " + m + '\'' + s + '\"';
        } else if (!StringUtils.isEmpty(m) && (Integer.parseInt(m) > 0)) {
            return m + '\'' + s + '\"';
        } else if (!StringUtils.isEmpty(s) && (Integer.parseInt(s) > 0)) {
            return s + '\"';
        } else {
            return "00\"";
        }
    }


    /**
     * 将时间字符串中的"T"替换为空格
     */
    public static String trimT(String time) {
        // Every T is replaced, not only a date/time separator, and a null time throws
        // NullPointerException.
        return time.replace("T", " ");
    }

    /**
     * 判断是否是当天
     *
     * @param day 毫秒
     */
    public static boolean isToday(long day) {
        // True when both instants fall on the same UTC+8 calendar day, not merely within 24 hours
        // of each other.
        return differentTimeByDays(System.currentTimeMillis(), day) == 0;
    }

    /**
     * 判断是否是昨天
     *
     * @param day 毫秒
     */
    public static boolean isYesterday(long day) {
        // -1 means day falls on the UTC+8 calendar day before today.
        return differentTimeByDays(System.currentTimeMillis(), day) == -1;
    }

    /**
     * 判断是否是今年
     *
     * @param day 年份 yyyy
     */
    public static boolean isJinNian(String day) {
        // The year comes from the first four characters of the current time, formatted in the
        // default time zone. A null day returns false, while non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                .format(new Date(System.currentTimeMillis())).substring(0, 4));
        return day != null && Integer.valueOf(day) == currentYear;
    }

    /**
     * 设置星期
     *
     * @param calenar Calendar
     */
    public static String showWeek(Calendar calenar) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The trailing empty string
        // is reached only for values outside that range.
        switch (calenar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";

            case 7:
                return "星期六";

        }
        return "";
    }

    /**
     * 设置星期
     *
     * @param calenar Calendar
     */
    public static String showWeek2(Calendar calenar) {
        // Same mapping as showWeek, with the shorter weekday labels.
        switch (calenar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";

            case 7:
                return "周六";

        }
        return "";
    }

    // ----------------------------------------------------------------------------------------------------------

    /**
     * 设置月份（按日历中的月份字段取值）
     */
    public static String showMonth(Calendar calendar) {
        String months;
        // Calendar.MONTH counts from 0, so January is 1 here.
        switch (calendar.get(Calendar.MONTH) + 1) {
            case 1:
                months = "一月";
                break;
            case 2:
                months = "二月";
                break;
            case 3:
                months = "三月";
                break;
            case 4:
                months = "四月";
                break;
            case 5:
                months = "五月";
                break;
            case 6:
                months = "六月";
                break;
            case 7:
                months = "七月";
                break;
            case 8:
                months = "八月";
                break;
            case 9:
                months = "九月";
                break;
            case 10:
                months = "十月";
                break;
            case 11:
                months = "十一月";
                break;
            case 12:
                months = "十二月";
                break;

            default:
                months = "";
                break;
        }

        return months;
    }

    // ----------------------------------------------------------------------------------------------------------
    public static int differentTimeByDays(long startDate, long endDate) {
        // Adding GTM8 and dividing by ONE_DAY turns each instant into a UTC+8 day number, and the
        // result is the end day minus the start day, negative when endDate is on an earlier day.
        // Example: start 0 and end 57,600,000 (16 hours later) give 86,400,000/86,400,000 -
        // 28,800,000/86,400,000 = 1 - 0 = 1, because the pair straddles midnight in UTC+8.
        return (int) (((endDate + GTM8) / (ONE_DAY)) - (((startDate + GTM8) / (ONE_DAY))));
    }

    public static long differentTimeByMillis(long startDate, long endDate) {
        // Positive when endDate is later than startDate.
        return endDate - startDate;
    }

    public static boolean isToday(String day) {
        // Only the leading yyyy-MM-dd part of day must match, and an unparseable string gives
        // false.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd, day);
        return date != null && AllDateUtil.isToday(date.getTime());
    }

    public static boolean isYesterday(String day) {
        // Same as isToday(String), but checks for the previous UTC+8 day.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd, day);
        return date != null && AllDateUtil.isYesterday(date.getTime());
    }

    /**
     * 调用接口返回数据的时间格式修改 （传入的时间和当前时间如果是「同一天」，只显示时分；不是同一天但是是同一年；只显示月日；如果都不是，年月日）
     * 一、日时间
     * 二、月时间
     * 三、年时间
     */
    public static String dayOrTime(String time) {
        // Only the today check uses the parsed date. The same-year check reads the first four
        // characters of the raw string, so time needs at least four characters, and null throws
        // inside parse.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd_HH_mm_ss, time);

        SimpleDateFormat pattern = null;
        // Chooses the output pattern: today shows only HH:mm, another day of the current year
        // shows MM-dd, and any other year shows yyyy-MM-dd.
        if (date != null && AllDateUtil.isToday(date.getTime())) {
            pattern = Constant.HH_mm; // 是今天
        } else if (AllDateUtil.isJinNian(time.substring(0, 4))) {
            pattern = Constant.MM_dd; // 今年
        } else {
            pattern = Constant.yyyy_MM_dd; // 非今年
        }
        // If parsing failed, the chosen pattern is dropped and an empty string is returned.
        return date == null ? "" : AllDateUtil.format(pattern, date);
    }


    /**
     * 将 yyyy-MM-ddHH:mm:ss 格式的时间转换为 yyyy.MM.dd
     */
    public static String guadianTime(String time) {
        // The input has no separator between day and hour, which matches yyyy_MM_dd_HH_mm_ss4.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd_HH_mm_ss4, time);
        if (date != null) {
            AllDateUtil.isToday(date.getTime());
        }
        return date == null ? "" : format(Constant.yyyy_MM_dd3, date);
    }

    /**
     * 日期显示（今天/昨天/前天/MM-dd）
     */
    // yyyy代表年，MM代表月，dd代表日，HH代表时(24小时制)，mm代表分，ss代表秒
    public static String subStringTime(String time) {
        // Only the leading date part must match, so a full date-time string works too.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd, time);
        if (date == null) {
            return "";
        }

        int n = differentTimeByDays(System.currentTimeMillis(), date.getTime());//获得时间差  正为过后  负为过去 0是今天  -2前天  -1昨天

        // Future days and days more than two back both fall through to the MM-dd form.
        switch (n) {
            case 0:
                return "今天";
            case -1:
                return "昨天";
            case -2:
                return "前天";
            default:
                return format(Constant.MM_dd, date);
        }
    }

    /**
     * 设置时间 昨天、星期、时间信息
     */
    public static String setTimeShow(String time) {  // 传过来的时间格式 yyyy-MM-dd HH:mm:ss
        // A string that does not parse is shown as given, with T replaced by a space.
        Date date = AllDateUtil.parse(Constant.yyyy_MM_dd_HH_mm_ss, time);
        if (date == null) {
            return AllDateUtil.trimT(time);// 按传入的格式显示
        }

        int n = differentTimeByDays(System.currentTimeMillis(), date.getTime());//获得时间差  正为过后  负为过去
        // Branches on the UTC+8 day offset. 0 gives HH:mm, and -1 puts the yesterday label first.
        // -2 to -7 put the weekday first, so n = -3 at 09:30 yields that weekday name followed by
        // 09:30. Any positive n also passes n >= -7 and gets the weekday form.
        if (n == 0) {
            return format(Constant.HH_mm, date);
        } else if (n == -1) {
            return "昨天" + format(Constant.HH_mm, date);
        } else {// 离当前时间超过7天 显示具体的日期
            if (n >= -7) {
                return showWeek(AllDateUtil.dateToCalendar(date)) + format(Constant.HH_mm, date);
            } else {
                return AllDateUtil.trimT(time);// 按传入的格式显示
            }
        }
    }

    /**
     * 获取 "上午"或者 "下午"
     *
     * @param startTime （"yyyy年MM月dd日 HH:mm"）
     */
    public static String getDuringDay(String startTime) {
        // Expects text in the yyyy年MM月dd日 HH:mm form; anything else returns an empty string.
        Calendar calendar = parseToCalendar(Constant.yyyy_MM_dd_HH_mm2, startTime);
        if (calendar == null) {
            return "";
        } else {
            // AM covers hours 0 to 11, so 12:00 and later give the afternoon label.
            return calendar.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
        }
    }

    public static String getHomePageDate(String date) {
        // The single m and s accept one- or two-digit minutes and seconds when parsing. A new
        // formatter is built on every call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        try {
            Date createDate = formatter.parse(date);

            // Elapsed milliseconds since the parsed time; a future time is negative and so reports
            // as just now.
            long currentDate = new Date().getTime() - createDate.getTime();


            // Under a minute is just now, and under 45 minutes counts minutes. Under a day counts
            // hours, at least 1, so 50 minutes (3,000,000 ms, toHours 0) shows 1 hour. Under 48
            // hours is yesterday by elapsed time, not by calendar day, and anything older shows
            // the first ten characters of the input.
            if (currentDate < ONE_MINUTE) {
                return "刚刚";
            } else if (currentDate < 45 * ONE_MINUTE) {
                long minute = toMinutes(currentDate);
                return (minute > 0 ? minute : 1) + ONE_MINUTE_AGO;
            } else if (currentDate < ONE_DAY) {
                long hour = toHours(currentDate);
                return (hour > 0 ? hour : 1) + ONE_HOUR_AGO;
            } else if (currentDate < 2 * ONE_DAY) {
                return "昨天";
            } else {
                return date.substring(0, 10);
            }
        } catch (ParseException e) {
            // Input that does not match the pattern prints a stack trace and ends with an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    public static String format(Date date) {
        Date currentDate = new Date();
        // Same buckets as getHomePageDate, but the first one counts seconds with a minimum of 1.
        // Example: 90,000 ms fails the minute test, and toMinutes gives 1, so one minute ago. A
        // future date gives one second ago, two days or more gives an empty string, and a null
        // date throws NullPointerException.
        long difference = currentDate.getTime() - date.getTime();
        if (difference < ONE_MINUTE) {
            long second = toSeconds(difference);
            return (second > 0 ? second : 1) + ONE_SECOND_AGO;
        } else if (difference < 45 * ONE_MINUTE) {
            long minute = toMinutes(difference);
            return (minute > 0 ? minute : 1) + ONE_MINUTE_AGO;
        } else if (difference < ONE_DAY) {
            long hour = toHours(difference);
            return (hour > 0 ? hour : 1) + ONE_HOUR_AGO;
        } else if (difference < 2 * ONE_DAY) {
            return "昨天";
        } else {
            return "";
        }
    }

    /**
     * Each conversion divides the result of the one before it and truncates at every step, so
     * 125,000 ms is 125 seconds and then 2 minutes.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        // Counts a month as 30 days.
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }


    public static void main(String[] args) {
        System.out.print(getHomePageDate("2018-08-14 15:12:00"));
    }


}
