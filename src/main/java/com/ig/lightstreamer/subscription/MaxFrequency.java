/*
 * Wraps the max-frequency subscription setting as a string: null for the unspecified default,
 * "unfiltered" and "unlimited" for the two named constants, or the decimal text of a positive
 * number. SubscriptionMapper checks hasValue before sending the string, and equality compares only
 * that text.
 */
package com.ig.lightstreamer.subscription;

import androidx.annotation.Nullable;

/**
 * The values that can reasonably be set for Lightstreamer max frequency subscription option
 *
 * Immutable
 */
public final class MaxFrequency
{
    /**
     * The default for use in most cases.
     */
    @SuppressWarnings("WeakerAccess")
    public static final MaxFrequency UNSPECIFIED_FREQUENCY = new MaxFrequency(Type.UNSPECIFIED);

    private final String value;

    @SuppressWarnings("WeakerAccess")
    public static final MaxFrequency UNFILTERED_FREQUENCY;

    @SuppressWarnings("WeakerAccess")
    public static final MaxFrequency UNLIMITED_FREQUENCY;

    static
    {
        // These instances are exposed through the public constants above.
        UNFILTERED_FREQUENCY = new MaxFrequency(Type.UNFILTERED);
        UNLIMITED_FREQUENCY = new MaxFrequency(Type.UNLIMITED);
    }

    private MaxFrequency(final Type type)
    {
        this.value = type.getValue();
    }

    /**
     * Rejects zero and negatives; the number is stored through Double.toString, so 2 becomes "2.0"
     * and 0.5 stays "0.5".
     */
    public MaxFrequency(final double value)
    {
        if (isNotPositive(value))
        {
            throw new IllegalArgumentException("Max frequency cannot be negative or zero");
        }

        this.value = Double.toString(value);
    }

    private boolean isNotPositive(final double value)
    {
        return value <= 0.0;
    }

    @Nullable
    public String getValue()
    {
        return this.value;
    }

    public boolean hasValue()
    {
        // False only for UNSPECIFIED_FREQUENCY, since the named constants and the numeric
        // constructor all set a non-null string.
        return this.value != null;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || MaxFrequency.class != o.getClass()) return false;

        final MaxFrequency that = (MaxFrequency) o;

        // Because equality is by text, new MaxFrequency(1) and new MaxFrequency(1.0) are equal,
        // and the unspecified constant equals only another null-valued instance.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode()
    {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return value == null ? "unspecified" : value;
    }

    private enum Type
    {
        UNSPECIFIED(null), UNFILTERED("unfiltered"), UNLIMITED("unlimited");

        private final String value;

        Type(final String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }
    }
}
