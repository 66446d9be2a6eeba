/*
 * Holds the server's list response: events as raw untyped maps, which
 * SimpleEconomicEventListResponseContainer turns into EconomicEventModel objects, and the list
 * metadata, passed on unchanged.
 */
package com.ig.legacy.economiccalendar.list;

import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.List;
import java.util.Map;

/**
 * This is the response from server
 */
public class EconomicEventListResponse {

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
