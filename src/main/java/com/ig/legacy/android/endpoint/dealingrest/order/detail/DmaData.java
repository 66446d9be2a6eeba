/*
 * Holds a working order's DMA fields: the time in force and order type enums from the market
 * detail package, a price preference as text, the original size as a BigDecimal and a pseudo
 * position flag.
 */
package com.ig.legacy.android.endpoint.dealingrest.order.detail;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

import java.math.BigDecimal;

public class DmaData {

    /**
     * The properties are named timeInForceValue and orderTypeValue, not timeInForce and orderType,
     * so any mapping by bean name must use these names.
     */
    private TimeInForce timeInForceValue;
    private OrderType orderTypeValue;
    private String pricePreference;
    private BigDecimal originalSize;
    /**
     * Boxed Boolean: null means not set, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean pseudoPosition;

    public OrderType getOrderTypeValue() {
        return orderTypeValue;
    }

    public BigDecimal getOriginalSize() {
        return originalSize;
    }

    public String getPricePreference() {
        return pricePreference;
    }

    public Boolean getPseudoPosition() {
        return pseudoPosition;
    }

    public TimeInForce getTimeInForceValue() {
        return timeInForceValue;
    }

    public void setOrderTypeValue(final OrderType orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public void setOriginalSize(final BigDecimal originalSize) {
        this.originalSize = originalSize;
    }

    public void setPricePreference(final String pricePreference) {
        this.pricePreference = pricePreference;
    }

    public void setPseudoPosition(final Boolean pseudoPosition) {
        this.pseudoPosition = pseudoPosition;
    }

    public void setTimeInForceValue(final TimeInForce timeInForceValue) {
        this.timeInForceValue = timeInForceValue;
    }

}
