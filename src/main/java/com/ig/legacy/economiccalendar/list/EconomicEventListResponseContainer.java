package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.Container;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.List;

/**
 * Interface for a container that holds a list of economic events and its metadata.
 */
public interface EconomicEventListResponseContainer extends Container<EconomicEventListResponse> {

    /**
     * Never null; it is an empty list before any content or when the content is empty.
     */
    @NonNull
    List<EconomicEvent> getEconomicEvents();

    /**
     * Taken straight from the response, so the non-null promise depends on the content being
     * present.
     */
    @NonNull
    EventsListMetaData getEconomicEventsListMetaData();
}
