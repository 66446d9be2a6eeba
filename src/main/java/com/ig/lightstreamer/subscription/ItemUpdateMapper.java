/*
 * Wraps a raw Lightstreamer ItemUpdate and a snapshot of the values seen before it into a
 * StreamerItemUpdate view. New values and change flags are read from the ItemUpdate, while old
 * values come from the snapshot, so each field can be returned as an Update pairing its new value
 * with its previous one.
 */
package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lightstreamer.client.ItemUpdate;

/**
 * Maps {@link ItemUpdate}s into {@link StreamerItemUpdate}s
 */
public class ItemUpdateMapper {

    @NonNull
    StreamerItemUpdate toStreamerItemUpdate(@NonNull final UpdateCache.Snapshot snapshot,
                                            @NonNull final ItemUpdate itemUpdate) {
        return new StreamerItemUpdate() {
            @Override
            @Nullable
            public String getValue(@NonNull final Field field) {
                // Goes through getUpdate, so a field with no value in this update yields null even
                // if the snapshot holds an older value.
                final Update update = getUpdate(field);
                if (update != null) {
                    return update.getValue();
                }
                return null;
            }

            @NonNull
            @Override
            public String getValueOrDefault(@NonNull final Field field, @NonNull final String defaultValue) {
                final Update update = getUpdate(field);
                if (update != null) {
                    return update.getValue();
                }

                return defaultValue;
            }

            @Override
            public boolean isChanged(@NonNull final Field field) {
                // The change flag comes from the ItemUpdate itself, not from comparing against the
                // snapshot.
                return itemUpdate.isValueChanged(field.getFieldName());
            }

            private String getSnapshotValue(@NonNull final Field field) {
                return snapshot.get(field);
            }

            @Nullable
            @Override
            public Update getUpdate(@NonNull final Field field) {
                final String newValue = itemUpdate.getValue(field.getFieldName());
                if (newValue != null) {
                    final String oldValue = getSnapshotValue(field);
                    // The old value is null the first time a field arrives, because the snapshot
                    // has nothing stored for it yet.
                    return new Update(newValue, oldValue);
                }
                return null;
            }
        };
    }

}
