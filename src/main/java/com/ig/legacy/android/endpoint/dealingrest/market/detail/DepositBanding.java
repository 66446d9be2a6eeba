/*
 * Mutable holder for a single currency string, which stays null until setCurrency is called.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

public final class DepositBanding {

    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
