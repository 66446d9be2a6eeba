package com.ig.legacy.utils.core;

/**
 * Number conversions that give a default instead of throwing.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The float value of the text, or 0 when it is null or not a number.
     */
    public static float toFloat(String text) {
        return toFloat(text, 0f);
    }

    public static float toFloat(String text, float defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
