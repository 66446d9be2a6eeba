/*
 * Callback through which EconomicCalendarViewPagerDataTask hands its computed ranges back on the
 * main thread.
 */
package com.ig.legacy.economiccalendar.econ.task;

import com.ig.legacy.economiccalendar.econ.model.EconomicCalendarViewPagerData;

public interface CalendarTaskListener {

    void onDataLoaded(EconomicCalendarViewPagerData data);
}
