/*
 * Parameter holder for placing an on-exchange order sized in whole shares. It carries the size,
 * level, currency code, order type, time in force and a queue-if-closed flag. Setters store values
 * unchecked.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

import java.math.BigDecimal;

/**
 * Object to hold the parameters that are required to open a stockbroking order on exchange.
 */
public class StockbrokingOnExchangeRequest extends BaseStockbrokingRequest {
    /**
     * Integer rather than int, so an unset size is null, not 0.
     */
    private Integer size;
    private BigDecimal level;
    private String currencyCode;
    private OrderType type;
    private TimeInForce timeInForce;
    /**
     * A primitive, so it reads false until set, unlike the other fields here, which are null until
     * their setters run.
     */
    private boolean queueIfClosed;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getLevel() {
        return level;
    }

    public boolean getQueueIfClosed() {
        return queueIfClosed;
    }

    public Integer getSize() {
        return size;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    public OrderType getType() {
        return type;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public void setQueueIfClosed(boolean queueIfClosed) {
        this.queueIfClosed = queueIfClosed;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public void setType(OrderType type) {
        this.type = type;
    }
}
