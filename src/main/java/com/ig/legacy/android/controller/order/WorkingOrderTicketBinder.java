/*
 * Gives an order ticket one listener-facing interface over two sources: live market data from a
 * MarketDataBindable and the working order's own fields from a WorkingOrderBindable. The class
 * holds no data of its own; each bind or unbind call is forwarded to exactly one of the two
 * sources, sometimes under a different method name. activate and deactivate switch both sources
 * together, while availability and error listeners are attached to the market data source only.
 */
package com.ig.legacy.android.controller.order;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.math.BigDecimal;
import java.util.List;

public class WorkingOrderTicketBinder implements WorkingOrderTicketBindable {

    /**
     * Source for prices, high/low, change figures, market name, epic, currency, market status,
     * range data, availability and errors.
     */
    private final MarketDataBindable marketPricesBindable;
    /**
     * Source for the order's size, filled and original size, trigger level, direction, and order
     * type with time in force.
     */
    private final WorkingOrderBindable workingOrderBindable;

    public WorkingOrderTicketBinder(MarketDataBindable marketPricesBindable, WorkingOrderBindable workingOrderBindable) {
        // Both sources are checked before either is stored, so a null argument fails at
        // construction rather than on a later bind call.
        Validate.notNull(marketPricesBindable);
        Validate.notNull(workingOrderBindable);

        this.marketPricesBindable = marketPricesBindable;
        this.workingOrderBindable = workingOrderBindable;
    }

    /**
     * Returns the wrapped market source itself, so callers can reach market fields this binder
     * does not forward.
     */
    @Override
    public MarketDataBindable getMarketPricesBindable() {
        return marketPricesBindable;
    }

    @Override
    public void activate() {
        // Starts the market source first and then the working order source; deactivate stops them
        // in the same order.
        marketPricesBindable.activate();
        workingOrderBindable.activate();
    }

    @Override
    public void addAvailableListener(Updatable<Boolean> updatable) {
        // Availability is taken from the market source alone; the working order source's state
        // does not affect what this listener receives.
        marketPricesBindable.addAvailableListener(updatable);
    }

    @Override
    public void addErrorListener(Updatable<GlobalErrors> updatable) {
        // Errors are likewise reported only from the market source.
        marketPricesBindable.addErrorListener(updatable);
    }

    @Override
    public void bindRangeData(Updatable<List<RangeData>> updatable) {
        // Range data is a list of RangeData from the market source, not a single formatted value.
        marketPricesBindable.bindRangeData(updatable);
    }

    @Override
    public void removeAvailableListener(Updatable<Boolean> updatable) {
        marketPricesBindable.removeAvailableListener(updatable);
    }

    @Override
    public void removeErrorListener(Updatable<GlobalErrors> updatable) {
        marketPricesBindable.removeErrorListener(updatable);
    }

    @Override
    public void deactivate() {
        marketPricesBindable.deactivate();
        workingOrderBindable.deactivate();
    }

    @Override
    public void bindMarketStatus(Updatable<MarketStatusModel> updatable) {
        // The ticket's market status is the user-specific status from the market source, through
        // bindUserMarketStatus.
        marketPricesBindable.bindUserMarketStatus(updatable);
    }

    @Override
    public void unbindMarketStatus(Updatable<MarketStatusModel> updatable) {
        marketPricesBindable.unbindUserMarketStatus(updatable);
    }

    @Override
    public void bindFilledSize(Updatable<BigDecimal> updatable) {
        // Filled size arrives as a BigDecimal, while original size and size arrive as already
        // formatted strings.
        workingOrderBindable.bindFilledSize(updatable);
    }

    @Override
    public void bindOriginalSize(Updatable<String> updatable) {
        workingOrderBindable.bindOriginalSize(updatable);
    }

    @Override
    public void bindSize(Updatable<String> updatable) {
        workingOrderBindable.bindSize(updatable);
    }

    @Override
    public void bindBid(Updatable<String> updatable) {
        // Bid and offer are bound to the display variants of the market prices, not to raw values.
        marketPricesBindable.bindDisplayBid(updatable);
    }

    @Override
    public void bindOffer(Updatable<String> updatable) {
        marketPricesBindable.bindDisplayOffer(updatable);
    }

    @Override
    public void bindHigh(Updatable<String> updatable) {
        // High and low come from the formatted variants, so listeners receive text ready to show.
        marketPricesBindable.bindHighFormatted(updatable);
    }

    @Override
    public void bindLow(Updatable<String> updatable) {
        marketPricesBindable.bindLowFormatted(updatable);
    }

    @Override
    public void bindNetChange(Updatable<String> updatable) {
        marketPricesBindable.bindNetChange(updatable);
    }

    @Override
    public void bindPercentageChange(Updatable<String> updatable) {
        marketPricesBindable.bindPercentageChange(updatable);
    }

    @Override
    public void bindUpdateTime(Updatable<String> updatable) {
        // Update time is the client-side update time from the market source.
        marketPricesBindable.bindClientUpdateTime(updatable);
    }

    @Override
    public void bindInstrumentName(Updatable<String> updatable) {
        // The instrument name shown on the ticket is the market name.
        marketPricesBindable.bindMarketName(updatable);
    }

    @Override
    public void bindCurrencyCode(Updatable<String> updatable) {
        // The currency code is the market's default trade currency ISO code.
        marketPricesBindable.bindDefaultTradeCurrencyIsoCode(updatable);
    }

    @Override
    public void bindEpic(Updatable<String> updatable) {
        marketPricesBindable.bindEpic(updatable);
    }

    @Override
    public void unbindEpic(Updatable<String> updatable) {
        marketPricesBindable.unbindEpic(updatable);
    }

    @Override
    public void unbindBid(Updatable<String> updatable) {
        marketPricesBindable.unbindDisplayBid(updatable);
    }

    @Override
    public void unbindOffer(Updatable<String> updatable) {
        marketPricesBindable.unbindDisplayOffer(updatable);
    }

    @Override
    public void unbindHigh(Updatable<String> updatable) {
        marketPricesBindable.unbindHighFormatted(updatable);
    }

    @Override
    public void unbindLow(Updatable<String> updatable) {
        marketPricesBindable.unbindLowFormatted(updatable);
    }

    @Override
    public void unbindNetChange(Updatable<String> updatable) {
        marketPricesBindable.unbindNetChange(updatable);
    }

    @Override
    public void unbindPercentageChange(Updatable<String> updatable) {
        marketPricesBindable.unbindPercentageChange(updatable);
    }

    @Override
    public void unbindUpdateTime(Updatable<String> updatable) {
        marketPricesBindable.unbindClientUpdateTime(updatable);
    }

    @Override
    public void unbindInstrumentName(Updatable<String> updatable) {
        marketPricesBindable.unbindMarketName(updatable);
    }

    @Override
    public void unbindCurrencyCode(Updatable<String> updatable) {
        marketPricesBindable.unbindDefaultTradeCurrencyIsoCode(updatable);
    }

    @Override
    public void bindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> updatable) {
        // Order type and time in force are delivered together as one OrderTypeAndTimeInForce
        // value.
        workingOrderBindable.bindOrderTypeAndTimeInForce(updatable);
    }

    @Override
    public void unbindOrderTypeAndTimeInForce(
            Updatable<OrderTypeAndTimeInForce> updatable) {
        workingOrderBindable.unbindOrderTypeAndTimeInForce(updatable);
    }

    @Override
    public void bindDirection(Updatable<Direction> updatable) {
        workingOrderBindable.bindDirection(updatable);
    }

    @Override
    public void unbindDirection(Updatable<Direction> updatable) {
        workingOrderBindable.unbindDirection(updatable);
    }

    @Override
    public void bindTriggerLevel(Updatable<String> updatable) {
        // The trigger level comes from the working order, not from the market prices.
        workingOrderBindable.bindTriggerLevel(updatable);
    }

    @Override
    public void unbindTriggerLevel(Updatable<String> updatable) {
        workingOrderBindable.unbindTriggerLevel(updatable);
    }

    @Override
    public void unbindOriginalSize(Updatable<String> updatable) {
        workingOrderBindable.unbindOriginalSize(updatable);
    }

    @Override
    public void unbindFilledSize(Updatable<BigDecimal> updatable) {
        workingOrderBindable.unbindFilledSize(updatable);
    }

    @Override
    public void unbindSize(Updatable<String> updatable) {
        workingOrderBindable.unbindSize(updatable);
    }

    @Override
    public void unbindRangeData(Updatable<List<RangeData>> updatable) {
        // Each unbind call must receive the same updatable instance that was bound, because it
        // goes to the same source and field as the matching bind.
        marketPricesBindable.unbindRangeData(updatable);
    }

}
