/*
 * Base checks shared by all stockbroking ticket validators: internet connection, live prices and
 * market status. It also has level helpers that subclasses call from their own checks. runChecks
 * adds its results in a fixed order: connection first, then live prices, then market status.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.validator.BaseValidator;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StockbrokingValidator extends BaseValidator<StockbrokingValidity> {

    /**
     * Only these three statuses allow dealing. Any other status, including null, leads to a market
     * failure result.
     */
    private static final List<MarketStatusModel> allowedMarketStatuses = Collections.unmodifiableList(Arrays.asList(
        MarketStatusModel.AUCTION,
        MarketStatusModel.OPEN,
        MarketStatusModel.EDIT
    ));
    private final MarketStatusModel marketStatus;
    private final boolean livePricesUnavailable;
    private final boolean offline;

    public StockbrokingValidator(MarketStatusModel marketStatus, boolean onEditScreen, boolean offline) {
        this.marketStatus = marketStatus;
        this.livePricesUnavailable = !onEditScreen;
        this.offline = !offline;
    }

    /**
     * SUSPEND and CALL give "not available"; every other status gives "closed". The reason is
     * worked out even when the market is allowed, but in that case it is ignored.
     */
    private StockbrokingValidity getMarketNotAllowedFailureReason() {
        if (MarketStatusModel.SUSPEND == marketStatus || MarketStatusModel.CALL == marketStatus) {
            return StockbrokingValidity.FAIL_MARKET_NOT_AVAILABLE;
        }
        return StockbrokingValidity.FAIL_MARKET_CLOSED;
    }

    private boolean isMarketNotAllowed() {
        return !allowedMarketStatuses.contains(marketStatus);
    }

    /**
     * For a STOP SELL, a level above the reference is invalid, for example level 101 against
     * reference 100. Both values must be non-null in that case, since compareTo runs on them.
     */
    protected boolean isStopSellLevelInvalid(OrderType orderType, Direction direction, BigDecimal level, BigDecimal referenceLevel) {
        return orderType == OrderType.STOP && direction == Direction.SELL && level.compareTo(referenceLevel) > 0;
    }

    /**
     * Every type except MARKET needs a positive level, so null, 0 and negative levels all count as
     * missing.
     */
    protected boolean isNonMarketLevelMissing(OrderType orderType, BigDecimal level) {
        return orderType != OrderType.MARKET && isNullOrNonPositive(level);
    }

    protected boolean isNull(Object object) {
        return object == null;
    }

    protected boolean isNullOrNonPositive(BigDecimal decimal) {
        return decimal == null || decimal.compareTo(BigDecimal.ZERO) <= 0;
    }

    /**
     * The market result is added last, after the connection and live-price results.
     */
    @Override
    protected void runChecks() throws BoxFullException {
        addResult(offline, StockbrokingValidity.FAIL_NO_INTERNET);
        addResult(livePricesUnavailable, StockbrokingValidity.FAIL_LIVE_PRICES_NOT_AVAILABLE);
        addResult(isMarketNotAllowed(), getMarketNotAllowedFailureReason());
    }

    /**
     * For a STOP BUY, a level below the reference is invalid, for example 99 against 100. Other
     * order types and directions never call compareTo.
     */
    protected boolean isStopBuyLevelInvalid(OrderType orderType, Direction direction, BigDecimal level, BigDecimal referenceLevel) {
        return orderType == OrderType.STOP && direction == Direction.BUY && level.compareTo(referenceLevel) < 0;
    }
}
