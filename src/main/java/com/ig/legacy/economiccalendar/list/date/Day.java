package com.ig.legacy.economiccalendar.list.date;

import java.util.Calendar;
import java.util.Date;

/**
 * The day that holds the given date.
 */
public class Day extends TimeUnitPeriod {

    public Day(Date date) {
        super(date);
    }

    @Override
    protected void truncate(Calendar calendar) {
    }

    @Override
    protected int getCalendarField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected TimeUnitPeriod create(Date date) {
        return new Day(date);
    }
}
