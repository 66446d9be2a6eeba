package com.ig.legacy.android.dataprovider;

/**
 * Enum representing updatable fields the {@link DataProvider} can notify when one changes
 */
public enum DataEventUpdatableFields {
    /**
     * Handled by DataProvider and ValueExtractor themselves; notifyUpdatables skips these keys.
     */
    CONTENT_ERROR,
    CONTENT_AVAILABLE,
    IN_PROGRESS
}
