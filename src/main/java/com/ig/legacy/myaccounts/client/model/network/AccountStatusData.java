/*
 * Account status enum; unrecognised JSON values can deserialise as DISABLED.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AccountStatusData {
    ENABLED,
    SUSPENDED_FROM_DEALING,
    @JsonEnumDefaultValue
    DISABLED
}
