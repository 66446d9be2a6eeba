package com.ig.legacy.economiccalendar.list.date;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The units from the first one up to and including the unit that holds the last one's date.
 */
public class TimeUnitPeriodRange implements Iterable<TimeUnitPeriod> {

    private final TimeUnitPeriod first;
    private final TimeUnitPeriod last;

    public TimeUnitPeriodRange(TimeUnitPeriod first, TimeUnitPeriod last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<TimeUnitPeriod> iterator() {
        return new Iterator<TimeUnitPeriod>() {
            private TimeUnitPeriod current = first;

            @Override
            public boolean hasNext() {
                return current.getStartTime() <= last.getStartTime();
            }

            @Override
            public TimeUnitPeriod next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                TimeUnitPeriod result = current;
                current = current.next();
                return result;
            }
        };
    }
}
