/*
 * Gives a date a number of days from now, and the one-character Chinese weekday for a date, both
 * read from the default calendar.
 */
package com.library.baseui.util.date;

import java.util.Calendar;
import java.util.Date;

/**
 * Days ahead of today and their weekday names.
 */
public class WeekUtil {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * @return now plus the given number of days
     */
    public static Date getDateAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the time of day and rolls over months and years; a negative count goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * @return the weekday as one character, "一" for Monday to "日" for Sunday
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // WEEK_DAYS starting at 日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
