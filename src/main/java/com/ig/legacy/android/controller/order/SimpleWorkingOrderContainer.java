/*
 * Holds one WorkingOrderModel and exposes its fields, plus two cached derived values: the filled
 * size and the order-type/time-in-force pair. Setting new content clears and recomputes both. Each
 * setter edits the model, recomputes what depends on it, then pushes the new value through the
 * notifier under a WorkingOrderUpdatableField. Getters return null when there is no content, and
 * DMA-based values are null when the model has no DMA data.
 */
package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.order.WorkingOrderUpdatableField;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderModel;
import com.ig.legacy.android.model.AbstractContainer;
import com.ig.utils.Validate;

import java.math.BigDecimal;

public final class SimpleWorkingOrderContainer extends AbstractContainer<WorkingOrderModel> implements WorkingOrderContainer {
    /**
     * Cached; recomputed by updateFilledSize rather than read from the model.
     */
    private BigDecimal filledSize;
    private OrderTypeAndTimeInForce orderTypeAndTimeInForce;
    private final UpdatableNotifier notifier;

    /**
     * Supplies container instances to code that needs one.
     */
    public interface Factory {
        SimpleWorkingOrderContainer getWorkingOrderContainer();
    }

    private void refreshDerivedValues() {
        // Cleared first because both update methods leave the fields untouched when content or DMA
        // data is missing, so values from the previous content would otherwise survive.
        this.orderTypeAndTimeInForce = null;
        this.filledSize = null;
        updateOrderTypeAndTimeInForce();
        updateFilledSize();
    }

    private void updateFilledSize() {
        if (!isEmpty() && getContent().getDmaData() != null && getContent().getDmaData().getOriginalSize() != null) {
            // Filled size is the original size minus the current size parsed from its formatted
            // string; for example, an original size of 10 and a size of "4" give 6. The formatted
            // size must parse as a BigDecimal, or the constructor throws.
            this.filledSize = getContent().getDmaData().getOriginalSize().subtract(new BigDecimal(getSizeFormatted()));
        }
    }

    /**
     * Left unchanged when there is no content or no DMA data.
     */
    protected void updateOrderTypeAndTimeInForce() {
        if (!isEmpty() && getContent().getDmaData() != null) {
            // A fresh object is built rather than changing the cached one, so an instance already
            // sent to listeners does not change under them.
            OrderTypeAndTimeInForce value = new OrderTypeAndTimeInForce();
            value.setOrderType(getOrderType());
            value.setTimeInForce(getContent().getDmaData().getTimeInForceValue());
            this.orderTypeAndTimeInForce = value;
        }
    }

    public SimpleWorkingOrderContainer(UpdatableNotifier updatableNotifier) {
        Validate.notNull(updatableNotifier);
        this.notifier = updatableNotifier;
    }

    @Override
    public String getDealId() {
        return isEmpty() ? null : getContent().getDealId();
    }

    @Override
    public Direction getDirection() {
        return isEmpty() ? null : getContent().getDirection();
    }

    @Override
    public BigDecimal getFilledSize() {
        return this.filledSize;
    }

    @Override
    public OrderType getOrderType() {
        return (isEmpty() || getContent().getDmaData() == null) ? null : getContent().getDmaData().getOrderTypeValue();
    }

    @Override
    public OrderTypeAndTimeInForce getOrderTypeAndTimeInForce() {
        return this.orderTypeAndTimeInForce;
    }

    @Override
    public String getOriginalSize() {
        // stripTrailingZeros followed by toPlainString drops padding without using exponent form:
        // 100.00 becomes "100" and 10.50 becomes "10.5".
        return (isEmpty() || getContent().getDmaData() == null || getContent().getDmaData().getOriginalSize() == null) ? null : getContent().getDmaData().getOriginalSize().stripTrailingZeros().toPlainString();
    }

    @Override
    public String getSizeFormatted() {
        return isEmpty() ? null : getContent().getSizeFormatted();
    }

    @Override
    public BigDecimal getTriggerLevel() {
        return isEmpty() ? null : getContent().getTriggerLevel();
    }

    @Override
    public String getTriggerLevelString() {
        // toPlainString keeps very large or very small levels out of exponent form.
        return isEmpty() ? null : getContent().getTriggerLevel().toPlainString();
    }

    @Override
    public void setContent(WorkingOrderModel workingOrderModel) {
        super.setContent(workingOrderModel);
        // Derived values are rebuilt only after the superclass stores the new model, since they
        // read it through getContent.
        refreshDerivedValues();
    }

    @Override
    public void setDirection(Direction direction) {
        // With no content, the call is ignored and nothing is notified.
        if (!isEmpty()) {
            getContent().setDirection(direction);
            this.notifier.notifyField(WorkingOrderUpdatableField.DIRECTION, direction);
        }
    }

    @Override
    public void setOrderType(OrderType orderType) {
        if (!isEmpty() && getContent().getDmaData() != null) {
            getContent().getDmaData().setOrderTypeValue(orderType);
            // Recomputed before notifying, so listeners receive the pair with the new order type.
            updateOrderTypeAndTimeInForce();
            this.notifier.notifyField(WorkingOrderUpdatableField.ORDER_TYPE_AND_TIME_IN_FORCE, getOrderTypeAndTimeInForce());
        }
    }

    @Override
    public void setSizeFormatted(String sizeFormatted) {
        if (!isEmpty()) {
            getContent().setSizeFormatted(sizeFormatted);
            updateFilledSize();
            this.notifier.notifyField(WorkingOrderUpdatableField.SIZE, sizeFormatted);
            // Two notifications are sent, because changing the size also changes the derived
            // filled size.
            this.notifier.notifyField(WorkingOrderUpdatableField.FILLED_SIZE, this.filledSize);
        }
    }

    @Override
    public void setTimeInForce(TimeInForce timeInForce) {
        if (!isEmpty() && getContent().getDmaData() != null) {
            getContent().getDmaData().setTimeInForceValue(timeInForce);
            updateOrderTypeAndTimeInForce();
            // Time in force and order type share one notified value, so both setters send the
            // rebuilt pair.
            this.notifier.notifyField(WorkingOrderUpdatableField.ORDER_TYPE_AND_TIME_IN_FORCE, getOrderTypeAndTimeInForce());
        }
    }

    @Override
    public void setTriggerLevel(BigDecimal triggerLevel) {
        if (!isEmpty()) {
            getContent().setTriggerLevel(triggerLevel);
            // Listeners of TRIGGER_LEVEL get the plain string form, not the BigDecimal.
            this.notifier.notifyField(WorkingOrderUpdatableField.TRIGGER_LEVEL, getTriggerLevelString());
        }
    }

    @Override
    public void setTriggerLevelString(String triggerLevel) {
        // Parses the string and then goes through setTriggerLevel, so the notification is the
        // same; a non-numeric string throws NumberFormatException.
        setTriggerLevel(new BigDecimal(triggerLevel));
    }

}
