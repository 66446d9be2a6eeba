/*
 * Contract for a working-order ticket that binds updatables to the order's own fields and to the
 * market data around it. The market data covers prices, high and low, changes, update time,
 * instrument name, currency, epic, market status and range data. Every bind method has a matching
 * unbind method that takes the same updatable type, and activate and deactivate are declared
 * alongside them.
 */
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
 * Ticket-level bindings for a working order: the order fields plus the market fields shown with it.
 */
public interface WorkingOrderTicketBindable extends Bindable {
    /**
     * Gives access to a separate MarketDataBindable for binding market prices.
     */
    MarketDataBindable getMarketPricesBindable();

    void activate();

    /**
     * Range data is bound as a whole list rather than one entry at a time.
     */
    void bindRangeData(Updatable<List<RangeData>> updatable);

    void deactivate();

    void bindMarketStatus(Updatable<MarketStatusModel> updatable);

    void unbindMarketStatus(Updatable<MarketStatusModel> updatable);

    /**
     * The order fields use the same types as WorkingOrderBindable: filled size as a BigDecimal,
     * and the sizes and trigger level as strings.
     */
    void bindFilledSize(Updatable<BigDecimal> updatable);

    void bindOriginalSize(Updatable<String> updatable);

    void bindSize(Updatable<String> updatable);

    /**
     * Market prices and the descriptive market fields are all bound as strings.
     */
    void bindBid(Updatable<String> updatable);

    void bindOffer(Updatable<String> updatable);

    void bindHigh(Updatable<String> updatable);

    void bindLow(Updatable<String> updatable);

    void bindNetChange(Updatable<String> updatable);

    void bindPercentageChange(Updatable<String> updatable);

    void bindUpdateTime(Updatable<String> updatable);

    void bindInstrumentName(Updatable<String> updatable);

    void bindCurrencyCode(Updatable<String> updatable);

    void bindEpic(Updatable<String> updatable);

    void unbindEpic(Updatable<String> updatable);

    void unbindBid(Updatable<String> updatable);

    void unbindOffer(Updatable<String> updatable);

    void unbindHigh(Updatable<String> updatable);

    void unbindLow(Updatable<String> updatable);

    void unbindNetChange(Updatable<String> updatable);

    void unbindPercentageChange(Updatable<String> updatable);

    void unbindUpdateTime(Updatable<String> updatable);

    void unbindInstrumentName(Updatable<String> updatable);

    void unbindCurrencyCode(Updatable<String> updatable);

    void bindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable);

    void unbindOrderTypeAndTimeInForce( Updatable<OrderTypeAndTimeInForce> updatable);

    void bindDirection(Updatable<Direction> updatable);

    void unbindDirection(Updatable<Direction> updatable);

    void bindTriggerLevel(Updatable<String> updatable);

    void unbindTriggerLevel(Updatable<String> updatable);

    void unbindOriginalSize(Updatable<String> updatable);

    void unbindFilledSize(Updatable<BigDecimal> updatable);

    void unbindSize(Updatable<String> updatable);

    void unbindRangeData(Updatable<List<RangeData>> updatable);

    /**
     * Declares no methods.
     */
    interface Factory  {
    }
}
