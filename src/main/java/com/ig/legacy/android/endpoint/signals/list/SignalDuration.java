/*
 * Signal time horizons, each with a readable label from getValue; for example SHORT_TERM carries
 * "Short term", which differs from the constant's name.
 */
package com.ig.legacy.android.endpoint.signals.list;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize
public enum SignalDuration {
    INTRADAY("Intraday"), SHORT_TERM("Short term"), MEDIUM_TERM("Medium term"), LONG_TERM("Long term");

    private String value;

    SignalDuration(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
