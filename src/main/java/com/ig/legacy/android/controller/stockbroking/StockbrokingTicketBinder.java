/*
 * Implements the ticket contract purely by delegation, with no state beyond three final delegates.
 * Price, market status, order type, position size and lifecycle calls go only to the market data
 * bindable; the consideration share count goes only to the consideration charge bindable;
 * consideration, commission, charges and both total costs go first to the charge bindable and then
 * to the consideration charge bindable with the same Updatable. Availability and error listeners,
 * and activate and deactivate, reach only the market data bindable, so the charge delegates are
 * neither started nor watched for errors through this class.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.util.List;

/**
 * Routes every ticket binding to one of three delegates: market data, charge or consideration
 * charge. Market values go to the matching field of the market data bindable.
 */
public class StockbrokingTicketBinder implements StockbrokingTicketBindable {

    /**
     * Receives every charge binding first; together with considerationChargeBindable it forms a
     * fan-out pair.
     */
    private final StockbrokingChargeBindable chargeBindable;
    /**
     * Single source for prices, market status, order types, position sizes, lifecycle and listener
     * calls; it is also the object getMarketPricesBindable returns.
     */
    private final MarketDataBindable marketDataBindable;
    /**
     * Second target of each charge binding and the only target of the consideration share count
     * binding.
     */
    private final StockbrokingConsiderationChargeBindable considerationChargeBindable;

    /**
     * Validate.notNull rejects a missing market data or charge delegate before any field is
     * assigned; the consideration delegate is assigned as given.
     */
    public StockbrokingTicketBinder(MarketDataBindable marketDataBindable, StockbrokingChargeBindable chargeBindable, StockbrokingConsiderationChargeBindable considerationChargeBindable) {
        Validate.notNull(marketDataBindable);
        Validate.notNull(chargeBindable);
        this.chargeBindable = chargeBindable;
        this.marketDataBindable = marketDataBindable;
        this.considerationChargeBindable = considerationChargeBindable;
    }

    @Override
    public void bindClientUpdateTime(Updatable<String> updatable) {
        // Client update time is a market value forwarded unchanged; like every single-target
        // method here, the Updatable is neither wrapped nor checked.
        marketDataBindable.bindClientUpdateTime(updatable);
    }

    @Override
    public void unbindClientUpdateTime(Updatable<String> updatable) {
        marketDataBindable.unbindClientUpdateTime(updatable);
    }

    @Override
    public void unbindCurrentMarketBid(Updatable<String> updatable) {
        marketDataBindable.unbindCurrentMarketBid(updatable);
    }

    @Override
    public void bindCurrencyConversion(Updatable<String> updatable) {
        marketDataBindable.bindCurrencyConversion(updatable);
    }

    @Override
    public void unbindShowSummaries(Updatable<Boolean> updatable) {
        marketDataBindable.unbindShowSummaries(updatable);
    }

    @Override
    public void bindRangeData(Updatable<List<RangeData>> updatable) {
        marketDataBindable.bindRangeData(updatable);
    }

    @Override
    public void bindCurrentMarketOffer(Updatable<String> updatable) {
        marketDataBindable.bindCurrentMarketOffer(updatable);
    }

    @Override
    public void unbindPercentageChange(Updatable<String> updatable) {
        marketDataBindable.unbindPercentageChange(updatable);
    }

    @Override
    public void bindDefaultTradeCurrencyIsoCode(Updatable<String> updatable) {
        marketDataBindable.bindDefaultTradeCurrencyIsoCode(updatable);
    }

    @Override
    public void unbindCurrentMarketOffer(Updatable<String> updatable) {
        marketDataBindable.unbindCurrentMarketOffer(updatable);
    }

    @Override
    public void bindBetterPriceAvailable(Updatable<Boolean> updatable) {
        marketDataBindable.bindBetterPriceAvailable(updatable);
    }

    @Override
    public void bindDelayedMarket(Updatable<Boolean> updatable) {
        marketDataBindable.bindDelayedMarket(updatable);
    }

    @Override
    public void unbindLongPositionTotalSize(Updatable<Integer> updatable) {
        marketDataBindable.unbindLongPositionTotalSize(updatable);
    }

    @Override
    public void bindMarketName(Updatable<String> updatable) {
        marketDataBindable.bindMarketName(updatable);
    }

    @Override
    public void bindCurrentMarketBid(Updatable<String> updatable) {
        marketDataBindable.bindCurrentMarketBid(updatable);
    }

    @Override
    public void bindShowSummaries(Updatable<Boolean> updatable) {
        marketDataBindable.bindShowSummaries(updatable);
    }

    @Override
    public void unbindConsiderationQuantityOfShares(Updatable<Integer> updatable) {
        // Only the consideration charge delegate holds this value, so bind and unbind here skip
        // the charge and market data delegates.
        considerationChargeBindable.unbindConsiderationQuantityOfShares(updatable);
    }

    @Override
    public void bindLowFormatted(Updatable<String> updatable) {
        marketDataBindable.bindLowFormatted(updatable);
    }

    @Override
    public void unbindLowFormatted(Updatable<String> updatable) {
        marketDataBindable.unbindLowFormatted(updatable);
    }

    @Override
    public void unbindHighFormatted(Updatable<String> updatable) {
        marketDataBindable.unbindHighFormatted(updatable);
    }

    @Override
    public void bindConsiderationQuantityOfShares(Updatable<Integer> updatable) {
        considerationChargeBindable.bindConsiderationQuantityOfShares(updatable);
    }

    @Override
    public void bindHighFormatted(Updatable<String> updatable) {
        marketDataBindable.bindHighFormatted(updatable);
    }

    /**
     * activate and deactivate touch only the market data delegate.
     */
    @Override
    public void activate() {
        marketDataBindable.activate();
    }

    /**
     * Availability and error listeners go to the market data delegate alone, so a BasicController
     * built on this ticket finishes its request on market data signals, not on charge results.
     */
    @Override
    public void removeAvailableListener(Updatable<Boolean> updatable) {
        marketDataBindable.removeAvailableListener(updatable);
    }

    @Override
    public void removeErrorListener(Updatable<GlobalErrors> updatable) {
        marketDataBindable.removeErrorListener(updatable);
    }

    @Override
    public void addAvailableListener(Updatable<Boolean> updatable) {
        marketDataBindable.addAvailableListener(updatable);
    }

    @Override
    public void addErrorListener(Updatable<GlobalErrors> updatable) {
        marketDataBindable.addErrorListener(updatable);
    }

    @Override
    public void deactivate() {
        // This does not unbind any Updatable; each one must still be removed through its own
        // unbind method.
        marketDataBindable.deactivate();
    }

    @Override
    public void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable) {
        // The same Updatable goes to both charge delegates, so one view field can receive total
        // cost from either source; the matching unbind must reach both or one delegate keeps
        // feeding it.
        chargeBindable.bindTotalCostInTradeCurrency(updatable);
        considerationChargeBindable.bindTotalCostInTradeCurrency(updatable);
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> updatable) {
        chargeBindable.bindCharges(updatable);
        // The charges list fans out like the total costs: charge delegate first, then
        // consideration charge delegate, with one shared Updatable.
        considerationChargeBindable.bindCharges(updatable);
    }

    @Override
    public void bindCommission(Updatable<StockbrokingCharge> updatable) {
        chargeBindable.bindCommission(updatable);
        considerationChargeBindable.bindCommission(updatable);
    }

    /**
     * Returns the same instance that every market method above delegates to, so binding a
     * market-backed field on it directly matches binding it through this ticket.
     */
    @Override
    public MarketDataBindable getMarketPricesBindable() {
        return marketDataBindable;
    }

    @Override
    public void unbindCommission(Updatable<StockbrokingCharge> updatable) {
        // Unbind mirrors the bind targets and order, charge delegate first and then consideration
        // delegate, so the Updatable is detached from both.
        chargeBindable.unbindCommission(updatable);
        considerationChargeBindable.unbindCommission(updatable);
    }

    @Override
    public void bindConsideration(Updatable<MonetaryAmount> updatable) {
        chargeBindable.bindConsideration(updatable);
        // The consideration amount can be published by both charge delegates, so a view bound here
        // may get updates from each, and the value shown is whichever arrived last.
        considerationChargeBindable.bindConsideration(updatable);
    }

    @Override
    public void bindUserMarketStatus(Updatable<MarketStatusModel> updatable) {
        marketDataBindable.bindUserMarketStatus(updatable);
    }

    @Override
    public void unbindConsideration(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindConsideration(updatable);
        considerationChargeBindable.unbindConsideration(updatable);
    }

    @Override
    public void unbindUserMarketStatus(Updatable<MarketStatusModel> updatable) {
        marketDataBindable.unbindUserMarketStatus(updatable);
    }

    @Override
    public void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindTotalCostInTradeCurrency(updatable);
        // Both delegates are always asked to unbind, even if the Updatable was only ever bound on
        // one of them.
        considerationChargeBindable.unbindTotalCostInTradeCurrency(updatable);
    }

    @Override
    public void unbindCharges(Updatable<List<StockbrokingCharge>> updatable) {
        chargeBindable.unbindCharges(updatable);
        considerationChargeBindable.unbindCharges(updatable);
    }

    @Override
    public void unbindCurrencyConversion(Updatable<String> updatable) {
        marketDataBindable.unbindCurrencyConversion(updatable);
    }

    @Override
    public void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindTotalCostInUserCurrency(updatable);
        considerationChargeBindable.unbindTotalCostInUserCurrency(updatable);
    }

    @Override
    public void unbindConsiderationOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        // Consideration order types come from market data, unlike the other consideration values,
        // which come from the charge delegates.
        marketDataBindable.unbindConsiderationOrderTypesAvailable(updatable);
    }

    @Override
    public void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable) {
        chargeBindable.bindTotalCostInUserCurrency(updatable);
        considerationChargeBindable.bindTotalCostInUserCurrency(updatable);
    }

    @Override
    public void bindOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.bindOrderTypesAvailable(updatable);
    }

    @Override
    public void bindLongPositionTotalSize(Updatable<Integer> updatable) {
        marketDataBindable.bindLongPositionTotalSize(updatable);
    }

    @Override
    public void bindAtQuoteOnExchangeAllowedState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        marketDataBindable.bindAtQuoteOnExchangeAllowedState(updatable);
    }

    @Override
    public void unbindDefaultTradeCurrencyIsoCode(Updatable<String> updatable) {
        marketDataBindable.unbindDefaultTradeCurrencyIsoCode(updatable);
    }

    @Override
    public void unbindDelayedMarket(Updatable<Boolean> updatable) {
        marketDataBindable.unbindDelayedMarket(updatable);
    }

    @Override
    public void unbindKiidUrl(Updatable<String> updatable) {
        marketDataBindable.unbindKiidUrl(updatable);
    }

    @Override
    public void unbindOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.unbindOrderTypesAvailable(updatable);
    }

    @Override
    public void unbindRangeData(Updatable<List<RangeData>> updatable) {
        marketDataBindable.unbindRangeData(updatable);
    }

    @Override
    public void bindNetChange(Updatable<String> updatable) {
        marketDataBindable.bindNetChange(updatable);
    }

    @Override
    public void bindKiidUrl(Updatable<String> updatable) {
        marketDataBindable.bindKiidUrl(updatable);
    }

    @Override
    public void bindConsiderationOrderTypesAvailable(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        // Pairs with unbindConsiderationOrderTypesAvailable; both use the market data delegate.
        marketDataBindable.bindConsiderationOrderTypesAvailable(updatable);
    }

    @Override
    public void unbindNetChange(Updatable<String> updatable) {
        marketDataBindable.unbindNetChange(updatable);
    }

    @Override
    public void unbindSellOrderTotalSize(Updatable<Integer> updatable) {
        marketDataBindable.unbindSellOrderTotalSize(updatable);
    }

    @Override
    public void bindPercentageChange(Updatable<String> updatable) {
        marketDataBindable.bindPercentageChange(updatable);
    }

    @Override
    public void bindSellOrderTotalSize(Updatable<Integer> updatable) {
        marketDataBindable.bindSellOrderTotalSize(updatable);
    }

    @Override
    public void unbindMarketName(Updatable<String> updatable) {
        marketDataBindable.unbindMarketName(updatable);
    }

    @Override
    public void unbindBetterPriceAvailable(Updatable<Boolean> updatable) {
        marketDataBindable.unbindBetterPriceAvailable(updatable);
    }

    @Override
    public void unbindLastTradedPrice(Updatable<String> updatable) {
        marketDataBindable.unbindLastTradedPrice(updatable);
    }

    @Override
    public void unbindAtQuoteOnExchangeAllowedState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        marketDataBindable.unbindAtQuoteOnExchangeAllowedState(updatable);
    }

    @Override
    public void bindLastTradedPrice(Updatable<String> updatable) {
        // The last traded price, like the other formatted price strings, is served by market data
        // alone.
        marketDataBindable.bindLastTradedPrice(updatable);
    }
}
