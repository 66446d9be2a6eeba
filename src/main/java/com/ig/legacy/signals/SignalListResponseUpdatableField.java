/*
 * Keys for container values; SignalListResponseValueExtractor maps each to one getter.
 */
package com.ig.legacy.signals;

public enum SignalListResponseUpdatableField {
    SIGNAL_LOCALE,
    SIGNAL_LIST,
    MASTER_LIST,
    FILTERS,
    FILTER_ITEMS
}
