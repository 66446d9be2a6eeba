/*
 * Immutable pair of open and close time strings, built through the annotated constructor because
 * the class has no setters or default constructor. The strings are stored as given, without
 * parsing.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MarketTimeModel {

    private final String openTime;
    private final String closeTime;

    public MarketTimeModel(@JsonProperty("openTime") String openTime, @JsonProperty("closeTime") String closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpenTime() {
        return openTime;
    }
}
