/*
 * Names the span a calendar view covers: one day, week or month.
 */
package com.ig.legacy.economiccalendar.econ.list;

public enum EconomicCalendarViewType {
    DAY, WEEK, MONTH
}
