/*
 * Maps position channel keys to constants when EnumWithValueDeserializer reads JSON. PRO_INVEST
 * carries the key "PRTProInvest", and UNKNOWN, the DefaultValue, has an empty key.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
public enum PositionChannel implements EnumWithValue<String> {

    PRO_INVEST("PRTProInvest"),
    @DefaultValue UNKNOWN("");

    private String key;

    PositionChannel(final String key) {
        this.key = key;
    }

    @Override
    public String getValue() {
        return key;
    }
}
