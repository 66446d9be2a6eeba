/*
 * Contract for a container around a WorkingOrderModel that exposes the order's fields through
 * typed getters and setters; the trigger level is offered both as a BigDecimal and as a string.
 */
package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderModel;
import com.ig.legacy.android.model.Container;

import java.math.BigDecimal;

public interface WorkingOrderContainer extends Container<WorkingOrderModel> {
    String getDealId();

    Direction getDirection();

    /**
     * There is no setter: filled size is derived rather than assigned, unlike size, which is set
     * through setSizeFormatted.
     */
    BigDecimal getFilledSize();

    OrderType getOrderType();

    /**
     * Combined view of order type and time in force; each of the two has its own setter.
     */
    OrderTypeAndTimeInForce getOrderTypeAndTimeInForce();

    String getOriginalSize();

    String getSizeFormatted();

    BigDecimal getTriggerLevel();

    String getTriggerLevelString();

    void setDirection(Direction direction);

    void setOrderType(OrderType orderType);

    void setSizeFormatted(String sizeFormatted);

    void setTimeInForce(TimeInForce timeInForce);

    void setTriggerLevel(BigDecimal triggerLevel);

    void setTriggerLevelString(String triggerLevel);
}
