package com.ig.legacy.economiccalendar.list.date;

import java.util.List;

/**
 * The periods a pager shows, with the index of the one that held the time it was built.
 */
public class TimePeriodRange {

    private final List<TimeUnitPeriod> periods;
    private final int currentPeriodIndex;

    public TimePeriodRange(List<TimeUnitPeriod> periods, int currentPeriodIndex) {
        this.periods = periods;
        this.currentPeriodIndex = currentPeriodIndex;
    }

    public List<TimeUnitPeriod> getPeriods() {
        return periods;
    }

    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
