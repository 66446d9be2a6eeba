/*
 * Lists three trailing stop display options and is read through EnumWithValueDeserializer.
 * getValue returns the constant itself, so the enum serves as its own value, and HIDE carries the
 * @DefaultValue marker.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
public enum TrailingStopPreference implements EnumWithValue<TrailingStopPreference> {
    @DefaultValue HIDE,
    SHOW_DISABLED,
    SHOW_ENABLED_DEFAULT_OFF;

    @Override
    public TrailingStopPreference getValue() {
        return this;
    }
}
