/*
 * Steps a decimal price up or down by a tick size that TickIncrementChooser picks from the current
 * value and the range table. The range table is pushed in through update() as an Updatable. Values
 * are snapped onto the tick grid with BigDecimal arithmetic and checked against minimumTick and
 * maximumValue. NumberFormatException and NullPointerException during a step make the method
 * return the input unchanged.
 */
package com.ig.legacy.utils.core.incrementor;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TickIncrementChooser;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TickMatrixIncrementor implements Incrementor, Updatable<List<RangeData>> {

    private final TickIncrementChooser tickChooser = new TickIncrementChooser();
    private BigDecimal defaultValue;
    private BigDecimal minimumTick;
    private BigDecimal maximumValue;
    /**
     * Stays null until update() is called, and is passed to the chooser as it is.
     */
    private List<RangeData> rangeData;

    public TickMatrixIncrementor() {
        minimumTick = new BigDecimal("0.0001");
        maximumValue = MAX_LIMIT_DEFAULT;
        defaultValue = BigDecimal.ONE;
    }

    /**
     * For an on-grid value, subtracts one tick: 1.25 with tick 0.05 gives 1.2. For an off-grid
     * value, snaps down: 1.23 gives 1.2.
     */
    private BigDecimal stepDown(BigDecimal currentValue, BigDecimal increment) {
        BigDecimal remainder = currentValue.remainder(increment);
        if (remainder.compareTo(BigDecimal.ZERO) == 0) {
            return currentValue.subtract(increment).stripTrailingZeros();
        }
        return roundToIncrement(currentValue, increment, RoundingMode.DOWN);

    }

    /**
     * BigDecimal.divide without a MathContext throws ArithmeticException for a zero tick or a
     * non-terminating quotient. That exception is not in either catch list.
     */
    private BigDecimal roundToIncrement(BigDecimal currentValue, BigDecimal increment, RoundingMode roundingMode) {
        return currentValue.divide(increment).setScale(0, roundingMode).multiply(increment)
                .stripTrailingZeros();
    }

    /**
     * For an on-grid value, adds one tick: 1.25 with tick 0.05 gives 1.3. For an off-grid value,
     * snaps up: 1.23 gives 1.25.
     */
    private BigDecimal stepUp(BigDecimal currentValue, BigDecimal increment) {
        BigDecimal remainder = currentValue.remainder(increment);
        if (remainder.compareTo(BigDecimal.ZERO) == 0) {
            return currentValue.add(increment).stripTrailingZeros();
        }
        return roundToIncrement(currentValue, increment, RoundingMode.UP);

    }

    @Override
    public String nextValue(String current) {
        if (StringUtils.isEmpty(current)) {
            // This uses toString rather than toPlainString, unlike the other results, so a default
            // with a large exponent could be printed in scientific notation.
            return String.valueOf(defaultValue);
        }

        try {
            BigDecimal currentValue = new BigDecimal(current);
            BigDecimal increment = tickChooser.chooseIncrementClosedStart(currentValue, rangeData);

            BigDecimal nextValue = stepUp(currentValue, increment);

            // A result below the minimum tick is raised to the minimum tick.
            if (nextValue.compareTo(minimumTick) < 0) {
                return minimumTick.toPlainString();
            }

            // Above the maximum, the input is returned unchanged instead of being clamped.
            if (nextValue.compareTo(maximumValue) > 0) {
                return current;
            }

            return nextValue.toPlainString();

        } catch (NumberFormatException | NullPointerException e) {
            return current;
        }
    }

    @Override
    public void update(List<RangeData> value, DisplaySettings settings) {
        rangeData = value;
    }

    @Override
    public String previousValue(String current) {
        if (StringUtils.isEmpty(current)) {
            // Unlike IntegerIncrementor, empty input going down gives the default rather than an
            // empty string.
            return String.valueOf(defaultValue);
        }

        try {
            BigDecimal currentValue = new BigDecimal(current);
            BigDecimal increment = tickChooser.chooseIncrementOpenStart(currentValue, rangeData);

            BigDecimal previousValue = stepDown(currentValue, increment);

            // Stepping below the minimum tick clears the value to an empty string.
            if (previousValue.compareTo(minimumTick) < 0) {
                return "";
            }

            if (previousValue.compareTo(maximumValue) > 0) {
                return maximumValue.toPlainString();
            }

            return previousValue.toPlainString();

        } catch (NumberFormatException | NullPointerException e) {
            return current;
        }
    }

    @Override
    public String getMaximumValueAsString() {
        return String.valueOf(maximumValue);
    }

    public void setDefaultValue(BigDecimal defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setMaximumValue(BigDecimal maximumValue) {
        this.maximumValue = maximumValue;
    }

    /**
     * This sets minimumTick, which is the floor for both directions.
     */
    public void setMinimumValue(BigDecimal minimumValue) {
        this.minimumTick = minimumValue;
    }
}
