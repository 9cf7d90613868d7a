/*
 * Stateless date helpers: getDateForString turns dash-separated text into integers, while getYear
 * and getToday read the device clock.
 */
package com.elbero.hta.base.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：把 "yyyy-MM-dd" 拆成年月日，取今年和今天
 */
public class DateUtil {

    /**
     * "1990-05-07" gives [1990, 5, 7]. Parts are split on "-"; a trailing "-" adds nothing.
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> dateList = new ArrayList<>();
        for (String part : date.split("-")) {
            // A blank part, as in "1990--07" or text with a leading "-", makes Integer.valueOf
            // throw NumberFormatException.
            dateList.add(Integer.valueOf(part.trim()));
        }
        return dateList;
    }

    /**
     * 今年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getToday() {
        // The fixed Locale.CHINA keeps the output digits the same whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
