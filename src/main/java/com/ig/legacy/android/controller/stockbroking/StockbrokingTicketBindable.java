/*
 * Declares the operations a deal-ticket view uses to subscribe to and unsubscribe from single
 * ticket values, plus activate and deactivate for the data behind them. Bindings are grouped by
 * what each Updatable receives: formatted strings, booleans, integer sizes, monetary amounts,
 * charges, order type lists and market status. Implementations choose the source of each value;
 * the ticket binder in this package spreads them over market data, charge and consideration charge
 * delegates.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * View-facing contract for a stockbroking deal ticket. Each bind method hands over an Updatable
 * that receives one ticket value, and its unbind method detaches it again; the ticket also exposes
 * the availability and error listeners inherited from Bindable.
 */
public interface StockbrokingTicketBindable extends Bindable {

    /**
     * Each bind here is meant to be matched by the unbind of the same name with the same Updatable
     * instance so that listener is detached again.
     */
    void bindClientUpdateTime(Updatable<String> updatable);

    void unbindClientUpdateTime(Updatable<String> updatable);

    void unbindCurrentMarketBid(Updatable<String> updatable);

    void bindCurrencyConversion(Updatable<String> updatable);

    void unbindShowSummaries(Updatable<Boolean> updatable);

    void bindRangeData(Updatable<List<RangeData>> updatable);

    void bindCurrentMarketOffer(Updatable<String> updatable);

    void unbindPercentageChange(Updatable<String> updatable);

    void bindDefaultTradeCurrencyIsoCode(Updatable<String> updatable);

    void unbindCurrentMarketOffer(Updatable<String> updatable);

    void bindBetterPriceAvailable(Updatable<Boolean> updatable);

    void bindDelayedMarket(Updatable<Boolean> updatable);

    /**
     * Long position and sell order total sizes arrive as Integer, not as formatted text like the
     * price fields.
     */
    void unbindLongPositionTotalSize(Updatable<Integer> updatable);

    void bindMarketName(Updatable<String> updatable);

    void bindCurrentMarketBid(Updatable<String> updatable);

    void bindShowSummaries(Updatable<Boolean> updatable);

    /**
     * Integer share count for the consideration, kept apart from the long position and sell order
     * total sizes.
     */
    void unbindConsiderationQuantityOfShares(Updatable<Integer> updatable);

    void bindLowFormatted(Updatable<String> updatable);

    void unbindLowFormatted(Updatable<String> updatable);

    void unbindHighFormatted(Updatable<String> updatable);

    void bindConsiderationQuantityOfShares(Updatable<Integer> updatable);

    void bindHighFormatted(Updatable<String> updatable);

    /**
     * Starts the ticket's data flow; deactivate is its counterpart and should follow each
     * activate.
     */
    void activate();

    void deactivate();

    /**
     * Total cost comes in two currencies, trade and user, each with its own bind and unbind pair,
     * both carried as MonetaryAmount.
     */
    void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable);

    void bindCharges(Updatable<List<StockbrokingCharge>> updatable);

    void bindCommission(Updatable<StockbrokingCharge> updatable);

    /**
     * Returns the MarketDataBindable behind the ticket's price values.
     */
    MarketDataBindable getMarketPricesBindable();

    void unbindCommission(Updatable<StockbrokingCharge> updatable);

    void bindConsideration(Updatable<MonetaryAmount> updatable);

    void bindUserMarketStatus(Updatable<MarketStatusModel> updatable);

    void unbindConsideration(Updatable<MonetaryAmount> updatable);

    void unbindUserMarketStatus(Updatable<MarketStatusModel> updatable);

    void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable);

    void unbindCharges(Updatable<List<StockbrokingCharge>> updatable);

    void unbindCurrencyConversion(Updatable<String> updatable);

    void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable);

    /**
     * Pairs with bindConsiderationOrderTypesAvailable, not with bindOrderTypesAvailable; the two
     * order type lists are separate bindings.
     */
    void unbindConsiderationOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable);

    void bindOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindLongPositionTotalSize(Updatable<Integer> updatable);

    void bindAtQuoteOnExchangeAllowedState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

    void unbindDefaultTradeCurrencyIsoCode(Updatable<String> updatable);

    void unbindDelayedMarket(Updatable<Boolean> updatable);

    void unbindKiidUrl(Updatable<String> updatable);

    void unbindOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void unbindRangeData(Updatable<List<RangeData>> updatable);

    void bindNetChange(Updatable<String> updatable);

    void bindKiidUrl(Updatable<String> updatable);

    void bindConsiderationOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void unbindNetChange(Updatable<String> updatable);

    void unbindSellOrderTotalSize(Updatable<Integer> updatable);

    void bindPercentageChange(Updatable<String> updatable);

    void bindSellOrderTotalSize(Updatable<Integer> updatable);

    void unbindMarketName(Updatable<String> updatable);

    void unbindBetterPriceAvailable(Updatable<Boolean> updatable);

    void unbindLastTradedPrice(Updatable<String> updatable);

    void unbindAtQuoteOnExchangeAllowedState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

    void bindLastTradedPrice(Updatable<String> updatable);

    /**
     * Nested factory type that declares no methods, so it adds no creation contract of its own.
     */
    interface Factory {

    }

}
