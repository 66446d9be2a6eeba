/*
 * Implements EconomicEventListBindable by mapping each bind and unbind call onto Binder's
 * addListener and removeListener. Each call is keyed by an EconomicEventListResponseUpdatableField
 * constant, the same enum EconomicEventListResponseValueExtractor switches on, so events listeners
 * and metadata listeners stay under separate keys. Bind and unbind for one kind use the same
 * constant, which pairs a removal with its addition.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.Binder;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * Simple concrete implementation of {@link EconomicEventListBindable}
 */
public final class EconomicEventListBinder
        extends Binder
        implements EconomicEventListBindable {

    /**
     * Both helpers pass straight to Binder; this class keeps no state of its own.
     */
    public EconomicEventListBinder(@NonNull BindableHelper requestHelper,
                                   @NonNull BindableHelper errorHelper) {
        super(requestHelper, errorHelper);
    }

    @Override
    public void bindEvents(@NonNull Updatable<List<EconomicEvent>> eventsListUpdatable) {
        addListener(eventsListUpdatable, EconomicEventListResponseUpdatableField.ECONOMIC_EVENTS);
    }

    @Override
    public void bindMetaData(@NonNull Updatable<EventsListMetaData> listMetaDataUpdatable) {
        addListener(listMetaDataUpdatable, EconomicEventListResponseUpdatableField.ECONOMIC_EVENTS_LIST_META_DATA);
    }

    @Override
    public void unbindEvents(@NonNull Updatable<List<EconomicEvent>> eventsListUpdatable) {
        removeListener(eventsListUpdatable, EconomicEventListResponseUpdatableField.ECONOMIC_EVENTS);
    }

    @Override
    public void unbindMetaData(@NonNull Updatable<EventsListMetaData> metaDataUpdatable) {
        removeListener(metaDataUpdatable, EconomicEventListResponseUpdatableField.ECONOMIC_EVENTS_LIST_META_DATA);
    }
}
