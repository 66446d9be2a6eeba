package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An interface for allowing {@link StreamerListener}s access to item updates in a simple {@link Update} (new, old)
 * format.
 */
@SuppressWarnings("unused")
public interface StreamerItemUpdate {

    /**
     * gets a string value or null if field does not have have a value or is not part of subscription
     *
     * @param field the name of the field
     * @return a value associated with this field or null
     */
    @Nullable
    String getValue(@NonNull final Field field);

    /**
     * gets a string value, or the provided default value if the value is not present
     *
     * @param field        the name of the field
     * @param defaultValue the default value to return if the value is not present
     * @return a value associated with this field or the provided default value
     */
    @NonNull
    String getValueOrDefault(@NonNull final Field field,
                             @NonNull final String defaultValue);

    /**
     * Reports whether this update flagged the field as changed, which is separate from whether it
     * currently has a value.
     */
    boolean isChanged(@NonNull final Field field);

    /**
     * @return null if field has no value, or the new value together with the previously known value
     */
    @Nullable
    Update getUpdate(@NonNull Field field);

}
