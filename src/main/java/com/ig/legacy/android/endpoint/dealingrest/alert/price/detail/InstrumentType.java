/*
 * Enumerates instrument types that EnumWithValueDeserializer reads from JSON, with UNKNOWN marked
 * as the DefaultValue. Three predicates group the constants into bungee, option and fast-binary
 * kinds.
 */
package com.ig.legacy.android.endpoint.dealingrest.alert.price.detail;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.legacy.jackson.DefaultValue;
import com.ig.legacy.jackson.EnumWithValue;
import com.ig.legacy.jackson.EnumWithValueDeserializer;

@JsonDeserialize(using = EnumWithValueDeserializer.class)
public enum InstrumentType implements EnumWithValue<InstrumentType> {

    BLANK,
    SHARES,
    CURRENCIES,
    INDICES,
    FAST_BINARY,
    BINARY,
    COMMODITIES,
    RATES,
    SECTORS,
    BUNGEE_SHARES,
    BUNGEE_CAPPED,
    BUNGEE_CURRENCIES,
    BUNGEE_INDICES,
    BUNGEE_COMMODITIES,
    BUNGEE_RATES,
    OPT_SHARES,
    OPT_CURRENCIES,
    OPT_INDICES,
    OPT_COMMODITIES,
    OPT_RATES,
    TEST_MARKETS,
    @DefaultValue UNKNOWN;

    @Override
    public InstrumentType getValue() {
        return this;
    }

    /**
     * True for the six BUNGEE_ constants, BUNGEE_CAPPED included; every other constant, UNKNOWN
     * too, gives false.
     */
    public boolean isBungee() {
        switch (this) {
        case BUNGEE_SHARES:
        case BUNGEE_CAPPED:
        case BUNGEE_CURRENCIES:
        case BUNGEE_INDICES:
        case BUNGEE_COMMODITIES:
        case BUNGEE_RATES:
            return true;
        default:
            return false;
        }
    }
    
    /**
     * Matches FAST_BINARY only; plain BINARY gives false.
     */
    public boolean isFastBinary() {
        return this == FAST_BINARY;
    }

    /**
     * True for the five OPT_ constants only.
     */
    public boolean isOption() {
        switch (this) {
        case OPT_SHARES:
        case OPT_CURRENCIES:
        case OPT_INDICES:
        case OPT_COMMODITIES:
        case OPT_RATES:
            return true;
        default:
            return false;
        }
    }
}
