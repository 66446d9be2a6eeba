/*
 * Lets observers attach Updatable listeners to the events list or the metadata of a fetched
 * economic event list, and detach them again. Validation outcomes come through ValidationBindable.
 * The implementation removes by the Updatable passed, so each unbind needs the same instance that
 * was bound.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.controller.util.ValidationBindable;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * Models the results of a {@link EconomicEventListController#refresh() fetch} request.
 */
public interface EconomicEventListBindable extends
        Bindable,
        ValidationBindable<EconomicEventListValidationResults> {

    void bindEvents(@NonNull Updatable<List<EconomicEvent>> eventsListUpdatable);

    void bindMetaData(@NonNull Updatable<EventsListMetaData> metaDataUpdatable);

    void unbindEvents(@NonNull Updatable<List<EconomicEvent>> eventsListUpdatable);

    void unbindMetaData(@NonNull Updatable<EventsListMetaData> metaDataUpdatable);
}
