/*
 * Maps an ISO 4217 code to the model Currency through the JDK's java.util.Currency registry.
 * parseCurrency never throws: empty input gives an empty code and symbol, and a code the JDK
 * rejects is kept with an empty symbol. isValidCode reports only whether that JDK lookup accepts
 * the code, with null counting as invalid.
 */
package com.ig.legacy.utils.core.currency;

import com.ig.utils.StringUtils;

import java.util.Currency;

public class DefaultCurrencyCodeParser implements CurrencyCodeParser {
    @Override
    public com.ig.legacy.utils.core.currency.model.Currency parseCurrency(String currencyCode) {
        if (StringUtils.isEmpty(currencyCode)) {
            return new com.ig.legacy.utils.core.currency.model.Currency("", "");
        }
        try {
            Currency currency = Currency.getInstance(currencyCode);
            // getSymbol() uses the default display locale, so the same code can yield a different
            // symbol on different devices.
            return new com.ig.legacy.utils.core.currency.model.Currency(currency.getCurrencyCode(), currency.getSymbol());
        } catch (IllegalArgumentException e) {
            return new com.ig.legacy.utils.core.currency.model.Currency(currencyCode, "");
        }
    }

    @Override
    public boolean isValidCode(String currencyCode) {
        try {
            Currency.getInstance(currencyCode);
            return true;
        } catch (NullPointerException | IllegalArgumentException e) {
            return false;
        }
    }
}
