package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

/**
 * Dialog states driven by the confirm provider; the provider itself sets only
 * DEAL_REFERENCE_CONFIRMED, CONFIRM_RECEIVED and AT_QUOTE_SUMMARY.
 */
public enum StockbrokingDialogFragmentViewType {
    ON_EXCHANGE_SUMMARY,
    /**
     * View shown when a quote has been received
     */
    AT_QUOTE_SUMMARY,
    REQUESTING_QUOTE,
    /**
     * View shown after an order has been placed, awaiting a confirm from the backend
     */
    DEAL_REFERENCE_CONFIRMED,
    GET_QUOTE_DEAL_REFERENCE_CONFIRMED,
    /**
     * View shown after the backend posts a confirm for an EXCHANGE or EDIT order
     */
    CONFIRM_RECEIVED,
    EDIT_SUMMARY;
}
