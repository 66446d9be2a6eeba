/*
 * Holds a market's DMA settings as a mutable bean: a maximum consideration kept as text, the order
 * types available, a flag for showing summaries and the tick matrix with its list of ranges.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

/**
 * Represents the DMA details of a market.
 */
public class DMADetails {

    private String maxConsideration;
    private OrderTypesAvailable orderTypesAvailable;
    /**
     * Boxed Boolean, so an unset value is null rather than false and must be null-checked before
     * unboxing.
     */
    private Boolean showSummaries;
    private TickMatrixData tickMatrixData;

    public String getMaxConsideration() {
        return maxConsideration;
    }

    public OrderTypesAvailable getOrderTypesAvailable() {
        return orderTypesAvailable;
    }

    public Boolean getShowSummaries() {
        return showSummaries;
    }

    public TickMatrixData getTickMatrixData() {
        return tickMatrixData;
    }


    public void setMaxConsideration(String maxConsideration) {
        this.maxConsideration = maxConsideration;
    }

    public void setOrderTypesAvailable(OrderTypesAvailable orderTypesAvailable) {
        this.orderTypesAvailable = orderTypesAvailable;
    }

    public void setShowSummaries(Boolean showSummaries) {
        this.showSummaries = showSummaries;
    }

    public void setTickMatrixData(TickMatrixData tickMatrixData) {
        this.tickMatrixData = tickMatrixData;
    }

}
