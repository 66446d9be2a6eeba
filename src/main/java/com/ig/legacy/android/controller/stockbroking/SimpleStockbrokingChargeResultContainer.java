/*
 * Holds the charge estimate response and reads its totals, charges and commission. Each getter
 * returns null when no response is stored or when the container is disabled. Disabling therefore
 * hides a stored response without discarding it, and setDisabled(false) makes it visible again.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateResponse;

import java.util.List;

/**
 * Simple implementation of the result container
 */
public class SimpleStockbrokingChargeResultContainer extends BaseStockbrokingChargeResultContainer<StockbrokingChargeEstimateResponse> implements StockbrokingChargeResultContainer {

    @Override
    public List<StockbrokingCharge> getCharges() {
        // The empty check comes first, so getContent is not dereferenced when no response is held.
        return isEmpty() || isDisabled() ? null : getContent().getCharges();
    }

    @Override
    public StockbrokingCharge getCommission() {
        // Commission follows the same rule: null while empty or disabled.
        return isEmpty() || isDisabled() ? null : getContent().getCommission();
    }

    @Override
    public MonetaryAmount getTotalConsiderationTradeCurrency() {
        return isEmpty() || isDisabled() ? null : getContent().getTotalConsiderationTradeCurrency();
    }

    @Override
    public MonetaryAmount getTotalTradeCurrency() {
        return isEmpty() || isDisabled() ? null : getContent().getTotalTradeCurrency();
    }

    @Override
    public MonetaryAmount getTotalUsersBaseCurrency() {
        // The total in the user's base currency is gated the same way as the trade-currency
        // totals.
        return isEmpty() || isDisabled() ? null : getContent().getTotalUsersBaseCurrency();
    }
}
