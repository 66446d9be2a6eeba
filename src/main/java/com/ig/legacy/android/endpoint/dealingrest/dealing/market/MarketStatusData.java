/*
 * Mutable holder pairing a market status model with a MarketDescription. The getters return
 * whatever the setters stored.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market;

import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;

public class MarketStatusData {

    private MarketStatusModel marketStatus;
    /**
     * Null until setDescription is called, so a getDescription call made first returns null.
     */
    private MarketDescription description;

    public MarketDescription getDescription() {
        return description;
    }

    public MarketStatusModel getMarketStatus() {
        return marketStatus;
    }

    public void setDescription(MarketDescription description) {
        this.description = description;
    }

    public void setDmaTradableOnly(boolean dmaOpx) {
        // The value is not stored.
    }

    public void setMarketStatus(MarketStatusModel marketStatus) {
        this.marketStatus = marketStatus;
    }
}
