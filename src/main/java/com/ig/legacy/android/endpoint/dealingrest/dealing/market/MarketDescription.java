/*
 * Holds three flags for a market: editable, which is fixed at construction, and DMA and
 * needs-permission, which are mutable. Three factories copy editable from the market list data and
 * differ only in where DMA comes from. The market itself, a working order, or a position can
 * supply it. Any flag a factory does not set stays false.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market;

import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionListData;

public class MarketDescription {

    private final boolean editable;
    private boolean dma;
    private boolean needsPermission;

    public MarketDescription(boolean editable) {
        this.editable = editable;
    }

    public static MarketDescription create(MarketListData marketData) {
        MarketDescription result = new MarketDescription(marketData.getEditable());
        // An FX DMA market sets dma true and leaves needsPermission false. Otherwise dma stays
        // false and needsPermission copies the market's value, so at most one of the two flags
        // ends up true.
        if (marketData.isFxDMA()) {
            result.setDMA(marketData.isFxDMA());
        } else {
            result.setNeedsPermission(marketData.isNeedsPermission());
        }
        return result;
    }

    public static MarketDescription createWithWorkingOrder(
            MarketListData marketListData, WorkingOrderListData workingOrder) {
        MarketDescription result = new MarketDescription(marketListData.getEditable());
        // DMA is taken from the working order, not the market, and needsPermission keeps its
        // default of false.
        result.setDMA(workingOrder.getIsDMA());
        return result;
    }

    public static MarketDescription createWithPosition(
            MarketListData marketListData, PositionListData position) {
        MarketDescription result = new MarketDescription(marketListData.getEditable());
        // As with working orders, DMA comes from the position and needsPermission stays false.
        result.setDMA(position.getIsDMA());
        return result;
    }

    public boolean isDMA() {
        return dma;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isNeedsPermission() {
        return needsPermission;
    }

    public void setDMA(boolean dma) {
        this.dma = dma;
    }

    public void setNeedsPermission(boolean needsPermission) {
        this.needsPermission = needsPermission;
    }
}
