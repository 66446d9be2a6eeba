/*
 * Holds two sets of order type details, one exposed as new and one as close.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

/**
 * Represents the order types available to a market.
 *
 */
public class OrderTypesAvailable {

    /**
     * The accessors are getNew/setNew and getClose/setClose, so bean mapping sees properties named
     * new and close, not these field names.
     */
    private OrderTypeDetails newDetails;
    private OrderTypeDetails closeDetails;

    public OrderTypeDetails getClose() {
        return closeDetails;
    }

    public OrderTypeDetails getNew() {
        return newDetails;
    }

    public void setClose(final OrderTypeDetails close) {
        closeDetails = close;
    }

    public void setNew(final OrderTypeDetails newDetails) {
        this.newDetails = newDetails;
    }

}
