/*
 * Lists the validation outcomes for a charge request, with PASS as the only success value.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.validator.EnumValidationResult;

public enum StockbrokingChargeValidationEnum implements EnumValidationResult<StockbrokingChargeValidationEnum> {
    PASS,
    FAIL_DIRECTION_MISSING,
    FAIL_SIZE_MISSING,
    FAIL_CURRENCY_CODE_NOT_RECEIVED,
    FAIL_CONSIDERATION_CURRENCY_CODE_NOT_RECEIVED,
    FAIL_EPIC_MISSING,
    FAIL_LEVEL_MISSING,
    FAIL_DISABLED,
    FAIL_MISSING_ORDER_TYPE,
    FAIL_WRONG_ORDER_TYPE;

    @Override
    public StockbrokingChargeValidationEnum getValid() {
        return PASS;
    }

    @Override
    public boolean isValid() {
        // Any FAIL value makes isValid false, and the controller then skips loading the request.
        return this == PASS;
    }
}
