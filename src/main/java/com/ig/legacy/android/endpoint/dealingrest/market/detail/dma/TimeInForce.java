/*
 * Lists the time in force values, each with the wire string returned by getValue. The annotations
 * route JSON reading and writing through the EnumWithValue deserializer and serializer.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;
import com.ig.legacy.jackson.EnumWithValueSerializer;

/**
 * Time within which the order is set to be processed.
 */
@JsonDeserialize(using = EnumWithValueDeserializer.class)
@JsonSerialize(using = EnumWithValueSerializer.class)
public enum TimeInForce implements EnumWithValue<String> {

    GOOD_FOR_DAY("GoodForDay"),
    GOOD_TILL_CANCELLED("GoodTillCancelled"),
    EXECUTE_AND_ELIMINATE("ExecuteAndEliminate"),
    FILL_OR_KILL("FillOrKill"),
    GOOD_TILL_DATE("GoodTillDate"),
    GOOD_FOR_DAY_ALL_SESSIONS("GoodForDayAllSessions"),
    /**
     * UNKNOWN is the only constant marked with the DefaultValue annotation, so keep that marker on
     * exactly one constant when adding values.
     */
    @DefaultValue
    UNKNOWN("");

    private final String stringValue;

    TimeInForce(final String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String getValue() {
        return stringValue;
    }
}
