package com.ig.legacy.utils.core;

import java.math.BigDecimal;

/**
 * Tells whether text is a number.
 */
public final class NumberValidationUtils {

    private NumberValidationUtils() {
    }

    /**
     * A plain decimal number such as "12", "-0.5" or "1.50"; null, empty text and "NaN" are not.
     */
    public static boolean isNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A whole number that fits an int, such as "12" or "-3"; "1.5" is not.
     */
    public static boolean isInteger(String text) {
        if (text == null) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
