/*
 * Outcomes of validating a book cost edit: PASS is the only valid value and each other constant
 * names one failed check.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.validator.EnumValidationResult;

public enum EditBookCostValidationEnum implements EnumValidationResult<EditBookCostValidationEnum> {

    PASS,

    FAIL_SIZE_CHANGED,
    FAIL_BOOK_COST_MISSING,
    FAIL_BOOK_COST_NEGATIVE,
    FAIL_BOOK_COST_NOT_CHANGED,
    FAIL_NO_INTERNET,
    FAIL_NO_LIGHTSTREAMER;

    @Override
    public EditBookCostValidationEnum getValid() {
        return PASS;
    }

    @Override
    public boolean isValid() {
        // True only for PASS.
        return this == getValid();
    }
}
