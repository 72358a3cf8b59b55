/*
 * Formats calendar dates as display text for the current app locale, using month and weekday names
 * from platform string-array resources. appendDate does the writing. formatDate wraps it for a
 * year/month/day triple, or for a count of seconds since 1970 read through a Calendar in the
 * default time zone. formatDateRange builds on the seconds form to show one date, or two joined by
 * " - ". Public methods take 1-based months and shift them to Calendar's 0-based months inside, as
 * getCalendarFromDate does for a service date object.
 */
package com.amazon.mShop.ui.resources;

import com.amazon.mShop.platform.AppLocale;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.util.Util;

import java.util.Calendar;
import java.util.Date;

public class DateFormat
{

    private static final int BUF_SIZE_DATE_RANGE_HYPHEN_STR = 4;

    private static final int BUF_SIZE_DATE_RANGE_STR = 68;

    private static final int BUF_SIZE_DATE_STR = 32;

    private static final int ONE_DAY_IN_SECONDS = 86400;

    public DateFormat()
    {
    }

    /**
     * Writes into the caller's buffer rather than returning a string, so callers can add more text
     * around it. For ja_JP and zh_CN it writes numbers: 2011, 3, 5 with both flags gives
     * "2011/3/5", a non-breaking space, then the weekday name. Other locales give "weekday,
     * month-name 5, 2011", with non-breaking spaces inside. On that path month must be 1 to 12,
     * since it indexes monthsShort at month - 1.
     */
    public static void appendDate(int year, int month, int dayOfMonth, StringBuffer buffer, boolean appendYear, boolean appendDayOfWeek)
    {
        String monthsShort[] = Platform.Factory.getInstance().getResources().getStringArray(0xd);
        String locale = AppLocale.getInstance().getCurrentLocaleName();
        if(locale.equals("ja_JP") || locale.equals("zh_CN"))
        {
            if(appendYear)
            {
                buffer.append(year);
                buffer.append("/");
            }
            buffer.append(month);
            buffer.append("/");
            buffer.append(dayOfMonth);
            // This space is appended even when no weekday follows, so the numeric form can end
            // with a trailing non-breaking space.
            buffer.append("\u00a0");
            if(appendDayOfWeek)
            {
                String dayOfWeekString = getDayOfWeekString(year, month, dayOfMonth);
                if(!Util.isEmpty(dayOfWeekString))
                {
                    buffer.append(dayOfWeekString);
                }
            }
        } else
        {
            if(appendDayOfWeek)
            {
                // The comma separator is added only when a weekday name was found, so a missing
                // name leaves no stray ", ".
                String dayOfWeekString = getDayOfWeekString(year, month, dayOfMonth);
                if(!Util.isEmpty(dayOfWeekString))
                {
                    buffer.append(dayOfWeekString);
                    buffer.append(", ");
                }
            }
            buffer.append(monthsShort[(month - 1 + 0)]);
            buffer.append("\u00a0");
            buffer.append(dayOfMonth);
            if(appendYear)
            {
                buffer.append(",\u00a0");
                buffer.append(year);
            }
        }
    }

    /**
     * Starts from the current time and overwrites year, 0-based month and day. Calendar's
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a 0-based index into
     * daysShort. Returns null when that index falls outside the array, and appendDate then skips
     * the weekday.
     */
    private static String getDayOfWeekString(int year, int month, int dayOfMonth)
    {
        int monthIndex = month - 1 + 0;
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, monthIndex);
        calendar.set(5, dayOfMonth);
        int dayOfWeekIndex = -1 + calendar.get(7);
        String daysShort[] = Platform.Factory.getInstance().getResources().getStringArray(0xe);
        String dayOfWeekString = null;
        if(dayOfWeekIndex >= 0)
        {
            dayOfWeekString = null;
            if(dayOfWeekIndex < daysShort.length)
            {
                dayOfWeekString = daysShort[dayOfWeekIndex];
            }
        }
        return dayOfWeekString;
    }

    public static String formatDate(int year, int month, int dayOfMonth)
    {
        StringBuffer stringbuffer = new StringBuffer(32);
        appendDate(year, month, dayOfMonth, stringbuffer, true, false);
        return stringbuffer.toString();
    }

    public static String formatDate(int secondsSince1970)
    {
        Calendar calendar = Calendar.getInstance();
        // Seconds are widened to long before multiplying by 1000, so the millisecond value cannot
        // overflow int; for example 86400 becomes 86,400,000.
        calendar.setTime(new Date(1000L * (long)secondsSince1970));
        StringBuffer stringbuffer = new StringBuffer(32);
        // Calendar's 0-based month is turned back to 1-based here because appendDate expects 1 to
        // 12.
        appendDate(calendar.get(1), 0 + (1 + calendar.get(2)), calendar.get(5), stringbuffer, true, false);
        return stringbuffer.toString();
    }

    /**
     * Null and zero both count as an absent date. When both dates exist but are less than 86400
     * seconds apart, or the latest is earlier, only the earliest date is shown. Returns null when
     * neither date is present.
     */
    public static String formatDateRange(Integer earliestDateSecondsSince1970, Integer latestDateSecondsSince1970)
    {
        int hasEarliestDate;
        int hasLatestDate;
        String s;
        boolean showRange;
        if(earliestDateSecondsSince1970 != null && earliestDateSecondsSince1970.intValue() != 0)
        {
            hasEarliestDate = 1;
        } else
        {
            hasEarliestDate = 0;
        }
        if(latestDateSecondsSince1970 != null && latestDateSecondsSince1970.intValue() != 0)
        {
            hasLatestDate = 1;
        } else
        {
            hasLatestDate = 0;
        }
        // A range is only shown when the two dates are at least one day apart
        if(hasEarliestDate != 0 && hasLatestDate != 0 && latestDateSecondsSince1970.intValue() - earliestDateSecondsSince1970.intValue() >= 86400)
        {
            showRange = true;
        } else
        {
            showRange = false;
        }
        if(showRange)
        {
            StringBuffer stringbuffer = new StringBuffer(68);
            stringbuffer.append(formatDate(earliestDateSecondsSince1970.intValue()));
            stringbuffer.append(" - ");
            stringbuffer.append(formatDate(latestDateSecondsSince1970.intValue()));
            s = stringbuffer.toString();
        } else
        if(hasEarliestDate != 0)
        {
            s = formatDate(earliestDateSecondsSince1970.intValue());
        } else
        if(hasLatestDate != 0)
        {
            s = formatDate(latestDateSecondsSince1970.intValue());
        } else
        {
            s = null;
        }
        return s;
    }

    /**
     * Treats the service date's month as 1-based and shifts it to Calendar's 0-based month. The
     * time-of-day fields keep the current time from Calendar.getInstance.
     */
    public static Calendar getCalendarFromDate(com.amazon.rio.j2me.client.services.mShop.Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, date.getYear());
        calendar.set(2, -1 + date.getMonth() + 0);
        calendar.set(5, date.getDay());
        return calendar;
    }
}
