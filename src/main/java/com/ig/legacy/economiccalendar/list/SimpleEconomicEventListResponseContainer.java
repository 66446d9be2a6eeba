/*
 * Wraps an EconomicEventListResponse and keeps a typed, read-only list of EconomicEvent built from
 * its raw maps. Each setContent call rebuilds that list: toEvents runs every map through toEvent,
 * which copies twelve keys via extractValue. When the base class reports isEmpty, the list resets
 * to an empty one instead. getEconomicEvents then returns the cached list without converting
 * again, while the metadata is read from the current content at each call.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.AbstractContainer;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of {@link EconomicEventListResponseContainer}.
 */
public final class SimpleEconomicEventListResponseContainer
        extends AbstractContainer<EconomicEventListResponse>
        implements EconomicEventListResponseContainer {

    /**
     * Never null: the constructor and empty content both set an immutable empty list.
     */
    private List<EconomicEvent> events;

    public SimpleEconomicEventListResponseContainer() {
        super();
        resetEvents();
    }

    private EconomicEvent toEvent(Map event) {
        EconomicEventModel model = new EconomicEventModel();
        model.setActualValue(extractValue(event, "actualValue"));

        model.setExpectedValue(extractValue(event, "expectedValue"));

        model.setPreviousValue(extractValue(event, "previousValue"));

        model.setCountryCode(extractValue(event, "countryCode"));

        model.setEventType(extractValue(event, "eventType"));

        model.setId(extractValue(event, "id"));

        model.setIgEventType(extractValue(event, "igEventType"));

        model.setName(extractValue(event, "name"));

        model.setPeriod(extractValue(event, "period"));

        model.setScale(extractValue(event, "scale"));

        model.setStartDate(extractValue(event, "startDate"));

        model.setUnit(extractValue(event, "unit"));

        return model;
    }

    private String extractValue(Map event, String key) {
        String result = null;
        // A missing key and a null entry both leave the field null; any other value becomes its
        // String.valueOf text, so a Double 2.0 becomes "2.0".
        if (event.get(key) != null) {
            result = String.valueOf(event.get(key));
        }
        return result;
    }

    private List<EconomicEvent> toEvents(List<Map> events) {
        List<EconomicEvent> result = new ArrayList<>();

        // A null events list gives an empty result, not null.
        if (events != null) {
            for (Map event : events) {
                result.add(toEvent(event));
            }
        }
        return result;
    }

    private void resetEvents() {
        events = Collections.emptyList();
    }

    @Override
    @NonNull
    public List<EconomicEvent> getEconomicEvents() {
        return events;
    }

    @Override
    @NonNull
    public EventsListMetaData getEconomicEventsListMetaData() {
        // Not cached like events; this reads the current content each time, so it relies on
        // setContent having been called.
        return getContent().getMetadata();
    }

    @Override
    public void setContent(EconomicEventListResponse response) {
        // super runs first so that isEmpty and getContent reflect the new response before the
        // events are rebuilt.
        super.setContent(response);

        if (isEmpty()) {
            resetEvents();
        } else {
            // The wrapper stops callers from changing the cached list; the next setContent
            // replaces it rather than altering it.
            events = Collections.unmodifiableList(toEvents(getContent().getEvents()));
        }
    }
}
