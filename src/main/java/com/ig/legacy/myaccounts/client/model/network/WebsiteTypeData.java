/*
 * Site type enum; Jackson can map unrecognised names to UNKNOWN.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum WebsiteTypeData {
    SPREAD_BET,
    PHYSICAL,
    CFD,
    @JsonEnumDefaultValue
    UNKNOWN
}
