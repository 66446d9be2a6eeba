/*
 * A marker interface with no methods, implemented by the event list adapter.
 */
package com.ig.legacy.economiccalendar.econ.list;

public interface EconCalendarEventClickListener {
}
