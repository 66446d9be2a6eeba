package com.ig.legacy.utils.core.incrementor;

import java.math.BigDecimal;

public interface Incrementor {

    /**
     * Shared default upper limits for incrementor implementations.
     */
    BigDecimal MAX_LIMIT_FIRST = new BigDecimal("999999999");
    BigDecimal MAX_LIMIT_DEFAULT = new BigDecimal("999999999");
    BigDecimal MAX_LIMIT_SECOND = new BigDecimal("999999999");

    /**
     * @param currentValue the current value
     * @return String representation of the next value
     */
    String nextValue(String currentValue);

    /**
     * @param currentValue the current value
     * @return String representation of the previous value
     */
    String previousValue(String currentValue);

    /**
     * @return string of the max value for this instance
     */
    String getMaximumValueAsString();
}
