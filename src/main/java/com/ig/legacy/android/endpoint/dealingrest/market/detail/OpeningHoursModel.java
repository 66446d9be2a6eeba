/*
 * Immutable holder for a list of market open/close time pairs and a timezone description, built
 * through the annotated constructor. The list reference is stored and returned as passed, so its
 * contents stay changeable by whoever holds it.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OpeningHoursModel {
    private final List<MarketTimeModel> marketTimes;
    private final String timezoneDescription;

    public OpeningHoursModel(@JsonProperty("marketTimes") List<MarketTimeModel> marketTimes,
                             @JsonProperty("timezoneDescription") String timezoneDescription) {
        this.marketTimes = marketTimes;
        this.timezoneDescription = timezoneDescription;
    }

    public List<MarketTimeModel> getMarketTimes() {
        return marketTimes;
    }

    public String getTimezoneDescription() {
        return timezoneDescription;
    }
}
