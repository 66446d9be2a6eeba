/*
 * Client type enum; Jackson can map unrecognised names to UNKNOWN.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum ClientTypeData {
    LEGACY_SIMPLE_ACCOUNT,
    MULTIFUND,
    LINKED,
    CLIENT,
    @JsonEnumDefaultValue
    UNKNOWN
}
