package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Calculates the value of an order (price * scaling factor * lot size * conversion rate)
 */
public class StockbrokingValueCalculator {
    /**
     * Shared with callers so order values round the same way as holdings values.
     */
    public static final RoundingMode roundingMode = RoundingMode.HALF_UP;

    private BigDecimal price;
    private BigDecimal scalingFactor;
    private BigDecimal lotSize;
    private BigDecimal conversionRate;

    /**
     * Any missing factor makes the value unknown rather than zero.
     */
    private boolean isInvalid() {
        return price == null || scalingFactor == null || lotSize == null || conversionRate == null;
    }

    /**
     * Returns null until setFactors has supplied all four factors, otherwise the product rounded
     * half-up to 2 decimal places.
     */
    public BigDecimal calculateValue() {
        if(isInvalid()) {
            return null;
        }

        return price.multiply(scalingFactor).multiply(lotSize).multiply(conversionRate).setScale(2, roundingMode);
    }

    /**
     * Sets the multiplication factors for order value
     * @param conversionRate the currency conversion rate
     * @param price the market price
     * @param lotSize the lot size
     * @param scalingFactor the scaling factor
     */
    public void setFactors(BigDecimal conversionRate, BigDecimal price,
                           BigDecimal lotSize, BigDecimal scalingFactor) {
        this.price = price;
        this.scalingFactor = scalingFactor;
        this.lotSize = lotSize;
        this.conversionRate = conversionRate;
    }
}
