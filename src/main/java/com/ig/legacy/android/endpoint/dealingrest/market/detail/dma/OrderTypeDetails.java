/*
 * Groups order type and time in force pairings into one list for continuous trading and one for
 * auctions. The annotations on both getters and setters bind these lists to the upper-case JSON
 * keys CONTINUOUS and AUCTION.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OrderTypeDetails {

    private List<OrderTypeAndTimeInForce> continuous;
    private List<OrderTypeAndTimeInForce> auction;

    @JsonProperty("AUCTION")
    public List<OrderTypeAndTimeInForce> getAuction() {
        return auction;
    }

    @JsonProperty("CONTINUOUS")
    public List<OrderTypeAndTimeInForce> getContinuous() {
        return continuous;
    }

    @JsonProperty("AUCTION")
    public void setAuction(final List<OrderTypeAndTimeInForce> auction) {
        this.auction = auction;
    }

    @JsonProperty("CONTINUOUS")
    public void setContinuous(final List<OrderTypeAndTimeInForce> continuous) {
        this.continuous = continuous;
    }

}
