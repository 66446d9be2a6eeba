/*
 * Pairs an order type with a time in force and two suitability flags, with value equality over all
 * four fields.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import com.ig.legacy.utils.EqualsBuilder;
import com.ig.legacy.utils.HashCodeBuilder;

/**
 * Order Type and Time In Force pairing.
 *
 */
public class OrderTypeAndTimeInForce {

    private OrderType orderType;
    private TimeInForce timeInForce;
    /**
     * Defaults to true while suitableForQueuedOrder defaults to false; both constructors keep
     * these defaults.
     */
    private boolean suitableForConsiderationOrder = true;
    private boolean suitableForQueuedOrder;

    /**
     * Leaves both enums null until the setters fill them in.
     */
    public OrderTypeAndTimeInForce() {
    }

    public OrderTypeAndTimeInForce(final OrderType orderType, final TimeInForce timeInForce) {
        this.orderType = orderType;
        this.timeInForce = timeInForce;
    }

    @Override
    public boolean equals(final Object obj) {
        // The class extends Object directly, so super.equals is an identity check and the same
        // instance returns true at once.
        if (super.equals(obj)) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a cast.
        if (!(obj instanceof OrderTypeAndTimeInForce)) {
            return false;
        }

        OrderTypeAndTimeInForce orderTypeAndTimeInForce = (OrderTypeAndTimeInForce) obj;
        // The suitability flags take part too, so two pairings with the same order type and time
        // in force but different flags are not equal.
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(orderType, orderTypeAndTimeInForce.getOrderType());
        equalsBuilder.append(timeInForce, orderTypeAndTimeInForce.getTimeInForce());
        equalsBuilder.append(suitableForConsiderationOrder, orderTypeAndTimeInForce.isSuitableForConsiderationOrder());
        equalsBuilder.append(suitableForQueuedOrder, orderTypeAndTimeInForce.isSuitableForQueuedOrder());

        return equalsBuilder.isEquals();
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    @Override
    public int hashCode() {
        // Appends the same four fields as equals, so equal objects get equal hashes; any new field
        // must go into both methods.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(orderType);
        hashCodeBuilder.append(timeInForce);
        hashCodeBuilder.append(suitableForConsiderationOrder);
        hashCodeBuilder.append(suitableForQueuedOrder);

        return hashCodeBuilder.getTotal();
    }

    public boolean isSuitableForConsiderationOrder() {
        return suitableForConsiderationOrder;
    }

    public boolean isSuitableForQueuedOrder() {
        return suitableForQueuedOrder;
    }

    public void setOrderType(final OrderType orderType) {
        this.orderType = orderType;
    }

    public void setSuitableForConsiderationOrder(final boolean suitableForConsiderationOrder) {
        this.suitableForConsiderationOrder = suitableForConsiderationOrder;
    }

    public void setSuitableForQueuedOrder(final boolean suitableForQueuedOrder) {
        this.suitableForQueuedOrder = suitableForQueuedOrder;
    }

    public void setTimeInForce(final TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

}
