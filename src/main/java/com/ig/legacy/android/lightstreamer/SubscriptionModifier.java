/*
 * Lists the modifiers appended to market subscription keys. Jackson reads them through
 * EnumWithValueDeserializer, each constant returns itself as its value, and UNKNOWN is marked
 * @DefaultValue.
 */
package com.ig.legacy.android.lightstreamer;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
public enum SubscriptionModifier implements EnumWithValue<SubscriptionModifier> {

    PUBLIC,
    SCALED,
    AUDIT,
    @DefaultValue
    UNKNOWN;

    @Override
    public SubscriptionModifier getValue() {
        return this;
    }
}
