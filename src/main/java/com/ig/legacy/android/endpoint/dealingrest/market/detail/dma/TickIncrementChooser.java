/*
 * Picks the tick increment for a reference level by scanning ranges in list order and returning
 * the increment of the first range containing the level, or one when none does. The open start
 * method accepts levels in (start, end]; the closed start method accepts levels in [start, end).
 * An end of -1.0 means the range has no upper bound.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import java.math.BigDecimal;
import java.util.List;

public class TickIncrementChooser {

    private static final BigDecimal openEndMarker = new BigDecimal("-1.0");

    /**
     * Example: with ranges [0, 10] at 0.5 and [10, -1.0] at 1, level 10 gives 0.5 here, but 1 from
     * the closed start method.
     */
    public BigDecimal chooseIncrementOpenStart(final BigDecimal refLevel, final List<RangeData> ranges) {
        for (RangeData range : ranges) {
            if (refLevel.compareTo(range.getStartRange()) > 0 &&
                    (refLevel.compareTo(range.getEndRange()) <= 0 || openEndMarker.equals(range.getEndRange()))) {
                return range.getIncrement();
            }
        }
        return BigDecimal.ONE; // fallback when no range matches
    }

    public BigDecimal chooseIncrementClosedStart(final BigDecimal refLevel, final List<RangeData> ranges) {
        for (RangeData range : ranges) {
            if (refLevel.compareTo(range.getStartRange()) >= 0 &&
                    (refLevel.compareTo(range.getEndRange()) < 0 || openEndMarker.equals(range.getEndRange()))) {
                return range.getIncrement();
            }
        }
        return BigDecimal.ONE; // fallback when no range matches
    }
}
