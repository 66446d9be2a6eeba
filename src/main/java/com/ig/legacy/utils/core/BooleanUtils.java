package com.ig.legacy.utils.core;

/**
 * Boolean helpers.
 */
public final class BooleanUtils {

    private BooleanUtils() {
    }

    /**
     * True only for Boolean.TRUE; null counts as false.
     */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
