/*
 * Holds one snapshot response: bid, offer, and the server and client update times, all kept as the
 * raw strings the JSON carries.
 */
package com.ig.legacy.android.endpoint.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MiniMarketSnapshotData {

    private String lastUpdateTime;
    private String clientTime;
    private String offer;
    private String bid;

    /**
     * Jackson builds instances through this constructor, binding each argument to the JSON key of
     * the same name; there are no setters, so values stay as constructed.
     */
    public MiniMarketSnapshotData(@JsonProperty("lastUpdateTime") String lastUpdateTime,
                                  @JsonProperty("clientTime") String clientTime,
                                  @JsonProperty("offer") String offer,
                                  @JsonProperty("bid") String bid) {
        this.lastUpdateTime = lastUpdateTime;
        this.clientTime = clientTime;
        this.offer = offer;
        this.bid = bid;
    }

    public String getBid() {
        return bid;
    }

    public String getClientTime() {
        return clientTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getOffer() {
        return offer;
    }

}
