/*
 * Maps an EconomicEventListResponseUpdatableField to its current value in a response container,
 * giving the events list or the metadata to listeners registered under that field.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class EconomicEventListResponseValueExtractor
        extends ValueExtractor<EconomicEventListResponseContainer, EconomicEventListResponseUpdatableField> {

    public EconomicEventListResponseValueExtractor(@NonNull EconomicEventListResponseContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(EconomicEventListResponseUpdatableField field, Object alternative) {
        switch (field) {
            case ECONOMIC_EVENTS: return getContainer().getEconomicEvents();
            case ECONOMIC_EVENTS_LIST_META_DATA: return getContainer().getEconomicEventsListMetaData();
            // The two current constants never reach this branch; any constant added later without
            // a case gets the caller-supplied alternative.
            default : return alternative;
        }
    }
}
