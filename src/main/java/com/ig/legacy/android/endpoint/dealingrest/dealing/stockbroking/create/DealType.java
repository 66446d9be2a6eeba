/*
 * Names the three ticket flows: get a quote (the default), accept a quote, or submit on exchange;
 * isAtQuote() is true for both quote steps.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

public enum DealType {
    AT_QUOTE_ACCEPT,

    AT_QUOTE_GET_QUOTE,

    ON_EXCHANGE_SUBMIT;

    public static DealType getDefault() {
        return AT_QUOTE_GET_QUOTE;
    }

    public boolean isAtQuote() {
        return !equals(ON_EXCHANGE_SUBMIT);
    }

    public boolean isAtQuoteAccept() {
        return AT_QUOTE_ACCEPT == this;
    }

    public boolean isGetQuote() {
        return AT_QUOTE_GET_QUOTE == this;
    }

    public boolean isOnExchange() {
        return equals(ON_EXCHANGE_SUBMIT);
    }
}
