/*
 * Holds the three period ranges for days, weeks and months that EconomicCalendarViewPagerDataTask
 * builds together and hands to its listener; each is set once and never changes.
 */
package com.ig.legacy.economiccalendar.econ.model;

import com.ig.legacy.economiccalendar.list.date.TimePeriodRange;

public class EconomicCalendarViewPagerData {

    private final TimePeriodRange rangeOfDays;
    private final TimePeriodRange rangeOfWeeks;
    private final TimePeriodRange rangeOfMonths;

    /**
     * Arguments go days, weeks, months, which is the order doInBackground passes them; none is
     * checked for null.
     */
    public EconomicCalendarViewPagerData(TimePeriodRange rangeOfDays, TimePeriodRange rangeOfWeeks, TimePeriodRange rangeOfMonths) {
        this.rangeOfDays = rangeOfDays;
        this.rangeOfWeeks = rangeOfWeeks;
        this.rangeOfMonths = rangeOfMonths;
    }

    public TimePeriodRange getRangeOfDays() {
        return rangeOfDays;
    }

    public TimePeriodRange getRangeOfMonths() {
        return rangeOfMonths;
    }

    public TimePeriodRange getRangeOfWeeks() {
        return rangeOfWeeks;
    }

}
