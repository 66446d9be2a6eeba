/*
 * Two-value status; UNKNOWN is marked as Jackson's enum default for names it does not recognize.
 */
package com.ig.legacy.myaccounts.model;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum ClientAccountNameStatus {
    SUCCESS, @JsonEnumDefaultValue UNKNOWN
}
