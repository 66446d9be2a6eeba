/*
 * Parameter holder for placing an on-exchange order sized by a consideration amount instead of a
 * share count. It carries an order level, the instrument currency code, the amount with its own
 * currency, and a time in force. Setters store values as given, nothing here checks them, and each
 * field stays null until set.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

import java.math.BigDecimal;

/**
 * Object to hold the parameters that are required to open a stockbroking order on exchange.
 *
 * type: #stockbroking
 */
public class StockbrokingOnExchangeConsiderationRequest extends BaseStockbrokingRequest {
    private BigDecimal orderLevel;
    private String instrumentCurrencyCode;
    private BigDecimal considerationAmount;
    /**
     * Named considerationCurrency, not considerationCurrencyCode as on the get-quote consideration
     * request, and instrumentCurrencyCode stands where that class has tradeCurrencyCode. Match
     * these names when copying values between the two.
     */
    private String considerationCurrency;
    /** Indicates the time duration required on an order. */
    private TimeInForce timeInForce;

    public BigDecimal getConsiderationAmount() {
        return considerationAmount;
    }

    public String getConsiderationCurrency() {
        return considerationCurrency;
    }

    public String getInstrumentCurrencyCode() {
        return instrumentCurrencyCode;
    }

    public BigDecimal getOrderLevel() {
        return orderLevel;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    public void setConsiderationAmount(BigDecimal considerationAmount) {
        this.considerationAmount = considerationAmount;
    }

    public void setConsiderationCurrency(String considerationCurrency) {
        this.considerationCurrency = considerationCurrency;
    }

    public void setInstrumentCurrencyCode(String instrumentCurrencyCode) {
        this.instrumentCurrencyCode = instrumentCurrencyCode;
    }

    public void setOrderLevel(BigDecimal orderLevel) {
        this.orderLevel = orderLevel;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }
}
