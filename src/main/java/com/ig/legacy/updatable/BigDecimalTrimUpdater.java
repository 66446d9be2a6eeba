package com.ig.legacy.updatable;

import java.math.BigDecimal;

/**
 * Passes a number on as plain text without trailing zeros, e.g. 5.00 becomes "5"; null stays null.
 */
public class BigDecimalTrimUpdater implements Updatable<BigDecimal> {

    private final Updatable<String> target;

    public BigDecimalTrimUpdater(Updatable<String> target) {
        this.target = target;
    }

    @Override
    public void update(BigDecimal value, DisplaySettings settings) {
        target.update(value == null ? null : value.stripTrailingZeros().toPlainString(), settings);
    }
}
