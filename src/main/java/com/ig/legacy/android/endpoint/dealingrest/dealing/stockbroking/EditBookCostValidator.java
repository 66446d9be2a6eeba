/*
 * Checks a book cost edit before it is sent, using connection flags and earlier values captured at
 * construction. Each check hands its condition and failure value to addResult from BaseValidator,
 * in the order they appear in runChecks.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.validator.BaseValidator;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;
import java.math.BigInteger;

public class EditBookCostValidator extends BaseValidator<EditBookCostValidationEnum> {


    private final boolean lightstreamerConnected;
    private final boolean internetConnected;

    private EditBookCostRequest request;
    private BigInteger previousPositionSize;
    private BigDecimal previousBookCost;

    public EditBookCostValidator(final boolean lightstreamerConnected,
                                 final boolean internetConnected,
                                 final EditBookCostRequest request,
                                 final BigInteger previousPositionSize,
                                 final BigDecimal previousBookCost) {
        this.lightstreamerConnected = lightstreamerConnected;
        this.internetConnected = internetConnected;
        this.request = request;
        this.previousPositionSize = previousPositionSize;
        this.previousBookCost = previousBookCost;
    }

    /**
     * Whether the position size differs from the previously recorded size.
     */
    private boolean isSizeChanged() {
        // A null previous size means no earlier size was recorded, so the check passes; previous
        // 100 with current 100 passes, previous 100 with current 120 fails.
        return previousPositionSize != null &&
                !previousPositionSize.equals(request.getCurrentPositionSize());
    }

    @Override
    protected void runChecks() throws BoxFullException {
        // Connectivity is checked first, then the size, then the book cost value.
        addResult(!internetConnected, EditBookCostValidationEnum.FAIL_NO_INTERNET);
        addResult(!lightstreamerConnected, EditBookCostValidationEnum.FAIL_NO_LIGHTSTREAMER);
        addResult(isSizeChanged(), EditBookCostValidationEnum.FAIL_SIZE_CHANGED);
        addResult(request.getBookCost() == null, EditBookCostValidationEnum.FAIL_BOOK_COST_MISSING);
        // A null previous book cost never matches, so the check passes; 10.00 and 10.0 count as
        // different because BigDecimal.equals also compares scale.
        addResult(request.getBookCost().equals(previousBookCost), EditBookCostValidationEnum.FAIL_BOOK_COST_NOT_CHANGED);
        // Zero fails as well as negatives: a cost of 0 gives compareTo result 0, which satisfies
        // the condition.
        addResult(request.getBookCost().compareTo(BigDecimal.ZERO) <= 0, EditBookCostValidationEnum.FAIL_BOOK_COST_NEGATIVE);
    }
}
