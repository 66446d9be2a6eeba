/*
 * Keeps the latest value of each field seen for one subscription, keyed by field name. snapshot
 * copies the map, so a Snapshot keeps the values from the moment it was taken even after later
 * calls to applyChangedFields.
 */
package com.ig.lightstreamer.subscription;

import com.lightstreamer.client.ItemUpdate;

import java.util.HashMap;
import java.util.Map;

class UpdateCache {
    private final Map<String, String> valuesByField;

    UpdateCache(final int initialCapacity) {
        this.valuesByField = new HashMap<>(initialCapacity);
    }

    Snapshot snapshot() {
        return new Snapshot(valuesByField);
    }

    void applyChangedFields(final ItemUpdate itemUpdate) {
        for (final Map.Entry<String, String> e : itemUpdate.getChangedFields().entrySet()) {
            // Only changed fields are written; unchanged ones keep their earlier values.
            valuesByField.put(e.getKey(), e.getValue());
        }
    }

    static class Snapshot {
        private final Map<String, String> values;

        Snapshot(final Map<String, String> values) {
            this.values = new HashMap<>(values);
        }

        String get(final Field field) {
            return values.get(field.getFieldName());
        }
    }
}
