package com.ig.lightstreamer.connectiondetails;

import java.util.concurrent.TimeUnit;

/**
 * Self documenting time out
 */
public final class TimeOut
{
    private final long millis;

    /**
     * @param amount the amount of time in the given time unit
     * @param timeUnit the time unit used for the duration of the timeout
     */
    public TimeOut(final long amount, final TimeUnit timeUnit)
    {
        // Only negative amounts are rejected; zero is allowed and gives a zero-millisecond
        // timeout.
        if (amount < 0)
        {
            throw new IllegalArgumentException("Cannot be below zero");
        }

        // TimeUnit.toMillis truncates sub-millisecond amounts, e.g. 999 MICROSECONDS gives 0, and
        // saturates at Long.MAX_VALUE on overflow.
        this.millis = timeUnit.toMillis(amount);
    }


    /**
     * @return the timeout duration in milliseconds
     */
    public long getMillis()
    {
        return millis;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof TimeOut))
        {
            return false;
        }

        final TimeOut timeOut = (TimeOut) o;

        return millis == timeOut.millis;
    }

    @Override
    public int hashCode()
    {
        // Folds the high 32 bits into the low ones, the same scheme Long.hashCode uses.
        return (int) (millis ^ (millis >>> 32));
    }
}
