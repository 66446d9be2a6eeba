/*
 * Two-letter request codes: "US" for stop requests and "UL" for limit requests. The EnumWithValue
 * serializer and deserializer write and read these strings, and UNKNOWN, the DefaultValue, holds
 * an empty code.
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
public enum RequestType implements EnumWithValue<String> {

    STOP("US"),
    LIMIT("UL"),
    @DefaultValue UNKNOWN("");

    /**
     * Scans the constants for an exact, case-sensitive code match. No match, null input included,
     * returns null rather than UNKNOWN, while "" returns UNKNOWN.
     */
    public static RequestType fromValueString(String value) {
        for (RequestType requestType : RequestType.values()) {
            if (requestType.getValue().equals(value)) {
                return requestType;
            }
        }
        return null;
    }

    private String value;

    RequestType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
