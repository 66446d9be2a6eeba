/*
 * Mutable parameter holder for a quote request sized by a consideration amount rather than a share
 * count. On top of the base stockbroking request it carries an order level, a trade currency code,
 * and a consideration amount with its own currency code. Setters store values as given, and
 * nothing here checks them.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingRequest;

import java.math.BigDecimal;

/**
 * Object to hold the parameters that are required to get an update on the price of a stockbroking deal.
 *
 * type: #stockbroking
 */
public class StockbrokingGetQuoteConsiderationRequest extends BaseStockbrokingRequest {
    private BigDecimal orderLevel;
    private String tradeCurrencyCode;
    /**
     * Paired with considerationCurrencyCode, not tradeCurrencyCode. Like every field in this
     * class, it stays null until its setter runs.
     */
    private BigDecimal considerationAmount;
    private String considerationCurrencyCode;

    public BigDecimal getConsiderationAmount() {
        return considerationAmount;
    }

    public String getConsiderationCurrencyCode() {
        return considerationCurrencyCode;
    }

    public BigDecimal getOrderLevel() {
        return orderLevel;
    }

    public String getTradeCurrencyCode() {
        return tradeCurrencyCode;
    }

    public void setConsiderationAmount(BigDecimal considerationAmount) {
        this.considerationAmount = considerationAmount;
    }

    public void setConsiderationCurrencyCode(String considerationCurrencyCode) {
        this.considerationCurrencyCode = considerationCurrencyCode;
    }

    public void setOrderLevel(BigDecimal orderLevel) {
        this.orderLevel = orderLevel;
    }

    public void setTradeCurrencyCode(String tradeCurrencyCode) {
        this.tradeCurrencyCode = tradeCurrencyCode;
    }
}
