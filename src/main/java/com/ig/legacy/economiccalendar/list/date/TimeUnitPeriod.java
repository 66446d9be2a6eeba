package com.ig.legacy.economiccalendar.list.date;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One whole calendar unit (a day, week, month or year) in the device's time zone, holding the
 * date it was made from. Start is the first millisecond of the unit, end the first of the next.
 */
public abstract class TimeUnitPeriod implements Serializable {

    private final Date date;

    protected TimeUnitPeriod(Date date) {
        this.date = date;
    }

    /**
     * Moves the calendar back to the first moment of the unit that holds it.
     */
    protected abstract void truncate(Calendar calendar);

    /**
     * The field and amount that step from one unit to the next.
     */
    protected abstract int getCalendarField();

    protected abstract TimeUnitPeriod create(Date date);

    private Calendar startCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        truncate(calendar);
        return calendar;
    }

    public Date getDate() {
        return date;
    }

    public long getStartTime() {
        return startCalendar().getTimeInMillis();
    }

    public long getEndTime() {
        Calendar calendar = startCalendar();
        calendar.add(getCalendarField(), 1);
        return calendar.getTimeInMillis();
    }

    public boolean containsDate(Date other) {
        long time = other.getTime();
        return time >= getStartTime() && time < getEndTime();
    }

    /**
     * The unit that follows this one.
     */
    public TimeUnitPeriod next() {
        return create(new Date(getEndTime()));
    }
}
