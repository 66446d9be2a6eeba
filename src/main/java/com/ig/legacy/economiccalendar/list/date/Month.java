package com.ig.legacy.economiccalendar.list.date;

import java.util.Calendar;
import java.util.Date;

/**
 * The month that holds the given date.
 */
public class Month extends TimeUnitPeriod {

    public Month(Date date) {
        super(date);
    }

    @Override
    protected void truncate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    protected int getCalendarField() {
        return Calendar.MONTH;
    }

    @Override
    protected TimeUnitPeriod create(Date date) {
        return new Month(date);
    }
}
