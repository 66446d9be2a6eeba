/*
 * Adds one check to the shared charge-request checks: the consideration currency code set through
 * the controller must be present.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;

public class StockbrokingConsiderationChargeRequestValidator extends StockbrokingChargeRequestValidator<StockbrokingConsiderationChargeRequestContainer> {

    public StockbrokingConsiderationChargeRequestValidator(StockbrokingConsiderationChargeRequestContainer container, OrderType orderType,
                                                           boolean responseIsDisabled, BigDecimal latestLivePrice) {
        super(container, orderType, responseIsDisabled, latestLivePrice);
    }

    @Override
    protected void runChecks() throws BoxFullException {
        // The base checks run first, so their results are added before the consideration currency
        // result.
        super.runChecks();
        addResult(isMissing(container.getConsiderationCurrencyCode()),
                StockbrokingChargeValidationEnum.FAIL_CONSIDERATION_CURRENCY_CODE_NOT_RECEIVED);
    }
}
