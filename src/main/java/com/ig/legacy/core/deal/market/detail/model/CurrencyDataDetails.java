/*
 * Getters describing one currency, with its base exchange rate as BigDecimal but exchange rate as
 * text.
 */
package com.ig.legacy.core.deal.market.detail.model;

import java.math.BigDecimal;

public interface CurrencyDataDetails {

    String getCode();
    String getName();
    String getSymbol();
    boolean isDefault();
    BigDecimal getBaseExchangeRate();
    String getExchangeRate();

}
