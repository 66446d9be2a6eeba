package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingRequest;

/**
 * Object to hold the parameters that are required to get an update on the price of a stockbroking deal.
 */
public class StockbrokingGetQuoteRequest extends BaseStockbrokingRequest {
    /**
     * Number of shares; boxed so an unset size stays null rather than reading as zero.
     */
    private Integer size;
    /**
     * Currency the quote is requested in.
     */
    private String isoCurrencyCode;

    public String getIsoCurrencyCode() {
        return isoCurrencyCode;
    }

    public Integer getSize() {
        return size;
    }

    public void setIsoCurrencyCode(String isoCurrencyCode) {
        this.isoCurrencyCode = isoCurrencyCode;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
