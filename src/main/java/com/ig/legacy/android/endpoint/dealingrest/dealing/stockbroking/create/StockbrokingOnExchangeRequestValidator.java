/*
 * Validates a place-on-exchange ticket by first running every get-quote check inherited from its
 * parent, then adding order checks. These cover whether the type and time in force are present,
 * whether a level is given where the order type needs one, limit-only orders for consideration
 * sizing, and stop levels judged against the live price by direction.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;

/**
 * Determines if the a Place On Exchange request should be allowed.
 */
public class StockbrokingOnExchangeRequestValidator extends StockbrokingGetQuoteRequestValidator {

    public StockbrokingOnExchangeRequestValidator(StockbrokingRequestBuilder request, MarketStatusModel marketStatus,
                                                  boolean lightstreamerConnected, boolean networkConnected,
                                                  Integer minimumSize, Integer sizeReductionForFee) {
        super(request, marketStatus, lightstreamerConnected, networkConnected, minimumSize, sizeReductionForFee);
    }

    private boolean isOrderTypeInvalid(OrderType orderType) {
        return isNull(orderType) || isNull(request.getTimeInForce());
    }

    /**
     * A null type also counts as not LIMIT, so a consideration ticket with no type records both
     * FAIL_ORDER_TYPE_NOT_SPECIFIED and FAIL_ORDER_TYPE_NOT_ALLOWED.
     */
    private boolean isOrderTypeNotAllowedForConsideration(OrderType orderType) {
        return orderType != OrderType.LIMIT && request.getSizeUnit().isConsideration();
    }

    @Override
    protected void runChecks() throws BoxFullException {
        super.runChecks();

        // The type and level are read once and passed to the checks below. All five checks are
        // evaluated in this order even when an earlier one failed, unless addResult throws
        // BoxFullException.
        final OrderType orderType = request.getType();
        final BigDecimal level = request.getLevel();

        addResult(isOrderTypeInvalid(orderType), StockbrokingValidity.FAIL_ORDER_TYPE_NOT_SPECIFIED);
        addResult(isNonMarketLevelMissing(orderType, level), StockbrokingValidity.FAIL_ORDER_LEVEL_INVALID);
        addResult(isOrderTypeNotAllowedForConsideration(orderType), StockbrokingValidity.FAIL_ORDER_TYPE_NOT_ALLOWED);
        addResult(isStopBuyLevelInvalid(orderType, request.getDirection(), level, request.getLivePrice()),
                StockbrokingValidity.FAIL_ORDER_LEVEL_BELOW_MINIMUM);
        addResult(isStopSellLevelInvalid(orderType, request.getDirection(), level, request.getLivePrice()),
                StockbrokingValidity.FAIL_ORDER_LEVEL_ABOVE_MAXIMUM);
    }
}
