/*
 * Account label enum; Jackson can map unrecognised JSON names to UNKNOWN.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AccountLabelData {
    PENDING,
    @JsonEnumDefaultValue
    UNKNOWN
}
