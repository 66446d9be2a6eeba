// Stand-in for the Lightstreamer client library (no version of it is served): one update of one
// item, with the current value of each field and which of them this update changed.
package com.lightstreamer.client;

import java.util.Collections;
import java.util.Map;

public class ItemUpdate {
    private final Map<String, String> values;
    private final Map<String, String> changedFields;

    ItemUpdate(Map<String, String> values, Map<String, String> changedFields) {
        this.values = values;
        this.changedFields = changedFields;
    }

    public String getValue(String fieldName) {
        return values.get(fieldName);
    }

    public boolean isValueChanged(String fieldName) {
        return changedFields.containsKey(fieldName);
    }

    public Map<String, String> getChangedFields() {
        return Collections.unmodifiableMap(changedFields);
    }
}
