/*
 * Carries two totals for a market, the long position size and the sell order size. Both are boxed
 * Integer values that stay null when not supplied, so callers must tell a missing total apart from
 * zero before unboxing.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

public class HoldingsDataModel {

    private Integer longPositionTotalSize;
    private Integer sellOrderTotalSize;

    public Integer getLongPositionTotalSize() {
        return longPositionTotalSize;
    }

    public Integer getSellOrderTotalSize() {
        return sellOrderTotalSize;
    }

    public void setLongPositionTotalSize(Integer longPositionTotalSize) {
        this.longPositionTotalSize = longPositionTotalSize;
    }

    public void setSellOrderTotalSize(Integer sellOrderTotalSize) {
        this.sellOrderTotalSize = sellOrderTotalSize;
    }
}
