/*
 * Substitutes an unmodifiable empty list for null, so callers can iterate a possibly null list
 * directly.
 */
package com.ig.legacy.utils.core;

import java.util.Collections;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
