/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone. The many
 * constants are aliases of a few base patterns, so changing DATE_PATTERN, DATE_TIME_FORMAT or
 * FORMAT_DATE_TIME changes every alias of it. formatTime picks a pattern by how close the date is
 * to now.
 */
package com.library.baseui.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting with the app's patterns. A null date formats as "".
 */
public class DateUtil {

    /* 日期 yyyy-MM-dd */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Equal to DATE_PATTERN, as are all the names down to pattern.
     */
    public static final String DATE_FORMAT = DATE_PATTERN;
    public static final String DATE_FORMAT_DAY = DATE_PATTERN;
    public static final String AUDIT_TIME_PATTERN = DATE_PATTERN;
    public static final String DEFAULT_PATTERN = DATE_PATTERN;
    public static final String DEFAULT_FORMAT = DATE_PATTERN;
    public static final String PATTERN_DEFAULT = DATE_PATTERN;
    public static final String PATTERN_DATE = DATE_PATTERN;
    public static final String FORMAT_DATE = DATE_PATTERN;
    public static final String FORMAT_YMD = DATE_PATTERN;
    public static final String defaultFormat = DATE_PATTERN;
    public static final String datePattern = DATE_PATTERN;
    public static final String pattern = DATE_PATTERN;
    /* 月日 */
    public static final String SHORT_DATE_PATTERN = "MM-dd";
    /* 时分 */
    public static final String PATTERN_TIME = "HH:mm";
    public static final String timePattern = PATTERN_TIME;
    /* 日期时分 yyyy-MM-dd HH:mm */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * These all equal DATE_TIME_FORMAT.
     */
    public static final String DATE_FORMAT_FULL = DATE_TIME_FORMAT;
    public static final String PATTERN_DATE_TIME = DATE_TIME_FORMAT;
    public static final String REPLY_TIME_PATTERN = DATE_TIME_FORMAT;
    public static final String TIME_PATTERN = DATE_TIME_FORMAT;
    public static final String msgTimeFormat = DATE_TIME_FORMAT;
    public static final String FORMAT_PAY_TIME = DATE_TIME_FORMAT;
    public static final String FORMAT_RECORD_TIME = DATE_TIME_FORMAT;
    public static final String FORMAT_SERVE_TIME = "yyyy年MM月dd日 HH:mm";
    /* 日期时分秒 */
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Both equal FORMAT_DATE_TIME.
     */
    public static final String FULL_TIME_FORMAT = FORMAT_DATE_TIME;
    public static final String loginTimeFormat = FORMAT_DATE_TIME;

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call; a pattern it cannot read throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    /**
     * Message time: HH:mm today, MM-dd HH:mm this year, else yyyy-MM-dd HH:mm.
     */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        // The year is compared first, so the same day of the year one year back still gets the
        // full form, and a date later today shows only HH:mm.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return formatDate(date, DATE_TIME_FORMAT);
        }
        if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            return formatDate(date, "MM-dd HH:mm");
        }
        return formatDate(date, PATTERN_TIME);
    }

    /**
     * @param text         yyyy-MM-dd
     * @param defaultValue returned when text is not such a date
     */
    public static Date parse(String text, Date defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // A text in any other layout fails to parse and returns the default, just as null does
            // before parsing.
            return new SimpleDateFormat(DATE_PATTERN).parse(text);
        } catch (ParseException e) {
            return defaultValue;
        }
    }
}
