/*
 * Funds transfer restriction enum; Jackson can map unrecognised names to UNKNOWN.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum FundsTransferRestrictionTypeData {
    DOMESTIC,
    INTERNATIONAL,
    NOT_APPLICABLE,
    @JsonEnumDefaultValue
    UNKNOWN,
}
