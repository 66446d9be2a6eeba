/*
 * Holds display hints in an EnumMap keyed by Field. put replaces an earlier value for the same
 * field, get returns null for a field never put, and values are plain Objects that the reader must
 * cast.
 */
package com.ig.legacy.updatable;

import java.util.EnumMap;
import java.util.Map;

/**
 * Display hints sent along with an updated value, keyed by field.
 */
public class DisplaySettings {

    public enum Field {
        CHANGE_DIRECTION,
        DELAYED,
        DIRECTION,
        FRACTION_WORKING,
        ISO_CURRENCY_CODE,
        IS_DMA_MARKET
    }

    private final Map<Field, Object> values = new EnumMap<>(Field.class);

    public void put(Field field, Object value) {
        values.put(field, value);
    }

    public Object get(Field field) {
        return values.get(field);
    }

    public void clear() {
        values.clear();
    }
}
