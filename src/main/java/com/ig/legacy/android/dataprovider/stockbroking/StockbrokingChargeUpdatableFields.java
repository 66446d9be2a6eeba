/*
 * Keys for the charge figures that StockbrokingChargeValueExtractor reads from a charge result
 * container.
 */
package com.ig.legacy.android.dataprovider.stockbroking;

public enum StockbrokingChargeUpdatableFields {
    CHARGES,
    COMMISSION,
    CONSIDERATION,
    TOTAL_COST_IN_TRADE_CURRENCY,
    TOTAL_COST_IN_USER_CURRENCY
}
