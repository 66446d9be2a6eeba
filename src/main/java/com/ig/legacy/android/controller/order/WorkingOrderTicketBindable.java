package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Ticket-level bindings for a working order: the order fields plus market, stop, limit, validation
 * and price fields.
 */
public interface WorkingOrderTicketBindable extends Bindable {
    void activate();

    void bindGuaranteedStop(Updatable<Boolean> updatable);

    void bindTrailingStop(Updatable<Boolean> updatable);

    void bindStopEnabled(Updatable<Boolean> updatable);

    void bindLimitEnabled(Updatable<Boolean> updatable);

    void bindDealable(Updatable<Boolean> updatable);

    void bindDirection(Updatable<Direction> updatable);

    void bindFilledSize(Updatable<BigDecimal> updatable);

    void bindDecimalPlaces(Updatable<Integer> updatable);

    void bindScalingFactor(Updatable<Integer> updatable);

    void bindMarketStatus(Updatable<MarketStatusModel> updatable);

    void bindInstrumentStatus(Updatable<MarketStatusModel> updatable);

    void bindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable);

    void bindOriginalSize(Updatable<String> updatable);

    /**
     * Size and stop ranges are delivered as lists of range data.
     */
    void bindSizeRanges(Updatable<List<RangeData>> updatable);

    void bindStopRanges(Updatable<List<RangeData>> updatable);

    void bindSize(Updatable<String> updatable);

    void bindStopLevel(Updatable<String> updatable);

    void bindLimitLevel(Updatable<String> updatable);

    void bindStopDistance(Updatable<String> updatable);

    void bindLimitDistance(Updatable<String> updatable);

    void bindInstrumentName(Updatable<String> updatable);

    void bindEpic(Updatable<String> updatable);

    void bindCurrencyCode(Updatable<String> updatable);

    void bindExpiry(Updatable<String> updatable);

    void bindGoodTillDate(Updatable<String> updatable);

    void bindGoodTillTime(Updatable<String> updatable);

    void bindMinStopDistance(Updatable<String> updatable);

    void bindMinLimitDistance(Updatable<String> updatable);

    /**
     * The error bindings receive message strings for the related inputs.
     */
    void bindSizeError(Updatable<String> updatable);

    void bindLevelError(Updatable<String> updatable);

    void bindStopError(Updatable<String> updatable);

    void bindLimitError(Updatable<String> updatable);

    void bindBid(Updatable<String> updatable);

    void bindOffer(Updatable<String> updatable);

    void bindMarginRequirement(Updatable<String> updatable);

    void bindDealReference(Updatable<String> updatable);

    void bindGuaranteedStopPremium(Updatable<String> updatable);

    void bindTrailingStopIncrement(Updatable<String> updatable);

    void bindTrailingStopDistance(Updatable<String> updatable);

    void bindTriggerLevel(Updatable<String> updatable);

    void deactivate();

    /**
     * Gives access to the market price bindings used alongside the ticket.
     */
    MarketDataBindable getMarketPricesBindable();

    /**
     * Unbind methods exist only for the order fields. The other bindings offer no unbind here.
     */
    void unbindDirection(Updatable<Direction> updatable);

    void unbindFilledSize(Updatable<BigDecimal> updatable);

    void unbindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable);

    void unbindOriginalSize(Updatable<String> updatable);

    void unbindSize(Updatable<String> updatable);

    void unbindTriggerLevel(Updatable<String> updatable);

    /**
     * Nested factory type with no members.
     */
    interface Factory  {
    }
}
