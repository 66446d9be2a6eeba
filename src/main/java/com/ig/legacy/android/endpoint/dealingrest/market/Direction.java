/*
 * Represents a deal side as an enum whose constants each carry a one-character wire value, and
 * converts a side into the core DealDirection type. Jackson reads and writes it through the
 * EnumWithValue serializer and deserializer pair, which reach the string through getValue.
 */
package com.ig.legacy.android.endpoint.dealingrest.market;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;
import com.ig.legacy.jackson.EnumWithValueSerializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
@JsonSerialize(using = EnumWithValueSerializer.class)
public enum Direction implements EnumWithValue<String> {
    BUY("+"),
    SELL("-"),
    @DefaultValue
    NONE("=");

    private String ticketDataValue;

    Direction(String ticketDataValue) {
        this.ticketDataValue = ticketDataValue;
    }

    @Override
    public String getValue() {
        return ticketDataValue;
    }

    /**
     * BUY and SELL map to the matching DealDirection constants. Anything else falls to the default
     * branch and maps to DealDirection.NONE, which today means only NONE. A constant added later
     * without its own case here would also map to NONE.
     */
    public DealDirection toDealDirection() {
        switch (this) {
            case BUY:
                return DealDirection.BUY;
            case SELL:
                return DealDirection.SELL;
            default:
                return DealDirection.NONE;
        }
    }
}
