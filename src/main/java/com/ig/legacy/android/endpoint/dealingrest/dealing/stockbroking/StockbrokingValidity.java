/*
 * Outcome codes for stockbroking ticket validation. PASS is the only valid code, and getValid
 * hands it to the validator framework as the success value; every other constant names one failed
 * check.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.validator.EnumValidationResult;

public enum StockbrokingValidity implements EnumValidationResult<StockbrokingValidity> {

    PASS,

    FAIL_LIVE_PRICES_NOT_AVAILABLE,
    FAIL_NO_DATA_RECEIVED,
    FAIL_MARKET_NOT_AVAILABLE,
    FAIL_MARKET_CLOSED,
    FAIL_DIRECTION_NOT_SELECTED,
    FAIL_SIZE_NOT_SPECIFIED,
    FAIL_SIZE_MUST_BE_GREATER_THAN_MINIMUM,
    FAIL_SIZE_CANNOT_BE_INCREASED,
    FAIL_SIZE_BELOW_FILLED_SIZE,
    FAIL_ORDER_LEVEL_INVALID,
    FAIL_ORDER_LEVEL_BELOW_MINIMUM,
    FAIL_ORDER_LEVEL_ABOVE_MAXIMUM,
    FAIL_ORDER_TYPE_NOT_SPECIFIED,
    FAIL_ORDER_TYPE_NOT_ALLOWED,
    FAIL_EDIT_NO_CHANGES_MADE,
    FAIL_NO_INTERNET,
    FAIL_ZERO_SHARES,
    FAIL_QUANTITY_OF_SHARES_NOT_RECEIVED,
    FAIL_SELL_MORE_THAN_HOLDINGS,
    FAIL_SELL_MORE_THAN_HOLDINGS_MINUS_PENDING_SELLING_ORDER;

    @Override
    public StockbrokingValidity getValid() {
        return StockbrokingValidity.PASS;
    }

    @Override
    public boolean isValid() {
        return this == PASS;
    }
}
