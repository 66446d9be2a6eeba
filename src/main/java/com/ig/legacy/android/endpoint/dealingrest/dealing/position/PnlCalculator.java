/*
 * Computes the profit or loss of one position as (latest price − opening level) × size × contract
 * size, negated for a SELL direction. Callers first supply values through initialize or the
 * setters, then read getPnl or getRoundedPnl. Either getter returns null until latest price,
 * opening level, direction, size and contract size are all set. The product size × contract size
 * is cached as notional and is refreshed only when size is set through initialize or setSize.
 * applyDisplaySettings is separate from the calculation and only fills in a display settings
 * object for showing a value.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position;

import com.ig.android.core.dealing.ChangeDirectionProperty;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.updatable.DisplaySettings;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Responsible for calculating pnl for a single position
 */
public class PnlCalculator {
    private BigDecimal latestPrice;
    private BigDecimal openingLevel;
    private BigDecimal size;
    private BigDecimal contractSize;
    private BigDecimal notional;
    private Direction direction;

    public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_UP;

    public DisplaySettings applyDisplaySettings(final String formatString,
                                                final String isoCurrencyCode,
                                                DisplaySettings displaySettings) {
        if (displaySettings == null) {
            displaySettings = new DisplaySettings();
        }
        displaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, ChangeDirectionProperty.getDirectionProperty(formatString));
        displaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, isoCurrencyCode);
        return displaySettings;
    }

    private boolean isInvalid() {
        return latestPrice == null || openingLevel == null ||
                direction == null || size == null || contractSize == null;
    }

    private void updateSizeAndContractSize(final BigDecimal size, final BigDecimal contractSize) {
        this.size = size;
        this.contractSize = contractSize;
        // Both arguments are dereferenced by the multiplication, so initialize and setSize need a
        // non-null size and contract size or they throw NullPointerException.
        this.notional = size.multiply(contractSize);
    }

    public BigDecimal getPnl() {
        if (isInvalid()) {
            return null;
        }
        // Example: latest 105.5, opening 100, size 2 and contract size 10 give a notional of 20
        // and a PnL of 5.5 × 20 = 110, which a SELL turns into -110.
        final BigDecimal pnl = latestPrice.subtract(openingLevel).multiply(notional);
        return direction.equals(Direction.SELL) ? pnl.negate() : pnl;
    }

    public BigDecimal getRoundedPnl() {
        final BigDecimal pnl = getPnl();
        // HALF_UP to two places, so 12.345 becomes 12.35 and -12.345 becomes -12.35.
        return pnl == null ? null : pnl.setScale(2, ROUNDING_MODE);
    }

    public void initialize(final BigDecimal openingLevel,
                           final BigDecimal size,
                           final Direction direction,
                           final BigDecimal contractSize) {
        this.openingLevel = openingLevel;
        this.direction = direction;
        updateSizeAndContractSize(size, contractSize);
    }

    /**
     * Only stores the value: notional keeps the old contract size until the next setSize or
     * initialize call recomputes it.
     */
    public void setContractSize(final BigDecimal contractSize) {
        this.contractSize = contractSize;
    }

    public void setDirection(final Direction direction) {
        this.direction = direction;
    }

    public void setLatestPrice(final BigDecimal latestPrice) {
        this.latestPrice = latestPrice;
    }

    public void setOpeningLevel(final BigDecimal openingLevel) {
        this.openingLevel = openingLevel;
    }

    public void setSize(final BigDecimal size) {
        updateSizeAndContractSize(size, contractSize);
    }

}
