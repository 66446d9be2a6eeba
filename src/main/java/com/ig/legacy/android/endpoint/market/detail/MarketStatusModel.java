/*
 * Maps market status between the numeric codes and status strings the client receives and the core
 * MarketStatus type. Each constant pairs a numeric code with a status string. Incoming JSON goes
 * through MarketStatusModelDeserializer, which looks up both the string and the code.
 * toMarketStatus converts a constant for use by the rest of the app.
 */
package com.ig.legacy.android.endpoint.market.detail;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.android.core.instruments.data.MarketStatus;

@JsonDeserialize(using = MarketStatusModelDeserializer.class)
public enum MarketStatusModel {
    CLOSED(0, "MARKET_CLOSED"),
    CALL(1, "MARKET_OFFLINE"),
    OPEN(2, "MARKET_TRADEABLE"),
    EDIT(3, "MARKET_EDIT"),
    NO_EDIT(6, ""),
    AUCTION(7, "MARKET_AUCTION"),
    AUCTION_NO_EDIT(8, "MARKET_AUCTION_NO_EDIT"),
    SUSPEND(9, "MARKET_SUSPEND");

    private final String name;
    private final int code;

    MarketStatusModel(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Maps a numeric code to its constant, so 7 gives AUCTION. Codes with no constant, such as 4
     * or 5, fall back to CLOSED. The switch unboxes value, so a null argument throws
     * NullPointerException.
     */
    public static MarketStatusModel getMarketStatusModel(Integer value) {
        switch (value) {
            case 0:
                return CLOSED;
            case 1:
                return CALL;
            case 2:
                return OPEN;
            case 3:
                return EDIT;
            case 6:
                return NO_EDIT;
            case 7:
                return AUCTION;
            case 8:
                return AUCTION_NO_EDIT;
            case 9:
                return SUSPEND;
            default:
                return CLOSED;
        }
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return code;
    }

    /**
     * Every constant has its own case, so the default is reached only if a constant is added
     * without one; note that OPEN becomes TRADEABLE and SUSPEND becomes SUSPENDED here.
     */
    public MarketStatus toMarketStatus() {
        switch (this) {
            case CLOSED:
                return MarketStatus.CLOSED;
            case CALL:
                return MarketStatus.CALL;
            case OPEN:
                return MarketStatus.TRADEABLE;
            case EDIT:
                return MarketStatus.EDIT;
            case NO_EDIT:
                return MarketStatus.TRADEABLE_NO_EDIT;
            case AUCTION:
                return MarketStatus.AUCTION;
            case AUCTION_NO_EDIT:
                return MarketStatus.AUCTION_NO_EDIT;
            case SUSPEND:
                return MarketStatus.SUSPENDED;
            default:
                return MarketStatus.CLOSED;
        }
    }
}
