/*
 * Works out, off the main thread, the day, week and month period ranges for the calendar pager and
 * hands them to a CalendarTaskListener. doInBackground builds each TimeUnitPeriodRange from the
 * current time with DateArithmetic, then toTimePeriodRange expands it into a list and marks the
 * period that holds now. onPostExecute then passes the result on. The listener is held weakly, and
 * setListener can swap it before the task finishes.
 */
package com.ig.legacy.economiccalendar.econ.task;

import android.os.AsyncTask;

import com.ig.legacy.economiccalendar.econ.model.EconomicCalendarViewPagerData;
import com.ig.legacy.economiccalendar.list.date.DateArithmetic;
import com.ig.legacy.economiccalendar.list.date.Day;
import com.ig.legacy.economiccalendar.list.date.Month;
import com.ig.legacy.economiccalendar.list.date.TimePeriodRange;
import com.ig.legacy.economiccalendar.list.date.TimeUnitPeriod;
import com.ig.legacy.economiccalendar.list.date.TimeUnitPeriodRange;
import com.ig.legacy.economiccalendar.list.date.Week;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public class EconomicCalendarViewPagerDataTask extends AsyncTask<Void, String, EconomicCalendarViewPagerData> {

    private DateArithmetic dateArithmetic = new DateArithmetic();
    /**
     * A weak reference means a pending task does not keep the listener reachable; once it has been
     * collected the result is dropped.
     */
    private WeakReference<CalendarTaskListener> listenerReference;

    public EconomicCalendarViewPagerDataTask(CalendarTaskListener listener) {
        listenerReference = new WeakReference<>(listener);
    }

    /**
     * Walks the range once and copies the periods in order. currentPeriodIndex ends at the last
     * period that contains now, or stays at 0 when none does, so the pager always has a valid
     * starting page when the range is not empty.
     */
    private TimePeriodRange toTimePeriodRange(TimeUnitPeriodRange timeUnitPeriodRange) {

        final Date now = new Date();

        ArrayList<TimeUnitPeriod> timeUnitPeriods = new ArrayList<TimeUnitPeriod>();
        int currentPeriodIndex = 0;

        for (TimeUnitPeriod period : timeUnitPeriodRange) {
            timeUnitPeriods.add(period);
            if (period.containsDate(now)) {
                currentPeriodIndex = timeUnitPeriods.size() - 1;
            }
        }

        return new TimePeriodRange(timeUnitPeriods, currentPeriodIndex);
    }

    private TimeUnitPeriodRange createDayRange() {
        Date now = new Date();
        Date startDate = dateArithmetic.subtractMonths(1, now);
        Date endDate = dateArithmetic.addMonths(1, now);

        return new TimeUnitPeriodRange(new Day(startDate), new Day(endDate));
    }

    private TimeUnitPeriodRange createMonthRange() {
        Date now = new Date();
        // Only the start is aligned to a period boundary (first of month here, Monday for weeks);
        // the end is the shifted date, with no alignment.
        Date startDate = dateArithmetic.firstDayOfMonth(dateArithmetic.subtractMonths(11, now));
        Date endDate = dateArithmetic.addMonths(3, now);

        return new TimeUnitPeriodRange(new Month(startDate), new Month(endDate));
    }

    private TimeUnitPeriodRange createWeekRange() {
        Date now = new Date();
        Date startDate = dateArithmetic.mondayOfWeek(dateArithmetic.subtractWeeks(12, now));
        Date endDate = dateArithmetic.addWeeks(12, now);

        return new TimeUnitPeriodRange(new Week(startDate), new Week(endDate));
    }

    @Override
    protected EconomicCalendarViewPagerData doInBackground(Void... args) {
        // Each range reads new Date() on its own, so the three are worked out from nearly, but not
        // exactly, the same instant.
        return new EconomicCalendarViewPagerData(
                toTimePeriodRange(createDayRange()),
                toTimePeriodRange(createWeekRange()),
                toTimePeriodRange(createMonthRange())
        );

    }

    @Override
    protected void onPostExecute(EconomicCalendarViewPagerData data) {
        // Delivers only while a listener is set and still reachable; otherwise the computed data
        // is discarded.
        if (listenerReference != null && listenerReference.get() != null) {
            listenerReference.get().onDataLoaded(data);
        }
    }

    /**
     * Replaces the reference outright, so only the most recently set listener gets the result.
     */
    public void setListener(CalendarTaskListener listener) {
        listenerReference = new WeakReference<>(listener);
    }
}
