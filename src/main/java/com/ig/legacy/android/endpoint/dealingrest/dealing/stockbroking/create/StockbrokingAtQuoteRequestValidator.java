/*
 * Validates a request to accept a quote. It runs the shared stockbroking checks first and then
 * adds three checks on the size of the at-quote request. The size must be positive, and a sell
 * must pass the inherited comparisons against holdings, once alone and once after pending sell
 * orders are counted.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingSharedValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;

public class StockbrokingAtQuoteRequestValidator extends StockbrokingSharedValidator<StockbrokingRequestBuilder> {

    public StockbrokingAtQuoteRequestValidator(
                    StockbrokingRequestBuilder request,
                    MarketStatusModel marketStatus,
                    boolean isLSConnected,
                    boolean isNetworkConnected,
                    Integer heldShareCount,
                    Integer sellOrderTotalSize) {
        super(request,
              marketStatus,
              isLSConnected,
              isNetworkConnected,
              heldShareCount,
              sellOrderTotalSize);
    }

    private boolean isSellingMoreThanHeld() {
        // Only a SELL can fail here; the size comparison itself is done by the inherited
        // isSizeAboveMinimum.
        return Direction.SELL == request.getDirection() &&
               isSizeAboveMinimum(request.getStockbrokingAtQuoteRequest().getSize());
    }

    private boolean isSellingMoreThanHeldIncludingSelling() {
        // Also SELL only; it uses the reduced limit, which the constructor feeds with the total
        // size of pending sell orders.
        return Direction.SELL == request.getDirection() &&
               isSizeAboveReducedMinimum(request.getStockbrokingAtQuoteRequest().getSize());
    }

    private boolean isSizeTooSmall() {
        // BigDecimal.valueOf never returns null, so only the non-positive case can fail here; for
        // example a size of 0 becomes 0 and fails, while a size of 1 passes.
        return isNullOrNonPositive(BigDecimal.valueOf(request.getStockbrokingAtQuoteRequest()
                                                       .getSize()
                                                       .intValue()));
    }

    @Override
    protected void runChecks() throws BoxFullException {
        // The shared checks run first, and the three at-quote size results are added after them.
        super.runChecks();

        // Order size must be greater than the minimum permitted
        addResult(isSizeTooSmall(), StockbrokingValidity.FAIL_SIZE_MUST_BE_GREATER_THAN_MINIMUM);

        // If selling, make sure we own enough shares
        addResult(isSellingMoreThanHeld(), StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS);

        addResult(isSellingMoreThanHeldIncludingSelling(),
                  StockbrokingValidity.FAIL_SELL_MORE_THAN_HOLDINGS_MINUS_PENDING_SELLING_ORDER);
    }
}
