/*
 * Turns a JSON market status into a MarketStatusModel by trying the status string first and the
 * numeric code second, with SUSPEND for anything unmatched. Both lookup maps are filled once from
 * the enum's constants when the class loads.
 */
package com.ig.legacy.android.endpoint.market.detail;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MarketStatusModelDeserializer extends JsonDeserializer<MarketStatusModel> {
    private static final Map<String, MarketStatusModel> sNameToStatus = new HashMap<>();
    private static final Map<Integer, MarketStatusModel> sValueToStatus = new HashMap<>();

    static {
        for (MarketStatusModel status : MarketStatusModel.values()) {
            sNameToStatus.put(status.getName(), status);
            sValueToStatus.put(status.getValue(), status);
        }
    }

    public MarketStatusModel resolve(String code) {
        if (sNameToStatus.containsKey(code)) {
            return sNameToStatus.get(code);
        }

        // Example: "MARKET_AUCTION" hits the name map first; "7" parses to AUCTION; "4" parses but
        // has no constant, and "abc" or null fail parsing with NumberFormatException, so both give
        // SUSPEND rather than CLOSED.
        try {
            final int codeInt = Integer.parseInt(code);
            return sValueToStatus.containsKey(codeInt) ? sValueToStatus.get(codeInt) : MarketStatusModel.SUSPEND;
        } catch (NumberFormatException nfe) {
            return MarketStatusModel.SUSPEND;
        }
    }

    @Override
    public MarketStatusModel deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        return resolve(jp.getText());
    }
}
