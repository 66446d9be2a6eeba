/*
 * Keys for working-order values; WorkingOrderDataProvider sends these to the working-order
 * extractor.
 */
package com.ig.legacy.android.dataprovider.order;

public enum WorkingOrderUpdatableField {
    DIRECTION,
    SIZE,
    ORDER_TYPE_AND_TIME_IN_FORCE,
    TRIGGER_LEVEL,
    FILLED_SIZE,
    ORIGINAL_SIZE
}
