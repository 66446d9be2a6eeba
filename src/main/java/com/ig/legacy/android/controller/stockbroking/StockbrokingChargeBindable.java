package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * Subscription points for a charge estimate's results; each bind has a matching unbind for the
 * same field.
 */
public interface StockbrokingChargeBindable {

    /**
     * Binds a subscription point for total cost of the request in trade currency
     *
     * @param updatable to be updated with price in trade currency for total cost or fee of the request
     */
    void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable);

    /**
     * Binds a subscription point for charges of the request
     *
     * @param updatable to be updated with charges of the request
     */
    void bindCharges(Updatable<List<StockbrokingCharge>> updatable);

    /**
     * Binds a subscription point for commission of the request
     *
     * @param updatable to be updated with commission for the request
     */
    void bindCommission(Updatable<StockbrokingCharge> updatable);

    void unbindCommission(Updatable<StockbrokingCharge> updatable);

    /**
     * Binds a subscription point for consideration of the request
     *
     * @param updatable to be updated with the consideration of the request
     */
    void bindConsideration(Updatable<MonetaryAmount> updatable);

    void unbindConsideration(Updatable<MonetaryAmount> updatable);

    void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable);

    void unbindCharges(Updatable<List<StockbrokingCharge>> updatable);

    void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable);

    /**
     * Binds a subscription point for total cost in user account currency
     *
     * @param updatable to be updated with a total cost converted into user's account currency
     */
    void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable);

    /**
     * Lets callers obtain a bindable without knowing the implementation.
     */
    interface Factory {

        StockbrokingChargeBindable getStockbrokingChargeBindable();
    }
}
