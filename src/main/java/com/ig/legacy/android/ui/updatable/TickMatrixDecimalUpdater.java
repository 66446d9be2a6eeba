/*
 * Rounds a price string to the precision of its tick increment before passing it on to another
 * Updatable. It holds the latest text and the latest range data. Text arrives through update and
 * range data through the updatable from getRangeDataUpdatable; an update to either one reformats
 * the pair and pushes it to the target with null DisplaySettings. Until range data arrives, or
 * when the text is not a valid decimal, the text passes through unchanged.
 */
package com.ig.legacy.android.ui.updatable;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TickIncrementChooser;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TickMatrixDecimalUpdater implements Updatable<String> {

    private final Updatable<String> target;

    private String text;
    private List<RangeData> rangeData;

    private final Updatable<List<RangeData>> rangeDataUpdater = (rangeData, displaySettings) -> {
        this.rangeData = rangeData;
        pushFormatted();
    };

    private TickIncrementChooser tickIncrementChooser = new TickIncrementChooser();

    public TickMatrixDecimalUpdater(Updatable<String> target) {
        this.target = target;
    }

    private BigDecimal parseDecimal(String text) {
        if (text == null) {
            return null;
        }

        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void pushFormatted() {
        target.update(format(text, rangeData), null);
    }

    /**
     * Rounds the value to the scale of the tick increment that applies to it.
     */
    public String format(String value, List<RangeData> rangeData) {

        BigDecimal bigDecimal = parseDecimal(value);

        if (bigDecimal == null || rangeData == null) {
            return value;
        }

        // The increment's scale after stripping trailing zeros sets the rounding. An increment of
        // 0.0050 gives scale 3, so 1.23456 becomes 1.235; an increment of 10 gives scale -1, so
        // 123.4 becomes 120.
        BigDecimal increment = tickIncrementChooser.chooseIncrementClosedStart(bigDecimal, rangeData);

        return bigDecimal
                .setScale(increment.stripTrailingZeros().scale(), RoundingMode.HALF_UP)
                .toPlainString();
    }

    @Override
    public void update(String text, DisplaySettings displaySettings) {
        this.text = text;

        pushFormatted();
    }

    public Updatable<List<RangeData>> getRangeDataUpdatable() {
        return rangeDataUpdater;
    }
}
