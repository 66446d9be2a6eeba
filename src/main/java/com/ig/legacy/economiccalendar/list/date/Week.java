package com.ig.legacy.economiccalendar.list.date;

import java.util.Calendar;
import java.util.Date;

/**
 * The week, Monday to Sunday, that holds the given date.
 */
public class Week extends TimeUnitPeriod {

    public Week(Date date) {
        super(date);
    }

    @Override
    protected void truncate(Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    }

    @Override
    protected int getCalendarField() {
        return Calendar.WEEK_OF_YEAR;
    }

    @Override
    protected TimeUnitPeriod create(Date date) {
        return new Week(date);
    }
}
