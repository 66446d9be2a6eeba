/*
 * Decides whether a get-quote ticket may be sent by running the shared stockbroking checks, then
 * recording one validity failure per broken rule found on the request builder. Each rule reads the
 * builder's size unit, which chooses between the whole-share size and the amount, and between
 * share-based and consideration-based selling limits. runChecks fixes the order in which failures
 * are added. The on-exchange validator extends this class to reuse all of it.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingSharedValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;

/**
 * Determines if the a Get Quote request should be allowed.
 */
public class StockbrokingGetQuoteRequestValidator extends StockbrokingSharedValidator<StockbrokingRequestBuilder> {
    public StockbrokingGetQuoteRequestValidator(StockbrokingRequestBuilder request, MarketStatusModel marketStatus,
                                                boolean lightstreamerConnected, boolean networkConnected,
                                                Integer minimumSize, Integer sizeReductionForFee) {
        super(request, marketStatus, lightstreamerConnected, networkConnected, minimumSize, sizeReductionForFee);
    }

    private boolean isConsiderationSizeMissing() {
        return request.getSizeUnit().isConsideration() && request.getConsiderationSize() == null;
    }

    private boolean isDirectionMissing() {
        return isNull(request.getDirection()) || request.getDirection() == Direction.NONE;
    }

    /**
     * A share-unit sell is judged by isSizeAboveMinimum. A sell in any other unit fails only when
     * minimumSize is zero and the consideration size is positive: minimumSize 0 with consideration
     * size 3 fails, while minimumSize 10 with 3 passes here. Buys and unset directions never fail
     * this check.
     */
    private boolean isSellingMoreThanHeld() {
        if (Direction.SELL == request.getDirection()) {
            if (SizeUnit.SHARES == request.getSizeUnit()) {
                return isSizeAboveMinimum(request.getSize());
            } else if (minimumSize == 0 && request.getConsiderationSize() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the share size against the holdings minus the size of pending sell orders.
     **/
    private boolean isSellingMoreThanHeldIncludingSelling() {
        return Direction.SELL == request.getDirection() && SizeUnit.SHARES == request.getSizeUnit()
                ? isSizeAboveReducedMinimum(request.getSize())
                : false;
    }

    private boolean isSizeMissing() {
        return isNull(request.getSizeUnit().isShares() ? request.getSize() : request.getAmount());
    }

    /**
     * Share units test the integer size and other units test the amount. For example, shares with
     * size 0 pass isSizeMissing but fail this check, because BigDecimal.valueOf(0) is not
     * positive.
     */
    private boolean isSizeTooSmall() {
        return isNullOrNonPositive(request.getSizeUnit().isShares() ? BigDecimal.valueOf(request.getSize()) : request.getAmount());
    }

    private boolean isZeroQuantityOfShares(){
        return request.getSizeUnit().isConsideration() && request.getConsiderationSize() <= 0;
    }

    @Override
    protected void runChecks() throws BoxFullException {
        // The shared checks run first, so their results are added before the ticket-specific ones
        // below, which are evaluated in the listed order.
        super.runChecks();

        addResult(isDirectionMissing(), StockbrokingValidity.FAIL_DIRECTION_NOT_SELECTED);
        addResult(isSizeMissing(), StockbrokingValidity.FAIL_SIZE_NOT_SPECIFIED);
        addResult(isSizeTooSmall(), StockbrokingValidity.FAIL_SIZE_MUST_BE_GREATER_THAN_MINIMUM);
        addResult(isConsiderationSizeMissing(), StockbrokingValidity.FAIL_QUANTITY_OF_SHARES_NOT_RECEIVED);
        addResult(isZeroQuantityOfShares(), StockbrokingValidity.FAIL_ZERO_SHARES);
        addResult(isSellingMoreThanHeld(), StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS);
        addResult(isSellingMoreThanHeldIncludingSelling(), StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS_MINUS_PENDING_SELLING_ORDER);
    }
}
