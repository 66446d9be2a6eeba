package com.ig.legacy.economiccalendar.list.date;

import java.util.Calendar;
import java.util.Date;

/**
 * The year that holds the given date.
 */
public class Year extends TimeUnitPeriod {

    public Year(Date date) {
        super(date);
    }

    @Override
    protected void truncate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1);
    }

    @Override
    protected int getCalendarField() {
        return Calendar.YEAR;
    }

    @Override
    protected TimeUnitPeriod create(Date date) {
        return new Year(date);
    }
}
