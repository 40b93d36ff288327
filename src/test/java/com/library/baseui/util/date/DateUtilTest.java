/*
 * Checks the date helpers against fixed instants built in the default time zone. It covers
 * formatting with the named patterns, the short form of message times, parsing with a fallback,
 * the calendar-day difference and the weekday character.
 */
package com.library.baseui.util.date;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    /**
     * Builds a local time from a one-based month, with the seconds always 5.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() first zeroes the milliseconds and every other field, so the same arguments
        // always give the same Date.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 5);
        return calendar.getTime();
    }

    @Test
    public void formatsWithThePatternsAndShowsNoDateAsEmpty() {
        Date date = date(2024, 3, 9, 8, 7);
        assertEquals("2024-03-09", DateUtil.formatDate(date));
        assertEquals("2024-03-09 08:07", DateUtil.formatDate(date, DateUtil.DATE_TIME_FORMAT));
        // Of the patterns here, only loginTimeFormat shows the 5 seconds.
        assertEquals("2024-03-09 08:07:05", DateUtil.formatDate(date, DateUtil.loginTimeFormat));
        assertEquals("2024年03月09日 08:07", DateUtil.formatDate(date, DateUtil.FORMAT_SERVE_TIME));
        // A null date formats to an empty string, not an exception.
        assertEquals("", DateUtil.formatDate(null, DateUtil.msgTimeFormat));
    }

    @Test
    public void messageTimesShortenForTodayAndThisYear() {
        Calendar now = Calendar.getInstance();
        // 00:01 today is certainly still today whenever the test runs, so only the hour and minute
        // are expected.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 1);
        assertEquals("00:01", DateUtil.formatTime(now.getTime()));
        // A date in an earlier year keeps both its date and its time.
        assertEquals("2001-02-03 04:05", DateUtil.formatTime(date(2001, 2, 3, 4, 5)));
    }

    @Test
    public void parseFallsBackToTheDefault() {
        Date fallback = new Date(0);
        // Both sides are compared in whole minutes: 00:00:05 and the parsed 00:00:00 fall in the
        // same minute.
        assertEquals(date(2024, 3, 9, 0, 0).getTime() / 1000 / 60, DateUtil.parse("2024-03-09", fallback).getTime() / 1000 / 60);
        assertEquals(fallback, DateUtil.parse("9 March", fallback));
        assertEquals(fallback, DateUtil.parse(null, fallback));
    }

    @Test
    public void daysBetweenCountsCalendarDaysAndWeekdaysAreNamed() {
        // Twenty minutes apart across midnight count as one day, so the result counts calendar
        // days, not 24-hour spans.
        assertEquals(1, DateDiff.daysBetween(date(2024, 3, 9, 23, 50), date(2024, 3, 10, 0, 10)));
        // Going backward gives a negative count. The span from 9 March 08:00 back to 7 February
        // 20:00 is only 30.5 days, yet it counts as 31 calendar days in 2024.
        assertEquals(-31, DateDiff.daysBetween(date(2024, 3, 9, 8, 0), date(2024, 2, 7, 20, 0)));
        // 9 March 2024 is a Saturday and 10 March a Sunday.
        assertEquals("六", WeekUtil.getWeekDay(date(2024, 3, 9, 8, 0)));
        assertEquals("日", WeekUtil.getWeekDay(date(2024, 3, 10, 8, 0)));
    }
}
