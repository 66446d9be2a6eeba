/*
 * Maps each WorkingOrderUpdatableField key to one getter on a WorkingOrderContainer, so a notifier
 * can pull values by key. The container is read at call time, so results follow its current
 * content.
 */
package com.ig.legacy.android.dataprovider.order;

import com.ig.legacy.android.controller.order.WorkingOrderContainer;
import com.ig.legacy.android.dataprovider.ValueExtractor;

public class WorkingOrderValueExtractor extends ValueExtractor<WorkingOrderContainer, WorkingOrderUpdatableField> {

    public WorkingOrderValueExtractor(WorkingOrderContainer container) {
        super(container);
    }

    @Override
    public Object extractValue(WorkingOrderUpdatableField field, Object defaultValue) {
        switch (field) {
            case DIRECTION:
                return getContainer().getDirection();
            case SIZE:
                return getContainer().getSizeFormatted();
            case ORDER_TYPE_AND_TIME_IN_FORCE:
                return getContainer().getOrderTypeAndTimeInForce();
            case TRIGGER_LEVEL:
                return getContainer().getTriggerLevelString();
            case FILLED_SIZE:
                return getContainer().getFilledSize();
            case ORIGINAL_SIZE:
                return getContainer().getOriginalSize();
            default:
                return defaultValue;
        }

    }
}
