/*
 * Immutable pair of a currency code and an amount held as a double, so amounts carry binary
 * floating-point rounding rather than exact decimals.
 */
package com.ig.legacy.endpoint.dealingrest.account.detail;

public class TaxSubscriptionData {
    private final String currencyCode;
    private final double amount;

    public TaxSubscriptionData(final String currencyCode, final double amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
