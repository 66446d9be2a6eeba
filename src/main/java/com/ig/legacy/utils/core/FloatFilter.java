package com.ig.legacy.utils.core;

/**
 * Lets through text that is a number.
 */
public class FloatFilter implements Filter<String> {

    @Override
    public String apply(String value, String fallback) {
        return NumberValidationUtils.isNumber(value) ? value : fallback;
    }
}
