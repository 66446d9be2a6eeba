package com.ig.legacy.economiccalendar.list.date;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar sums in the device's time zone.
 */
public class DateArithmetic {

    private Date add(int field, int amount, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public Date addMonths(int months, Date date) {
        return add(Calendar.MONTH, months, date);
    }

    public Date subtractMonths(int months, Date date) {
        return add(Calendar.MONTH, -months, date);
    }

    public Date addWeeks(int weeks, Date date) {
        return add(Calendar.WEEK_OF_YEAR, weeks, date);
    }

    public Date subtractWeeks(int weeks, Date date) {
        return add(Calendar.WEEK_OF_YEAR, -weeks, date);
    }

    /**
     * The start of the first day of the date's month.
     */
    public Date firstDayOfMonth(Date date) {
        return new Date(new Month(date).getStartTime());
    }

    /**
     * The start of the Monday of the date's week.
     */
    public Date mondayOfWeek(Date date) {
        return new Date(new Week(date).getStartTime());
    }
}
