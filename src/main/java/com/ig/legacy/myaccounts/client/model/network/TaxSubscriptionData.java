/*
 * Wire form of one money amount: a currency code and an amount, both bound by Jackson from JSON
 * keys of the same names.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TaxSubscriptionData {
    private final String currencyCode;
    private final Double amount;

    public TaxSubscriptionData(@JsonProperty("currencyCode") String currencyCode,
                               @JsonProperty("amount") Double amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    /**
     * Unboxes the stored Double, so a null amount throws NullPointerException here.
     */
    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
