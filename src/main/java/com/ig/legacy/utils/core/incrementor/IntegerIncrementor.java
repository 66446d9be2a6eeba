/*
 * Moves an integer string up or down by one within a minimum and maximum that can be changed
 * through the setters, which take effect on the next call. Empty input gives the default going up
 * and stays empty going down. Input that is not an integer is returned unchanged.
 */
package com.ig.legacy.utils.core.incrementor;

import com.ig.utils.StringUtils;

public class IntegerIncrementor implements Incrementor {

    private int minimumValue;
    private int defaultValue;
    private int maximumValue;

    /**
     * @param minimumValue the minimum value allowed
     * @param maximumValue the maximum value allowed
     * @param defaultValue the value to return in case of no input values
     */
    public IntegerIncrementor(int minimumValue, int maximumValue, int defaultValue) {
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
        this.defaultValue = defaultValue;
    }

    @Override
    public String nextValue(String current) {
        if (StringUtils.isEmpty(current)) {
            return String.valueOf(defaultValue);
        }

        try {
            int currentValue = Integer.parseInt(current);
            // When current is Integer.MAX_VALUE, this wraps to Integer.MIN_VALUE, so the minimum
            // check below returns minimumValue unless that is also Integer.MIN_VALUE.
            int nextValue = currentValue + 1;
            // Example with minimum 5: "2" gives 3, which is below the minimum, so "5" is returned.
            if (nextValue < minimumValue) {
                return String.valueOf(minimumValue);
            }
            // At the maximum, the input string is returned unchanged instead of being clamped.
            if (nextValue > maximumValue) {
                return current;
            }
            return String.valueOf(nextValue);
        } catch (NumberFormatException e) {
            return current;
        }
    }

    @Override
    public String previousValue(String current) {
        if (StringUtils.isEmpty(current)) {
            return current;
        }
        try {
            int currentValue = Integer.parseInt(current);
            int previousValue = currentValue - 1;
            // Below the minimum, the result is an empty string, which clears the value rather than
            // holding it at the minimum.
            if (previousValue < minimumValue) {
                return "";
            }
            // An input above the range snaps down to the maximum. For example, with maximum 10,
            // "15" gives "10".
            if (previousValue > maximumValue) {
                return String.valueOf(maximumValue);
            }
            return String.valueOf(previousValue);
        } catch (NumberFormatException e) {
            return current;
        }
    }

    public String getDefaultValueAsString() {
        return String.valueOf(defaultValue);
    }

    @Override
    public String getMaximumValueAsString() {
        return String.valueOf(maximumValue);
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setMaximumValue(int maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(int minimumValue) {
        this.minimumValue = minimumValue;
    }
}
