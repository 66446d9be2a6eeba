package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import com.ig.legacy.utils.HashCodeBuilder;
import com.ig.legacy.utils.core.ObjectUtils;

import java.math.BigDecimal;

/**
 * DMA Tick Matrix Range data.
 *
 */
public final class RangeData {

    private BigDecimal startRange;
    private BigDecimal endRange;
    private BigDecimal increment;

    /**
     * Checks if the given data class contains the same content as this one.
     * <p/>
     * Compares starting range, ending range, and increment data.
     *
     * @param obj {@inheritDoc}
     * @return {@code true} if all fields within both this instance and argument are the exact same, {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object obj) {

        // Object.equals is identity, so this only short-circuits when obj is this instance.
        if (super.equals(obj)) {
            return true;
        }
        // isInstance is false for null, so equals(null) returns false without a cast.
        if (!RangeData.class.isInstance(obj)) {
            return false;
        }

        final RangeData rangeData = (RangeData) obj;
        // Bounds and increment are BigDecimal, whose equals includes scale, so 1.0 and 1.00 count
        // as different if ObjectUtils.areEqual delegates to equals; compareTo-based lookups in
        // TickIncrementChooser do not make that distinction.
        return ObjectUtils.areEqual(startRange, rangeData.startRange)
                &&  ObjectUtils.areEqual(endRange, rangeData.endRange)
                &&  ObjectUtils.areEqual(increment, rangeData.increment);
    }

    public BigDecimal getEndRange() {
        return endRange;
    }

    public BigDecimal getIncrement() {
        return increment;
    }

    public BigDecimal getStartRange() {
        return startRange;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return new HashCodeBuilder().append(startRange).append(endRange).append(increment).getTotal();
    }

    public void setEndRange(final BigDecimal endRange) {
        this.endRange = endRange;
    }

    public void setIncrement(final BigDecimal increment) {
        this.increment = increment;
    }

    public void setStartRange(final BigDecimal startRange) {
        this.startRange = startRange;
    }

}
