/*
 * Checks an edited stockbroking order before it is sent. It runs the shared checks first, then
 * pairs each edit-specific condition with the StockbrokingValidity code it reports. Those
 * conditions cover missing data, size, level, unchanged edits, size below the amount already
 * filled, stop levels against market limits, and selling more than is held. The request is
 * compared against the original working order held in the container.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit;

import com.ig.legacy.android.controller.order.WorkingOrderContainer;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingSharedValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;
import java.math.BigInteger;

public class EditStockbrokingOrderValidator extends StockbrokingSharedValidator<EditStockbrokingOrderRequest> {

    private final BigDecimal maximumLevel;
    private final BigDecimal minimumLevel;
    private final WorkingOrderContainer workingOrderContainer;
    private final Direction direction;

    protected EditStockbrokingOrderValidator(EditStockbrokingOrderRequest request,
                                             MarketStatusModel marketStatus,
                                             boolean lsConnected,
                                             boolean serverConnected,
                                             BigDecimal maximumLevel,
                                             BigDecimal minimumLevel,
                                             WorkingOrderContainer workingOrderContainer,
                                             Integer sharesHeld,
                                             Integer sharesOnSellOrders,
                                             Direction direction) {

        super(request, marketStatus, lsConnected, serverConnected, sharesHeld, sharesOnSellOrders);

        this.direction = direction;
        this.maximumLevel = maximumLevel;
        this.minimumLevel = minimumLevel;
        this.workingOrderContainer = workingOrderContainer;
    }

    /**
     * An edit counts as unchanged when the size equals the original size and either the order is
     * MARKET (level ignored) or the level equals the trigger level. BigDecimal.equals compares
     * scale, so a level of 10.50 against a trigger of 10.5 counts as a change.
     */
    private boolean isUnchanged() {

        return request.getSize().equals(new BigInteger(workingOrderContainer.getOriginalSize())) &&
                (workingOrderContainer.getOrderType() == OrderType.MARKET ||
                request.getLevel().equals(workingOrderContainer.getTriggerLevel()));
    }

    /**
     * Applies only to SELL; the result rests on the inherited size check, given the size as an
     * int.
     */
    private boolean isSellingMoreThanHeld() {

        if (Direction.SELL == this.direction) {

            BigInteger size = request.getSize();
            return (size != null && isSizeAboveMinimum(size.intValue()));
        }

        return false;
    }

    /**
     * Same as isSellingMoreThanHeld but uses the inherited reduced-minimum check.
     */
    private boolean isSellingMoreThanHeldIncludingSelling() {

        if (Direction.SELL == this.direction) {

            BigInteger size = request.getSize();
            return (size != null && isSizeAboveReducedMinimum(size.intValue()));
        }

        return false;
    }

    private boolean isSizeBelowFilledSize() {

        // The filled size is truncated before comparing, so with 30.9 filled, a size of 30 is not
        // below it.
        return request.getSize().compareTo(workingOrderContainer.getFilledSize().toBigInteger()) < 0;
    }

    private boolean isSizeIncorrect() {

        BigInteger size = request.getSize();
        // A null, zero or negative size fails; for example, 0 reports the greater-than-minimum
        // code.
        return size == null || size.compareTo(BigInteger.ZERO) <= 0;
    }

    @Override
    protected void runChecks() throws BoxFullException {
        super.runChecks();

        // Missing container data or either price bound is reported as no data received.
        addResult(isNull(workingOrderContainer) || workingOrderContainer.isEmpty() || isNull(maximumLevel) || isNull(minimumLevel),
                StockbrokingValidity.FAIL_NO_DATA_RECEIVED);

        // The order type comes from the original working order, not from any type the user picked.
        OrderType orderType = workingOrderContainer.getOrderType();
        BigDecimal level = request.getLevel();

        addResult(isSizeIncorrect(), StockbrokingValidity.FAIL_SIZE_MUST_BE_GREATER_THAN_MINIMUM);
        addResult(isNonMarketLevelMissing(orderType, level), StockbrokingValidity.FAIL_ORDER_LEVEL_INVALID);
        addResult(isUnchanged(), StockbrokingValidity.FAIL_EDIT_NO_CHANGES_MADE);
        addResult(isSizeBelowFilledSize(), StockbrokingValidity.FAIL_SIZE_BELOW_FILLED_SIZE);
        // Stop buys are compared with minimumLevel and stop sells with maximumLevel, using the
        // container's direction. The two sell-quantity checks below use the direction passed to
        // the constructor instead.
        addResult(isStopBuyLevelInvalid(orderType, workingOrderContainer.getDirection(), level, minimumLevel), StockbrokingValidity.FAIL_ORDER_LEVEL_BELOW_MINIMUM);
        addResult(isStopSellLevelInvalid(orderType, workingOrderContainer.getDirection(), level, maximumLevel), StockbrokingValidity.FAIL_ORDER_LEVEL_ABOVE_MAXIMUM);
        addResult(isSellingMoreThanHeld(), StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS);
        addResult(isSellingMoreThanHeldIncludingSelling(), StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS_MINUS_PENDING_SELLING_ORDER);
    }
}
