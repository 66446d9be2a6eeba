/*
 * Lists the three order types, each paired with a wire string returned by getValue; the
 * annotations send JSON reading and writing through the EnumWithValue deserializer and serializer
 * instead of default enum handling.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;
import com.ig.legacy.jackson.EnumWithValueSerializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
@JsonSerialize(using = EnumWithValueSerializer.class)
public enum OrderType implements EnumWithValue<String>{


    /**
     * Constant names and values differ, for example STOP maps to "MarketStop", so renaming a
     * constant leaves its value string unchanged.
     */
    STOP("MarketStop"),
    LIMIT("MarketLimit"),
    MARKET("Market");

    private String value;

    OrderType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
