/*
 * Immutable pair of a field's new value and the value it held before, where the old value is null
 * when none was known. Equality and hashing cover both values, treating two null old values as
 * equal.
 */
package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container class that represents values received from Lightstreamer, allows access to the new and old values
 */
public final class Update {
    @Nullable
    private final String oldValue;
    @NonNull
    private final String value;

    public Update(@NonNull final String value,
                  @Nullable final String oldValue) {
        this.value = value;
        // Difference.of reads both values and returns UNKNOWN while the old value is null.
        this.oldValue = oldValue;
    }

    @Nullable
    public String getOldValue() {
        return oldValue;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Update.class != o.getClass()) {
            return false;
        }

        final Update update = (Update) o;

        if (!value.equals(update.value)) {
            return false;
        }
        return oldValue != null ? oldValue.equals(update.oldValue) : update.oldValue == null;
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        result = 31 * result + (oldValue != null ? oldValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null old value prints as the text null, e.g. Update{value='1.5', oldValue='null'}.
        return "Update{" +
                "value='" + value + '\'' +
                ", oldValue='" + oldValue + '\'' +
                '}';
    }
}
