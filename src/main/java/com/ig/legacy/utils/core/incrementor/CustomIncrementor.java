/*
 * Steps a numeric string through a fixed ascending list of values, then in whole multiples of
 * step, clamped to maximum. Both directions return the input unchanged when it does not parse as a
 * double. The constructor clones the array, so later changes to the caller's array have no effect.
 * values must be non-empty, because empty input reads values[0]. step must be non-zero, because
 * the long division by step throws ArithmeticException, which is not caught.
 */
package com.ig.legacy.utils.core.incrementor;

import com.ig.utils.StringUtils;

/**
 * Incrementor stepping through the given fixed values first, then in multiples of the step up to the maximum.
 */
public class CustomIncrementor implements Incrementor {

    private long[] values;
    private long step;
    private long maximum;

    public CustomIncrementor(long[] values, long step, long maximum) {
        this.values = values.clone();
        this.step = step;
        this.maximum = maximum;
    }

    /**
     * Floors to a whole number only; division by step happens at the call
     * site.
     */
    private long floorToWhole(double value) {
        return (long) Math.floor(value);

    }

    private long ceilToWhole(double value) {
        return (long) Math.ceil(value);
    }


    @Override
    public String nextValue(String current) {
        if (StringUtils.isEmpty(current)) {
            return String.valueOf(values[0]);
        }

        try {
            double currentValue = Double.parseDouble(current);
            // Returns the first fixed value strictly above the input, so the values must be in
            // ascending order for this to be the next one up.
            for (long value : values) {
                if (currentValue < value) {
                    return String.valueOf(value);
                }
            }

            // Example with step 10: "25.5" floors to 25, 25 / 10 = 2, (2 + 1) * 10 = 30. An exact
            // multiple such as "30" gives 40.
            long round = ((floorToWhole(currentValue) / step) + 1) * step;
            if (round > maximum) {
                return String.valueOf(maximum);
            } else {
                return String.valueOf(round);
            }

        } catch (NumberFormatException e) {
            return current;
        }
    }

    @Override
    public String previousValue(String current) {
        if(StringUtils.isEmpty(current)) {
            return current;
        }

        try {
            double currentValue = Double.parseDouble(current);
            if (currentValue > maximum) {
                return String.valueOf(maximum);
            }
            // Above one step, the input moves down to the multiple of step below it. With step 10,
            // "25.5" gives ceil 26, then (26 - 1) / 10 * 10 = 20, and "30" gives 29 / 10 * 10 =
            // 20.
            if (currentValue > step) {
                return String.valueOf((ceilToWhole(currentValue) - 1) / step * step);
            }


            // At or below one step, the result is the largest fixed value strictly below the
            // input. If there is none, the empty string is returned.
            for (int i = values.length - 1; i >= 0; i--) {
                if (currentValue > values[i]) {
                    return String.valueOf(values[i]);
                }
            }

            return "";

        } catch (NumberFormatException e) {
            return current;
        }
    }

    @Override
    public String getMaximumValueAsString() {
        return String.valueOf(maximum);
    }
}
