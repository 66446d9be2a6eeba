/*
 * A data holder for the request that accepts a quote. It adds the quote identifiers, price level,
 * size, currency and a request id to the fields of BaseStockbrokingRequest. The at-quote validator
 * reads its size through the request builder, and the order provider sends it when a quote is
 * accepted.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingRequest;

import java.math.BigDecimal;

public class StockbrokingAtQuoteRequest extends BaseStockbrokingRequest {
    private String currencyCode;
    private BigDecimal level;
    private String quoteOriginId;
    private String quoteId;
    /**
     * Kept boxed, so a size that was never set stays null rather than zero.
     */
    private Integer size;
    private String requestId;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getLevel() {
        return level;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getQuoteOriginId() {
        return quoteOriginId;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getSize() {
        return size;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setQuoteOriginId(String quoteOriginId) {
        this.quoteOriginId = quoteOriginId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
