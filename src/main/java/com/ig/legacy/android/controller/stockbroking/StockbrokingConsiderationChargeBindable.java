package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.updatable.Updatable;

/**
 * Defines bondable fields
 */
public interface StockbrokingConsiderationChargeBindable extends StockbrokingChargeBindable {

    /**
     * Unbinds a subscriber from the consideration's quantity of shares field
     *
     * @param updatable Updatable for the value
     */
    void unbindConsiderationQuantityOfShares(Updatable<Integer> updatable);

    /**
     * Binds a subscriber to the consideration's quantity of shares field
     *
     * @param updatable Updatable for the value
     */
    void bindConsiderationQuantityOfShares(Updatable<Integer> updatable);

    interface Factory {

        StockbrokingConsiderationChargeBindable getStockbrokingConsiderationChargeBindable();
    }
}
