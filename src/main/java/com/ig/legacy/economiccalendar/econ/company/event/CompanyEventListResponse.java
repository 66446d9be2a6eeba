/*
 * The response body of a company event list: raw events as untyped maps plus paging metadata.
 * CompanyEventListResponseContainer exposes the events as a typed CompanyEvent list.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.List;
import java.util.Map;

public class CompanyEventListResponse {

    /**
     * Raw Map elements, so no key or value types are checked at compile time.
     */
    private List<Map> events;
    private EventsListMetaData metadata;

    public List<Map> getEvents() {
        return events;
    }

    public EventsListMetaData getMetadata() {
        return metadata;
    }

    public void setEvents(List<Map> events) {
        this.events = events;
    }

    public void setMetadata(EventsListMetaData metadata) {
        this.metadata = metadata;
    }
}
