/*
 * Implements the working-order bindings by routing every bind and unbind call to the inherited
 * bindAndUpdateValve or unbindAndUpdateValve, together with the matching
 * WorkingOrderUpdatableField. Each field pairs with one updatable type, and these types match what
 * SimpleWorkingOrderContainer sends through its notifier for the same field: FILLED_SIZE carries a
 * BigDecimal and TRIGGER_LEVEL a string. activate and deactivate are not declared here, so they
 * come from the superclass.
 */
package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.LightstreamerBinder;
import com.ig.legacy.android.dataprovider.order.WorkingOrderUpdatableField;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;

public class WorkingOrderBinder extends LightstreamerBinder implements WorkingOrderBindable {
    public WorkingOrderBinder(BindableHelper helper, BindableHelper unbindableHelper, LightstreamerValve valve) {
        // Both helpers and the valve pass straight to the superclass; this class keeps no state of
        // its own.
        super(helper,unbindableHelper,valve);
    }

    @Override
    public void bindDirection(Updatable<Direction> direction) {
        bindAndUpdateValve(direction, WorkingOrderUpdatableField.DIRECTION);
    }

    @Override
    public void unbindDirection(Updatable<Direction> direction) {
        unbindAndUpdateValve(direction, WorkingOrderUpdatableField.DIRECTION);
    }

    @Override
    public void bindFilledSize(Updatable<BigDecimal> size) {
        // Uses FILLED_SIZE, which the container notifies whenever the size changes.
        bindAndUpdateValve(size, WorkingOrderUpdatableField.FILLED_SIZE);
    }

    @Override
    public void unbindFilledSize(Updatable<BigDecimal> size) {
        unbindAndUpdateValve(size, WorkingOrderUpdatableField.FILLED_SIZE);
    }

    @Override
    public void bindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> orderTypeAndTimeInForce) {
        // One field carries both order type and time in force, since the container notifies it
        // after either of the two setters.
        bindAndUpdateValve(orderTypeAndTimeInForce, WorkingOrderUpdatableField.ORDER_TYPE_AND_TIME_IN_FORCE);
    }

    @Override
    public void unbindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> orderTypeAndTimeInForce) {
        unbindAndUpdateValve(orderTypeAndTimeInForce, WorkingOrderUpdatableField.ORDER_TYPE_AND_TIME_IN_FORCE);
    }

    @Override
    public void bindOriginalSize(Updatable<String> originalSize) {
        bindAndUpdateValve(originalSize, WorkingOrderUpdatableField.ORIGINAL_SIZE);
    }

    @Override
    public void unbindOriginalSize(Updatable<String> originalSize) {
        unbindAndUpdateValve(originalSize, WorkingOrderUpdatableField.ORIGINAL_SIZE);
    }

    @Override
    public void bindSize(Updatable<String> size) {
        bindAndUpdateValve(size, WorkingOrderUpdatableField.SIZE);
    }

    @Override
    public void unbindSize(Updatable<String> size) {
        unbindAndUpdateValve(size, WorkingOrderUpdatableField.SIZE);
    }

    @Override
    public void bindTriggerLevel(Updatable<String> triggerLevel) {
        // Bound as a string, matching the plain-string trigger level that the container sends.
        bindAndUpdateValve(triggerLevel, WorkingOrderUpdatableField.TRIGGER_LEVEL);
    }

    @Override
    public void unbindTriggerLevel(Updatable<String> triggerLevel) {
        unbindAndUpdateValve(triggerLevel, WorkingOrderUpdatableField.TRIGGER_LEVEL);
    }
}
