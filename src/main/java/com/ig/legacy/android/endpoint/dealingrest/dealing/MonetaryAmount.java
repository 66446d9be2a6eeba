/*
 * Mutable pairing of a BigDecimal amount with a currency code string; the setters accept any
 * value, null included, with no validation.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import java.math.BigDecimal;

public class MonetaryAmount {

    private BigDecimal amount;
    private String currencyCode;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
