package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;

/**
 * The name of field known to exist on, or to be requested from Lightstreamer server
 *
 * Field names are not checked at construction time (no subset of characters invalid or otherwise) and instead the
 * constructor is just <code>new Field("fieldName")</code>
 */
public final class Field {
    private final String fieldName;

    public Field(@NonNull final String fieldName) {
        this.fieldName = fieldName;
    }

    @NonNull
    String getFieldName() {
        return fieldName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps equality symmetric, so a Field never equals an instance of
        // another type.
        if (o == null || Field.class != o.getClass()) {
            return false;
        }

        final Field field = (Field) o;

        // Comparison is case-sensitive and exact; "Bid" and "bid" are different fields.
        return fieldName.equals(field.fieldName);
    }

    @Override
    public int hashCode() {
        return fieldName.hashCode();
    }

    @Override
    public String toString() {
        return fieldName;
    }
}
