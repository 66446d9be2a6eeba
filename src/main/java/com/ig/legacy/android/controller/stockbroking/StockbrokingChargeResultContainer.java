/*
 * Exposes the parts of a charge estimate response: the charges list, the commission, the
 * consideration and both totals. The simple implementation returns null for each one while it
 * holds no response or is disabled.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateResponse;
import com.ig.legacy.android.model.Container;

import java.util.List;

/**
 * Interface used for a container to have abstract class extend {@link BaseStockbrokingChargeResultContainer}
 *
 * @see BaseStockbrokingChargeResultContainer
 */
public interface StockbrokingChargeResultContainer extends Container<StockbrokingChargeEstimateResponse> {

    /**
     * May be null, so callers must handle a missing list as well as an empty one.
     */
    List<StockbrokingCharge> getCharges();

    StockbrokingCharge getCommission();

    MonetaryAmount getTotalConsiderationTradeCurrency();

    MonetaryAmount getTotalTradeCurrency();

    MonetaryAmount getTotalUsersBaseCurrency();
}
