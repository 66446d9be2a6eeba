package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.model.AbstractContainer;

/**
 * Base container which stores result values from endpoint:
 * - total cost of the request (total cost in user currency & total cost in trading currency)
 * - list of charges
 * - commission
 * - consideration of the trade or position.
 *
 * @param <T> response object (Eg.: {@link com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateResponse})
 */
public abstract class BaseStockbrokingChargeResultContainer<T> extends AbstractContainer<T> {

    /**
     * While disabled, validation fails with FAIL_DISABLED and getters in subclasses return null.
     */
    private boolean disabled = false;

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
