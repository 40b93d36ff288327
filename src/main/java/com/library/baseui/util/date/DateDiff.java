/*
 * Counts calendar days between two dates by moving each to midnight in the default time zone and
 * dividing the gap by a day's length.
 */
package com.library.baseui.util.date;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day differences.
 */
public class DateDiff {

    /**
     * @return the number of calendar days from start to end, negative when end is earlier; the
     * times of day do not count
     */
    public static int daysBetween(Date start, Date end) {
        long startDay = dayStart(start);
        long endDay = dayStart(end);
        // Rounding rather than truncating absorbs daylight-saving days: a 23-hour gap gives 0.958,
        // which rounds to 1.
        return (int) Math.round((endDay - startDay) / (24 * 60 * 60 * 1000.0));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
