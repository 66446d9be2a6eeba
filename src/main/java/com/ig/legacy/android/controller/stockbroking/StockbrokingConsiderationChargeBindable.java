package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.updatable.Updatable;

/**
 * Defines bondable fields
 */
public interface StockbrokingConsiderationChargeBindable extends StockbrokingChargeBindable {

    /**
     * Binds a subscriber to the price precision field
     *
     * @param updatable Updatable for the value
     */
    void bindPrecision(Updatable<Integer> updatable);

    /**
     * Binds a field scale used to set the price
     *
     * @param updatable Updatable for the value
     */
    void bindScale(Updatable<Integer> updatable);

    interface Factory {

        StockbrokingConsiderationChargeBindable getStockbrokingConsiderationChargeBindable();
    }
}
