/*
 * Three deal kinds (exchange, quote and OTC), each paired with a rejected variant.
 */
package com.ig.legacy.android.endpoint.confirm.model;

public enum ConfirmCategory {
    EXCHANGE,
    EXCHANGE_REJECTED,
    QUOTE,
    QUOTE_REJECTED,
    OTC,
    OTC_REJECTED
}
