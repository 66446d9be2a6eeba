/*
 * Implements the stockbroking edit-ticket bindable by forwarding each call to either a
 * WorkingOrderTicketBindable or a StockbrokingChargeBindable, with no state beyond those two
 * references. Price-feed fields go one level further, to the MarketDataBindable the ticket
 * bindable returns. These include current market bid and offer, delayed market, better price
 * available, long position total size and tradeable. Several names change along the way: title
 * maps to instrument name, ranges to range data, working size to original size and order level
 * text to trigger level. A bind and its unbind for one view field take the same route, so both
 * reach the same target.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.order.WorkingOrderTicketBindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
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

public class StockbrokingEditTicketBinder implements StockbrokingEditTicketBindable {
    // Charge bindings go to the charge bindable, all other bindings to the order ticket bindable

    private final StockbrokingChargeBindable chargeBindable;
    /**
     * Receives every non-charge call, including the market-data calls reached through its
     * getMarketPricesBindable.
     */
    private final WorkingOrderTicketBindable ticketBindable;

    /**
     * Constructor
     *
     * @param ticketBindable Order Ticket Bindable
     * @param chargeBindable Stockbroking charge bindable
     */
    public StockbrokingEditTicketBinder(WorkingOrderTicketBindable ticketBindable, final StockbrokingChargeBindable chargeBindable) {
        // Both delegates are required at construction because no method checks for null before
        // forwarding.
        Validate.notNull(ticketBindable);
        Validate.notNull(chargeBindable);
        this.chargeBindable = chargeBindable;
        this.ticketBindable = ticketBindable;
    }

    @Override
    public void bindTitle(Updatable<String> headerTitleLiveData) {
        // The header title is the instrument name; unbindTitle and unbindInstrumentName both
        // release through unbindInstrumentName.
        ticketBindable.bindInstrumentName(headerTitleLiveData);
    }

    @Override
    public void unbindCurrentMarketBid(Updatable<String> currentMarketBidLiveData) {
        // getMarketPricesBindable is called on each use, so these calls reach whatever
        // MarketDataBindable the ticket bindable returns at that moment, not one captured at
        // construction.
        ticketBindable.getMarketPricesBindable().unbindCurrentMarketBid(currentMarketBidLiveData);
    }

    @Override
    public void bindBetterPriceAvailable(Updatable<Boolean> betterPriceAvailableLiveData) {
        ticketBindable.getMarketPricesBindable().bindBetterPriceAvailable(betterPriceAvailableLiveData);
    }

    @Override
    public void bindRanges(Updatable<List<RangeData>> rangesLiveData) {
        // Ranges map to range data; unbindRanges and unbindRangeData both release through
        // unbindRangeData.
        ticketBindable.bindRangeData(rangesLiveData);
    }

    @Override
    public void bindCurrentMarketOffer(Updatable<String> currentMarketOfferLiveData) {
        ticketBindable.getMarketPricesBindable().bindCurrentMarketOffer(currentMarketOfferLiveData);
    }

    @Override
    public void bindBid(Updatable<String> bidLiveData) {
        // Bid and offer go to the ticket bindable itself, while current market bid and offer go to
        // its market data bindable.
        ticketBindable.bindBid(bidLiveData);
    }

    @Override
    public void bindCurrencyCode(Updatable<String> currencyCodeLiveData) {
        ticketBindable.bindCurrencyCode(currencyCodeLiveData);
    }

    @Override
    public void unbindCurrentMarketOffer(Updatable<String> currentMarketOfferLiveData) {
        ticketBindable.getMarketPricesBindable().unbindCurrentMarketOffer(currentMarketOfferLiveData);
    }

    @Override
    public void bindDelayedMarket(Updatable<Boolean> delayedMarketLiveData) {
        // Delayed market is a market data field, so its bind and unbind both pass through
        // getMarketPricesBindable.
        ticketBindable.getMarketPricesBindable().bindDelayedMarket(delayedMarketLiveData);
    }

    @Override
    public void unbindDelayedMarket(Updatable<Boolean> delayedMarketLiveData) {
        ticketBindable.getMarketPricesBindable().unbindDelayedMarket(delayedMarketLiveData);
    }

    @Override
    public void bindLongPositionTotalSize(Updatable<Integer> longPositionTotalSizeLiveData) {
        // Long position total size also lives on the market data bindable, and
        // unbindLongPositionTotalSize takes the same route.
        ticketBindable.getMarketPricesBindable().bindLongPositionTotalSize(longPositionTotalSizeLiveData);
    }

    @Override
    public void bindOffer(Updatable<String> offerLiveData) {
        ticketBindable.bindOffer(offerLiveData);
    }

    @Override
    public void bindCurrentMarketBid(Updatable<String> currentMarketBidLiveData) {
        ticketBindable.getMarketPricesBindable().bindCurrentMarketBid(currentMarketBidLiveData);
    }

    @Override
    public void unbindBetterPriceAvailable(Updatable<Boolean> betterPriceAvailableLiveData) {
        ticketBindable.getMarketPricesBindable().unbindBetterPriceAvailable(betterPriceAvailableLiveData);
    }

    @Override
    public void bindUpdateTime(Updatable<String> updateTimeLiveData) {
        ticketBindable.bindUpdateTime(updateTimeLiveData);
    }

    @Override
    public void unbindUpdateTime(Updatable<String> updateTimeLiveData) {
        ticketBindable.unbindUpdateTime(updateTimeLiveData);
    }

    @Override
    public void bindHigh(Updatable<String> highLiveData) {
        ticketBindable.bindHigh(highLiveData);
    }

    @Override
    public void unbindHigh(Updatable<String> highLiveData) {
        ticketBindable.unbindHigh(highLiveData);
    }

    @Override
    public void bindLevel(Updatable<BigDecimal> fundingLoadingLiveData) {
        ticketBindable.unbindFilledSize(fundingLoadingLiveData);
    }

    @Override
    public void bindTriggerLevel(Updatable<String> triggerLevelLiveData) {
        ticketBindable.bindTriggerLevel(triggerLevelLiveData);
    }

    @Override
    public void bindOriginalSize(Updatable<String> originalSizeLiveData) {
        ticketBindable.bindOriginalSize(originalSizeLiveData);
    }

    @Override
    public void unbindSize(Updatable<String> sizeLiveData) {
        ticketBindable.unbindSize(sizeLiveData);
    }

    @Override
    public void bindEpic(Updatable<String> epicLiveData) {
        ticketBindable.bindEpic(epicLiveData);
    }

    @Override
    public void unbindOriginalSize(Updatable<String> originalSizeLiveData) {
        ticketBindable.unbindOriginalSize(originalSizeLiveData);
    }

    @Override
    public void activate() {
        // Activation and deactivation go only to the ticket bindable; nothing here activates the
        // charge bindable.
        ticketBindable.activate();
    }

    @Override
    public void removeAvailableListener(Updatable<Boolean> availableUpdatable) {
        // The available-listener and error-listener methods are not declared in
        // StockbrokingEditTicketBindable, so they come through its Bindable parent; all of them
        // forward to the ticket bindable.
        ticketBindable.removeAvailableListener(availableUpdatable);
    }

    @Override
    public void bindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData) {
        // Order type maps to order type and time in force; unbindOrderType and
        // unbindOrderTypeAndTimeInForce both release through unbindOrderTypeAndTimeInForce.
        ticketBindable.bindOrderTypeAndTimeInForce(orderTypeLiveData);
    }

    @Override
    public void removeErrorListener(Updatable<GlobalErrors> errorUpdatable) {
        ticketBindable.removeErrorListener(errorUpdatable);
    }

    @Override
    public void unbindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> orderTypeAndTimeInForceLiveData) {
        ticketBindable.unbindOrderTypeAndTimeInForce(orderTypeAndTimeInForceLiveData);
    }

    @Override
    public void addAvailableListener(Updatable<Boolean> availableLiveData) {
        ticketBindable.addAvailableListener(availableLiveData);
    }

    @Override
    public void bindSize(Updatable<String> sizeLiveData) {
        ticketBindable.bindSize(sizeLiveData);
    }

    @Override
    public void addErrorListener(Updatable<GlobalErrors> updatable) {
        ticketBindable.addErrorListener(updatable);
    }

    @Override
    public void unbindEpic(Updatable<String> epicLiveData) {
        ticketBindable.unbindEpic(epicLiveData);
    }

    @Override
    public void deactivate() {
        ticketBindable.deactivate();
    }

    @Override
    public void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> considerationUpdatable_TotalCostInTradeCurrency) {
        chargeBindable.bindTotalCostInTradeCurrency(considerationUpdatable_TotalCostInTradeCurrency);
    }

    @Override
    public void unbindDirection(Updatable<Direction> directionLiveData) {
        ticketBindable.unbindDirection(directionLiveData);
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges) {
        // The charge list is forwarded as a whole; commission is a separate field on the charge
        // bindable with its own bind and unbind.
        chargeBindable.bindCharges(chargeListUpdatable_Charges);
    }

    @Override
    public void unbindTriggerLevel(Updatable<String> triggerLevelLiveData) {
        ticketBindable.unbindTriggerLevel(triggerLevelLiveData);
    }

    @Override
    public void bindCommission(Updatable<StockbrokingCharge> commisionChargeUpdatable_Commission) {
        chargeBindable.bindCommission(commisionChargeUpdatable_Commission);
    }

    @Override
    public void bindOrderLevel(Updatable<BigDecimal> orderLevelLiveData) {
        ticketBindable.bindFilledSize(orderLevelLiveData);
    }

    @Override
    public MarketDataBindable getMarketPricesBindable() {
        // Returns the ticket bindable's market data bindable directly, so callers can bind price
        // fields this interface does not wrap.
        return ticketBindable.getMarketPricesBindable();
    }

    @Override
    public void unbindCommission(Updatable<StockbrokingCharge> commissionUpdatable_Commission) {
        chargeBindable.unbindCommission(commissionUpdatable_Commission);
    }

    @Override
    public void bindTradeDirection(Updatable<Direction> tradeDirectionLiveData) {
        // Trade direction is the ticket direction; unbindTradeDirection and unbindDirection both
        // release through unbindDirection.
        ticketBindable.bindDirection(tradeDirectionLiveData);
    }

    @Override
    public void bindConsideration(Updatable<MonetaryAmount> considertionUpdatable_Consideration) {
        chargeBindable.bindConsideration(considertionUpdatable_Consideration);
    }

    @Override
    public void bindMarketStatus(Updatable<MarketStatusModel> marketStatusLiveData) {
        ticketBindable.bindMarketStatus(marketStatusLiveData);
    }

    @Override
    public void unbindConsideration(Updatable<MonetaryAmount> considertionUpdatable_Consideration) {
        chargeBindable.unbindConsideration(considertionUpdatable_Consideration);
    }

    @Override
    public void unbindMarketStatus(Updatable<MarketStatusModel> marketStatusLiveData) {
        ticketBindable.unbindMarketStatus(marketStatusLiveData);
    }

    @Override
    public void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInTradeCurrency) {
        chargeBindable.unbindTotalCostInTradeCurrency(totalCostUpdatable_TotalCostInTradeCurrency);
    }

    @Override
    public void unbindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges) {
        chargeBindable.unbindCharges(chargeListUpdatable_Charges);
    }

    @Override
    public void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInUserCurrency) {
        // Releases only the user-currency total on the charge bindable; the trade-currency total
        // has its own unbind.
        chargeBindable.unbindTotalCostInUserCurrency(totalCostUpdatable_TotalCostInUserCurrency);
    }

    /*
     * JAVADOC INHERITED FROM INTERFACE
     */
    @Override
    public void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInUserCurrency) {
        chargeBindable.bindTotalCostInUserCurrency(totalCostUpdatable_TotalCostInUserCurrency);
    }

    @Override
    public void unbindLongPositionTotalSize(Updatable<Integer> longPositionTotalSizeLiveData) {
        ticketBindable.getMarketPricesBindable().unbindLongPositionTotalSize(longPositionTotalSizeLiveData);
    }

    @Override
    public void unbindCurrencyCode(Updatable<String> currencyCodeLiveData) {
        ticketBindable.unbindCurrencyCode(currencyCodeLiveData);
    }

    @Override
    public void bindMarketOpen(Updatable<Boolean> marketOpenLiveData) {
        // Market open is registered as an availability listener. There is no unbindMarketOpen, so
        // the matching release is removeAvailableListener.
        ticketBindable.addAvailableListener(marketOpenLiveData);
    }

    @Override
    public void bindLow(Updatable<String> lowLiveData) {
        ticketBindable.bindLow(lowLiveData);
    }

    @Override
    public void unbindRangeData(Updatable<List<RangeData>> rangeDataLiveData) {
        ticketBindable.unbindRangeData(rangeDataLiveData);
    }

    @Override
    public void unbindLow(Updatable<String> lowLiveData) {
        ticketBindable.unbindLow(lowLiveData);
    }

    @Override
    public void bindNetChange(Updatable<String> netChangeLiveData) {
        ticketBindable.bindNetChange(netChangeLiveData);
    }

    @Override
    public void unbindNetChange(Updatable<String> netChangeLiveData) {
        ticketBindable.unbindNetChange(netChangeLiveData);
    }

    @Override
    public void bindPercentageChange(Updatable<String> percentageChangeLiveData) {
        ticketBindable.bindPercentageChange(percentageChangeLiveData);
    }

    @Override
    public void unbindPercentageChange(Updatable<String> percentageChangeLiveData) {
        ticketBindable.unbindPercentageChange(percentageChangeLiveData);
    }

    @Override
    public void unbindInstrumentName(Updatable<String> instrumentNameLiveData) {
        ticketBindable.unbindInstrumentName(instrumentNameLiveData);
    }

    @Override
    public void unbindBid(Updatable<String> bidLiveData) {
        ticketBindable.unbindBid(bidLiveData);
    }

    @Override
    public void unbindTitle(Updatable<String> headerTitleLiveData) {
        ticketBindable.unbindInstrumentName(headerTitleLiveData);
    }

    @Override
    public void unbindRanges(Updatable<List<RangeData>> rangesLiveData) {
        ticketBindable.unbindRangeData(rangesLiveData);
    }

    @Override
    public void unbindSizeText(Updatable<String> offerSizeTextLiveData) {
        // Size text has no bind method here; its unbind goes to the same unbindSize call as
        // unbindSize.
        ticketBindable.unbindSize(offerSizeTextLiveData);
    }

    @Override
    public void unbindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData) {
        ticketBindable.unbindOrderTypeAndTimeInForce(orderTypeLiveData);
    }

    @Override
    public void unbindTradeDirection(Updatable<Direction> tradeDirectionLiveData) {
        ticketBindable.unbindDirection(tradeDirectionLiveData);
    }

    @Override
    public void bindWorkingSize(Updatable<String> workingSizeLiveData) {
        // Working size uses the ticket bindable's original-size field, the same one
        // bindOriginalSize binds, and unbindWorkingSize releases it through unbindOriginalSize.
        ticketBindable.bindOriginalSize(workingSizeLiveData);
    }

    @Override
    public void unbindWorkingSize(Updatable<String> workingSizeLiveData) {
        ticketBindable.unbindOriginalSize(workingSizeLiveData);
    }

    @Override
    public void bindFilledSize(Updatable<BigDecimal> filledSizeLiveData) {
        ticketBindable.bindFilledSize(filledSizeLiveData);
    }

    @Override
    public void unbindFilledSize(Updatable<BigDecimal> filledSizeLiveData) {
        ticketBindable.unbindFilledSize(filledSizeLiveData);
    }

    @Override
    public void bindOrderLevelText(Updatable<String> orderLevelTextLiveData) {
        // Order level text uses the trigger-level field shared with bindTriggerLevel;
        // unbindOrderLevelText and unbindTriggerLevel both release through unbindTriggerLevel.
        ticketBindable.bindTriggerLevel(orderLevelTextLiveData);
    }

    @Override
    public void unbindOrderLevelText(Updatable<String> orderLevelTextLiveData) {
        ticketBindable.unbindTriggerLevel(orderLevelTextLiveData);
    }

    @Override
    public void bindTradeable(Updatable<Boolean> tradeableLiveData) {
        // Tradeable drives the market data bindable's show-summaries field, and unbindTradeable
        // releases that same field.
        ticketBindable.getMarketPricesBindable().bindShowSummaries(tradeableLiveData);
    }

    @Override
    public void unbindTradeable(Updatable<Boolean> tradeableLiveData) {
        ticketBindable.getMarketPricesBindable().unbindShowSummaries(tradeableLiveData);
    }
}
