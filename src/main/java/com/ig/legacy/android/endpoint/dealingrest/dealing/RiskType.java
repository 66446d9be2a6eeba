/*
 * Integer risk codes that the EnumWithValue serializer and deserializer send and read: NO_RISK is
 * 1, GUARANTEED_STOP is 2, and UNKNOWN, the DefaultValue, is -1.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;
import com.ig.legacy.jackson.EnumWithValueSerializer;

@JsonSerialize(using = EnumWithValueSerializer.class)
@JsonDeserialize(using = EnumWithValueDeserializer.class)
public enum RiskType implements EnumWithValue<Integer> {

    NO_RISK(1),
    GUARANTEED_STOP(2),
    @DefaultValue UNKNOWN(-1);

    private int value;

    RiskType(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
