/*
 * Contract for attaching updatables to individual working-order fields and detaching them again,
 * with one bind and one unbind method per field, plus activate and deactivate.
 */
package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;

public interface WorkingOrderBindable {
    void activate();

    void bindDirection(Updatable<Direction> updatable);

    /**
     * Filled size arrives as a BigDecimal; size, original size and trigger level arrive as
     * strings.
     */
    void bindFilledSize(Updatable<BigDecimal> updatable);

    void bindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable);

    void bindOriginalSize(Updatable<String> updatable);

    void bindSize(Updatable<String> updatable);

    void bindTriggerLevel(Updatable<String> updatable);

    void deactivate();

    void unbindDirection(Updatable<Direction> updatable);

    void unbindFilledSize(Updatable<BigDecimal> updatable);

    void unbindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable);

    void unbindOriginalSize(Updatable<String> updatable);

    void unbindSize(Updatable<String> updatable);

    void unbindTriggerLevel(Updatable<String> updatable);
}
