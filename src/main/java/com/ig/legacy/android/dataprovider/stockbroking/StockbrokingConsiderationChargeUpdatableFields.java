/*
 * The five charge keys plus a share-quantity key, read by
 * StockbrokingConsiderationChargeValueExtractor.
 */
package com.ig.legacy.android.dataprovider.stockbroking;

public enum StockbrokingConsiderationChargeUpdatableFields {
    CHARGES,
    COMMISSION,
    CONSIDERATION,
    TOTAL_COST_IN_TRADE_CURRENCY,
    TOTAL_COST_IN_USER_CURRENCY,
    CONSIDERATION_QUANTITY_OF_SHARES
}
