/*
 * Adds an economic release's values, country, types, period, scale and unit to Event, each as a
 * String.
 */
package com.ig.legacy.economiccalendar.list;

public interface EconomicEvent extends Event {

    String getActualValue();

    String getCountryCode();

    String getEventType();

    String getExpectedValue();

    String getIgEventType();

    String getPeriod();

    String getPreviousValue();

    String getScale();

    String getUnit();

}
