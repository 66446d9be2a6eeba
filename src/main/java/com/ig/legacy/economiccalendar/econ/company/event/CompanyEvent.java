/*
 * A company event as the earnings list reads it: the base Event plus a display flag, earnings
 * figures, event type and taxonomy.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.Event;
import com.ig.legacy.economiccalendar.list.events.EventType;

public interface CompanyEvent extends Event {

    Boolean getDisplay();

    Earnings getEarnings();

    EventType getEventType();

    Taxonomy getTaxonomy();
}
