/*
 * Immutable label/value pair that Jackson builds through the annotated constructor from "label"
 * and "value" fields. Equality, hashing and toString all cover both fields, and either field may
 * be null.
 */
package com.ig.legacy.android.endpoint.confirm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.confirm.model.readonly.ConfirmValueLabelPair;

import java.io.Serializable;

public class ConfirmValueLabelPairModel implements Serializable, ConfirmValueLabelPair {

    private final String label;
    private final String value;

    @JsonCreator
    public ConfirmValueLabelPairModel(
            @JsonProperty("label") String label,
            @JsonProperty("value") String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || ConfirmValueLabelPairModel.class != o.getClass()) return false;

        ConfirmValueLabelPairModel other = (ConfirmValueLabelPairModel) o;

        // Null-safe comparison: two null labels match, but a null label and a non-null label do
        // not; the value is checked the same way.
        if (label != null ? !label.equals(other.label) : other.label != null)
            return false;
        return !(value != null ? !value.equals(other.value) : other.value != null);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines both hashes with the usual multiplier of 31; a pair with both fields null
        // hashes to 0, which stays consistent with equals.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfirmValueLabelPairModel{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
