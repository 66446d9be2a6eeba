/*
 * Result of an order estimate, pairing a StockbrokingChargeEstimateResponse with an int order
 * size.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

public class StockbrokingOrderEstimateResponse {
    private StockbrokingChargeEstimateResponse chargesEstimateResponse;

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int orderSize;

    public StockbrokingChargeEstimateResponse getChargesEstimateResponse() { return this.chargesEstimateResponse; }

    public int getOrderSize() { return this.orderSize; }

    public void setChargesEstimateResponse(StockbrokingChargeEstimateResponse chargesEstimateResponse) { this.chargesEstimateResponse = chargesEstimateResponse; }

    public void setOrderSize(int orderSize) { this.orderSize = orderSize; }
}
