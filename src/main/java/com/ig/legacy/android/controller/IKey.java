/*
 * Immutable key that pairs a non-null field identifier with an integer index; two keys are equal
 * only when both parts match, and the hash combines both parts.
 */
package com.ig.legacy.android.controller;

import androidx.annotation.NonNull;

import com.ig.utils.Validate;

public class IKey<Field> {
    private final Field fieldId;
    private final int index;

    public IKey(@NonNull Field fieldId, int index) {
        Validate.notNull(fieldId);
        this.fieldId = fieldId;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so an instance of a subclass never equals an IKey.
        if (obj == null || IKey.class != obj.getClass()) {
            return false;
        }
        IKey iKey = (IKey) obj;
        if (this.index != iKey.index) {
            return false;
        }
        return this.fieldId.equals(iKey.fieldId);
    }

    @NonNull
    public Field getField() {
        return this.fieldId;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public int hashCode() {
        // Example: a field that hashes to 10 with index 2 gives 10*31+2 = 312.
        return (this.fieldId.hashCode() * 31) + this.index;
    }

    @Override
    @NonNull
    public String toString() {
        return "IKey{fieldId=" + this.fieldId + ", index=" + this.index + "}";
    }
}
