package com.ig.legacy.android.util;

import com.ig.legacy.utils.core.NumberUtils;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Deprecated
public final class MarketUtil {

    /**
     * HALF_EVEN rounds ties to the even digit. For example, 2.5 becomes 2 and 3.5 becomes 4.
     */
    public static final RoundingMode defaultRoundingMode = RoundingMode.HALF_EVEN;

    /**
     * A negative resolution means the scale is taken from the price text. For example, "-12.345"
     * gives 3 and "12" gives 0.
     */
    private static int resolveScale(String price, int deprecatedResolution) {
        if (deprecatedResolution < 0) {
            // The minus sign is removed first. Only the position of the decimal point affects the
            // count.
            String priceSigned = price.replace("-", "");
            int pipIndex = priceSigned.indexOf('.');
            if (pipIndex < 0) {
                return 0;
            }
            return priceSigned.length() - 1 - pipIndex;
        } else {
            return deprecatedResolution;
        }
    }

    public static int scaleOf(String price, String deprecatedResolution) {
        // A resolution that is missing or not an integer becomes -1, so the scale is inferred from
        // the price.
        return resolveScale(price, NumberUtils.toInt(deprecatedResolution, -1));
    }

    public static String formatDouble(double value) {
        return trimTrailingZeros(String.valueOf(value));
    }

    /**
     * Strips trailing zeroes and the decimal point from a successfully parsed number, if one appears
     * at the end.
     */
    public static String trimTrailingZeros(String text) {
        if (! NumberValidationUtils.isNumber(text)) {
            return text;
        }
        // Text without a point is left alone, so zeros in whole numbers such as "100" are kept.
        if (! StringUtils.containsChar(text, '.')) {
            return text;
        }

        text = StringUtils.stripEnd(text, "0");

        // The point is stripped only after the zeros. For example, "12.500" becomes "12.5" and
        // "3.0" becomes "3".
        text = StringUtils.stripEnd(text, ".");
        return text;
    }

    private static String roundToScale(String price, int resolution, RoundingMode roundingMode) {
        return new BigDecimal(price).setScale(resolution, roundingMode).toPlainString();
    }

    /**
     * Non-positive or unparsable values become "-". A positive value gets "G" when gtgIncluded is
     * set, else "T" when the alternate value is positive, else no suffix.
     */
    public static String withSuffix(final String mainValue, boolean gtgIncluded, final String alternateValue) {
        if (NumberUtils.toFloat(mainValue, Float.NaN) > 0) {
            if (gtgIncluded) {
                return mainValue + "G";
            }
            else if (alternateValue != null && NumberUtils.toFloat(alternateValue, Float.NaN) > 0) {
                return mainValue + "T";
            }
        }
        else {
            return "-";
        }
        return mainValue;
    }

    /**
     * Converts a double to a BigDecimal, or returns the default if the value cannot be represented.
     *
     * @param value the value to convert
     * @param defaultIfNotRepresentable the default fallback value
     * @return a successfully parsed BigDecimal, or the default fallback value.
     */
    public static BigDecimal toBigDecimalOrDefault(double value, BigDecimal defaultIfNotRepresentable) {
        try {
            // valueOf goes through Double.toString. NaN and infinities throw NumberFormatException
            // and fall back to the default.
            return BigDecimal.valueOf(value);
        } catch (NumberFormatException ignored) {
            return defaultIfNotRepresentable;
        }
    }

    /**
     * Converts a String to a BigDecimal, or returns the default if the value cannot be represented.
     *
     * @param value the value to convert
     * @param defaultIfNotRepresentable the default fallback value
     * @return a successfully parsed BigDecimal, or the default fallback value.
     */
    public static BigDecimal parseBigDecimalOrDefault(String value, BigDecimal defaultIfNotRepresentable) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException | NullPointerException ignored) {
            return defaultIfNotRepresentable;
        }
    }

    /**
     * Tries to format a provided value to the provided number of places using the provided rounding
     * method, and returns "-" if any unexpected errors occur.
     *
     * @param value        the number to be formatted
     * @param places       how many decimal places to return
     * @param roundingMode how to round the number down to that many decimal places
     * @return the definitely safe number
     */
    public static String formatRoundedOrDash(String value, int places, RoundingMode roundingMode) {
        try {
            return roundToScale(value, places, roundingMode);
        } catch (Exception e) {
            return "-";
        }
    }

    public static BigDecimal parseBigDecimal(String value) {
        // Null or malformed text gives zero, so a bad input cannot be told apart from a real zero.
        return parseBigDecimalOrDefault(value, BigDecimal.ZERO);
    }
}
