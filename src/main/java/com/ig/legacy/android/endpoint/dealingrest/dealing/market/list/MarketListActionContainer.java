/*
 * Bundles a market's name, its period and a map from list actions to Boolean flags. getActions
 * returns that same map instance rather than a copy.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market.list;

import java.util.LinkedHashMap;
import java.util.Map;

public class MarketListActionContainer {
    /**
     * LinkedHashMap keeps actions in insertion order, and callers that iterate the map see that
     * order.
     */
    private final LinkedHashMap<MarketListData.MarketListDataAction, Boolean> actions;

    private final String marketName;

    private final String marketPeriod;

    public MarketListActionContainer(LinkedHashMap<MarketListData.MarketListDataAction, Boolean> actions, String marketName,
                                     String marketPeriod) {
        this.actions = actions;
        this.marketName = marketName;
        this.marketPeriod = marketPeriod;
    }

    public Map<MarketListData.MarketListDataAction, Boolean> getActions() {
        return actions;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketPeriod() {
        return marketPeriod;
    }
}
