package com.ig.legacy.economiccalendar.list;

/**
 * Updatable fields of {@link EconomicEventListResponseContainer}.
 */
public enum EconomicEventListResponseUpdatableField {

    /**
     * Maps to getEconomicEvents in the value extractor.
     */
    ECONOMIC_EVENTS,

    ECONOMIC_EVENTS_LIST_META_DATA
}
