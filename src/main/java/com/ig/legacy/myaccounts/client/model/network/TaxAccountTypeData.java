/*
 * Tax account type enum with ISA and the fallback UNKNOWN.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum TaxAccountTypeData {
    ISA,
    @JsonEnumDefaultValue
    UNKNOWN
}
