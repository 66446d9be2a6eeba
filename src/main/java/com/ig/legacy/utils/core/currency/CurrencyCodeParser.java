package com.ig.legacy.utils.core.currency;

import com.ig.legacy.utils.core.currency.model.Currency;

/**
 * Maps currency code strings to the model currency used across the app.
 */
public interface CurrencyCodeParser {

    /**
     * @param currencyCode ISO4217 currency code
     * @return not null representation of the currency
     */
    Currency parseCurrency(String currencyCode);

    /**
     * @param currencyCode ISO4217 currency code
     * @return true if this code is a valid one
     */
    boolean isValidCode(String currencyCode);
}
