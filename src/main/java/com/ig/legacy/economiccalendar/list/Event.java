/*
 * Basic identity of a calendar event: id, name and start date, as strings.
 */
package com.ig.legacy.economiccalendar.list;

public interface Event {

    String getId();

    String getName();

    String getStartDate();

}
