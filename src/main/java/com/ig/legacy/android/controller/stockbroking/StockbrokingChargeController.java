/*
 * Fixes the base charge controller's generic types to the estimate request, its request container
 * and the simple result container. All validation, live-price handling and submitting are
 * inherited unchanged.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateRequest;

/**
 * Controller for {@link StockbrokingChargeEstimateRequest}.
 */
public class StockbrokingChargeController extends BaseStockbrokingChargeController
        <StockbrokingChargeEstimateRequest, StockbrokingChargeRequestContainer, SimpleStockbrokingChargeResultContainer> {

    public StockbrokingChargeController(StockbrokingChargeRequestContainer container,
                                        Requester<StockbrokingChargeEstimateRequest> requester,
                                        SimpleStockbrokingChargeResultContainer resultContainer) {
        // The base constructor rejects a null container, requester or result container with
        // Validate.notNull.
        super(container, requester, resultContainer);
    }

}
