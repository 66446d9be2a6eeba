package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateResponse;

import java.util.List;

/**
 * Every getter returns null when there is no response or the response is disabled. Callers must
 * handle null instead of stale values.
 */
public class StockbrokingConsiderationChargeResponseContainer extends BaseStockbrokingChargeResultContainer<StockbrokingOrderEstimateResponse> {

    /**
     * @return The list of charges, or null if empty or disabled
     */
    public List<StockbrokingCharge> getCharges() {
        // When not empty or disabled, this assumes the content has a charges estimate. Without one
        // it throws NullPointerException.
        return isEmpty() || isDisabled() ? null : getContent().getChargesEstimateResponse().getCharges();
    }

    /**
     * @return The commission, or null if empty or disabled
     */
    public StockbrokingCharge getCommission() {
        return isEmpty() || isDisabled() ? null : getContent().getChargesEstimateResponse().getCommission();
    }

    /**
     * @return The size of the consideration
     */
    public Integer getConsiderationSize() {
        // The order size comes straight from the response, not from the charges estimate.
        return isEmpty() || isDisabled() ? null : getContent().getOrderSize();
    }

    /**
     * @return The total consideration, in trade currency
     */
    public MonetaryAmount getTotalConsiderationTradeCurrency() {
        return isEmpty() || isDisabled() ? null : getContent().getChargesEstimateResponse().getTotalConsiderationTradeCurrency();
    }

    /**
     * @return The total, in trade currency
     */
    public MonetaryAmount getTotalTradeCurrency() {
        return isEmpty() || isDisabled() ? null : getContent().getChargesEstimateResponse().getTotalTradeCurrency();
    }

    /**
     * @return The total, in the user's base currency
     */
    public MonetaryAmount getTotalUsersBaseCurrency() {
        return isEmpty() || isDisabled() ? null : getContent().getChargesEstimateResponse().getTotalUsersBaseCurrency();
    }
}
