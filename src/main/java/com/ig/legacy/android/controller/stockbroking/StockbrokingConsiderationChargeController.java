/*
 * Drives the consideration-charge estimate through the base controller, which sends
 * StockbrokingOrderEstimateRequest values through the requester into the result container. This
 * subclass adds the consideration currency to the request and supplies a validator that also
 * checks that currency.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateRequest;

public class StockbrokingConsiderationChargeController extends BaseStockbrokingChargeController<StockbrokingOrderEstimateRequest, StockbrokingConsiderationChargeRequestContainer, StockbrokingConsiderationChargeResponseContainer> {

    /**
     * Constructor
     *
     * @param requestContainer The request container
     * @param requester The requester
     * @param resultContainer The result container this controller will access
     */
    public StockbrokingConsiderationChargeController(StockbrokingConsiderationChargeRequestContainer requestContainer
            , Requester<StockbrokingOrderEstimateRequest> requester
            , StockbrokingConsiderationChargeResponseContainer resultContainer) {
        super(requestContainer, requester, resultContainer);
    }

    @Override
    protected StockbrokingConsiderationChargeRequestValidator getValidator() {
        // Builds a new validator on each call, so it sees the disabled flag and latest live price
        // as they are at that moment.
        return new StockbrokingConsiderationChargeRequestValidator(container, orderType, resultContainer.isDisabled(), getLatestLivePrice());
    }

    public void setConsiderationCurrencyCode(String considerationCurrencyCode) {
        // Writes straight into the request container; until this is set, the validator built above
        // reports the currency code as missing.
        container.setConsiderationCurrencyCode(considerationCurrencyCode);
    }

    public interface Factory {
        /**
         * @return The controller
         */
        StockbrokingConsiderationChargeController getStockbrokingConsiderationChargeController();
    }
}
