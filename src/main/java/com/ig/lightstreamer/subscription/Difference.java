package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

public enum Difference {
    /**
     * Value is greater than last value
     */
    UP,
    /**
     * Value is less than last value
     */
    DOWN,
    /**
     * Value is equal to last value
     */
    SAME,
    /**
     * The last value is unknown, or one of the values is not a number.
     */
    UNKNOWN;

    @NonNull
    public static Difference of(@NonNull final Update update) {
        return Difference.of(update.getOldValue(), update.getValue());
    }

    @NonNull
    public static Difference of(@Nullable final String oldValue, @NonNull final String newValue) {
        // With no previous value there is nothing to compare against, so the result is UNKNOWN.
        if (oldValue == null) {
            return UNKNOWN;
        }

        // values that BigDecimal cannot parse are treated as unknown
        try {
            // Parsing either value can throw NumberFormatException, which maps to UNKNOWN. A null
            // newValue would throw NullPointerException, which is not caught here.
            final BigDecimal newValueNumber = new BigDecimal(newValue);
            final BigDecimal oldValueNumber = new BigDecimal(oldValue);

            // map the result of the comparison to an element of the enum
            switch (newValueNumber.compareTo(oldValueNumber)) {
                case -1:
                    return DOWN;

                case 1:
                    return UP;

                default:
                    return SAME;
            }
        } catch (final NumberFormatException ignore) {
            return UNKNOWN;
        }
    }
}
