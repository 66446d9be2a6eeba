package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Used to bind views to Updatable values of the stockbroking edit ticket
 */
public interface StockbrokingEditTicketBindable extends Bindable {

    /**
     * Binds the edit ticket header Title
     *
     * @param headerTitleLiveData Edit Ticket header Title
     */
    void bindTitle(Updatable<String> headerTitleLiveData);

    /**
     * Unbinds the current market bid
     *
     * @param currentMarketBidLiveData current market bid
     */
    void unbindCurrentMarketBid(Updatable<String> currentMarketBidLiveData);

    /**
     * Binds whether a better price is available
     *
     * @param betterPriceAvailableLiveData whether a better price is available
     */
    void bindBetterPriceAvailable(Updatable<Boolean> betterPriceAvailableLiveData);

    /**
     * Binds the edit ticket range spinner selection
     *
     * @param rangesLiveData Edit Ticket range spinner selection
     */
    void bindRanges(Updatable<List<RangeData>> rangesLiveData);

    /**
     * Binds the current market offer
     *
     * @param currentMarketOfferLiveData current market offer
     */
    void bindCurrentMarketOffer(Updatable<String> currentMarketOfferLiveData);

    /**
     * Binds the bid
     *
     * @param bidLiveData bid
     */
    void bindBid(Updatable<String> bidLiveData);

    /**
     * Binds the currency code
     *
     * @param currencyCodeLiveData currency code
     */
    void bindCurrencyCode(Updatable<String> currencyCodeLiveData);

    /**
     * Unbinds the current market offer
     *
     * @param currentMarketOfferLiveData current market offer
     */
    void unbindCurrentMarketOffer(Updatable<String> currentMarketOfferLiveData);

    /**
     * Binds whether the market is delayed
     *
     * @param delayedMarketLiveData whether the market is delayed
     */
    void bindDelayedMarket(Updatable<Boolean> delayedMarketLiveData);

    /**
     * Unbinds whether the market is delayed
     *
     * @param delayedMarketLiveData whether the market is delayed
     */
    void unbindDelayedMarket(Updatable<Boolean> delayedMarketLiveData);

    /**
     * Binds the total size of the long positions
     *
     * @param longPositionTotalSizeLiveData total size of the long positions
     */
    void bindLongPositionTotalSize(Updatable<Integer> longPositionTotalSizeLiveData);

    /**
     * Binds the offer
     *
     * @param offerLiveData offer
     */
    void bindOffer(Updatable<String> offerLiveData);

    /**
     * Binds the current market bid
     *
     * @param currentMarketBidLiveData current market bid
     */
    void bindCurrentMarketBid(Updatable<String> currentMarketBidLiveData);

    /**
     * Unbinds whether a better price is available
     *
     * @param betterPriceAvailableLiveData whether a better price is available
     */
    void unbindBetterPriceAvailable(Updatable<Boolean> betterPriceAvailableLiveData);

    /**
     * Binds the update time
     *
     * @param updateTimeLiveData update time
     */
    void bindUpdateTime(Updatable<String> updateTimeLiveData);

    /**
     * Unbinds the update time
     *
     * @param updateTimeLiveData update time
     */
    void unbindUpdateTime(Updatable<String> updateTimeLiveData);

    /**
     * Binds the high price
     *
     * @param highLiveData high price
     */
    void bindHigh(Updatable<String> highLiveData);

    /**
     * Unbinds the high price
     *
     * @param highLiveData high price
     */
    void unbindHigh(Updatable<String> highLiveData);

    /**
     * Binds the edit ticket Level value
     *
     * @param fundingLoadingLiveData Edit Ticket Level value
     */
    void bindLevel(Updatable<BigDecimal> fundingLoadingLiveData);

    /**
     * Binds the trigger level
     *
     * @param triggerLevelLiveData trigger level
     */
    void bindTriggerLevel(Updatable<String> triggerLevelLiveData);

    /**
     * Binds the original size
     *
     * @param originalSizeLiveData original size
     */
    void bindOriginalSize(Updatable<String> originalSizeLiveData);

    /**
     * Unbinds the size
     *
     * @param sizeLiveData size
     */
    void unbindSize(Updatable<String> sizeLiveData);

    /**
     * Binds the epic
     *
     * @param epicLiveData epic
     */
    void bindEpic(Updatable<String> epicLiveData);

    /**
     * Unbinds the original size
     *
     * @param originalSizeLiveData original size
     */
    void unbindOriginalSize(Updatable<String> originalSizeLiveData);

    /**
     * Unbinds the epic
     *
     * @param epicLiveData epic
     */
    void unbindEpic(Updatable<String> epicLiveData);

    /**
     * Binds the edit ticket Order Type
     *
     * @param orderTypeLiveData Edit Ticket Order Type
     */
    void bindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData);

    /**
     * Unbinds the order type and time in force
     *
     * @param orderTypeAndTimeInForceLiveData order type and time in force
     */
    void unbindOrderTypeAndTimeInForce(Updatable<OrderTypeAndTimeInForce> orderTypeAndTimeInForceLiveData);

    /**
     * Binds the size
     *
     * @param sizeLiveData size
     */
    void bindSize(Updatable<String> sizeLiveData);

    /**
     * Binds the total cost in trade currency
     *
     * @param considerationUpdatable_TotalCostInTradeCurrency total cost in trade currency updatable
     */
    void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> considerationUpdatable_TotalCostInTradeCurrency);

    /**
     * Unbinds the direction
     *
     * @param directionLiveData direction
     */
    void unbindDirection(Updatable<Direction> directionLiveData);

    /**
     * Binds the charge list
     *
     * @param chargeListUpdatable_Charges charge list updatable
     */
    void bindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges);

    /**
     * Unbinds the trigger level
     *
     * @param triggerLevelLiveData trigger level
     */
    void unbindTriggerLevel(Updatable<String> triggerLevelLiveData);

    /**
     * Binds the StockbrokingCharge that contains the Commission value for the ticket
     *
     * @param commisionChargeUpdatable_Commission commission updatable
     */
    void bindCommission(Updatable<StockbrokingCharge> commisionChargeUpdatable_Commission);

    /**
     * Binds the edit ticket order level
     *
     * @param orderLevelLiveData Edit Ticket order level
     */
    void bindOrderLevel(Updatable<BigDecimal> orderLevelLiveData);

    /**
     * Returns the edit ticket MarketDataBindable
     *
     * @return Edit Ticket MarketDataBindable
     */
    MarketDataBindable getMarketPricesBindable();

    /**
     * Unbinds commission updatable
     *
     * @param commissionUpdatable_Commission commission updatable
     */
    void unbindCommission(Updatable<StockbrokingCharge> commissionUpdatable_Commission);

    /**
     * Binds the Edit ticket trade direction for share
     *
     * @param tradeDirectionLiveData Edit Ticket trade direction for share
     */
    void bindTradeDirection(Updatable<Direction> tradeDirectionLiveData);

    /**
     * Binds the consideration value
     *
     * @param considertionUpdatable_Consideration consideration updatable
     */
    void bindConsideration(Updatable<MonetaryAmount> considertionUpdatable_Consideration);

    /**
     * Binds the edit ticket Market Status
     *
     * @param marketStatusLiveData Edit Ticket Market Status
     */
    void bindMarketStatus(Updatable<MarketStatusModel> marketStatusLiveData);

    /**
     * Unbinds consideration updatable
     *
     * @param considertionUpdatable_Consideration consideration updatable
     */
    void unbindConsideration(Updatable<MonetaryAmount> considertionUpdatable_Consideration);

    /**
     * Unbinds the market status
     *
     * @param marketStatusLiveData market status
     */
    void unbindMarketStatus(Updatable<MarketStatusModel> marketStatusLiveData);

    /**
     * Unbinds the total cost in trade currency
     *
     * @param totalCostUpdatable_TotalCostInTradeCurrency total cost in trade currency updatable
     */
    void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInTradeCurrency);

    /**
     * Unbinds charge list updatable
     *
     * @param chargeListUpdatable_Charges charge list updatable
     */
    void unbindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges);

    /**
     * Unbinds the total cost in user currency
     *
     * @param totalCostUpdatable_TotalCostInUserCurrency total cost in user currency updatable
     */
    void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInUserCurrency);

    /**
     * Binds the total cost in user currency
     *
     * @param totalCostUpdatable_TotalCostInUserCurrency total cost in user currency updatable
     */
    void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostUpdatable_TotalCostInUserCurrency);

    /**
     * Unbinds the total size of the long positions
     *
     * @param longPositionTotalSizeLiveData total size of the long positions
     */
    void unbindLongPositionTotalSize(Updatable<Integer> longPositionTotalSizeLiveData);

    /**
     * Unbinds the currency code
     *
     * @param currencyCodeLiveData currency code
     */
    void unbindCurrencyCode(Updatable<String> currencyCodeLiveData);

    /**
     * Binds the edit ticket market open boolean value
     *
     * @param marketOpenLiveData Edit Ticket market open boolean value
     */
    void bindMarketOpen(Updatable<Boolean> marketOpenLiveData);

    /**
     * Binds the low price
     *
     * @param lowLiveData low price
     */
    void bindLow(Updatable<String> lowLiveData);

    /**
     * Unbinds the range data
     *
     * @param rangeDataLiveData range data
     */
    void unbindRangeData(Updatable<List<RangeData>> rangeDataLiveData);

    /**
     * Unbinds the low price
     *
     * @param lowLiveData low price
     */
    void unbindLow(Updatable<String> lowLiveData);

    /**
     * Binds the net change
     *
     * @param netChangeLiveData net change
     */
    void bindNetChange(Updatable<String> netChangeLiveData);

    /**
     * Unbinds the net change
     *
     * @param netChangeLiveData net change
     */
    void unbindNetChange(Updatable<String> netChangeLiveData);

    /**
     * Binds the percentage change
     *
     * @param percentageChangeLiveData percentage change
     */
    void bindPercentageChange(Updatable<String> percentageChangeLiveData);

    /**
     * Unbinds the percentage change
     *
     * @param percentageChangeLiveData percentage change
     */
    void unbindPercentageChange(Updatable<String> percentageChangeLiveData);

    /**
     * Unbinds the instrument name
     *
     * @param instrumentNameLiveData instrument name
     */
    void unbindInstrumentName(Updatable<String> instrumentNameLiveData);

    /**
     * Unbinds the bid
     *
     * @param bidLiveData bid
     */
    void unbindBid(Updatable<String> bidLiveData);

    void unbindTitle(Updatable<String> headerTitleLiveData);

    void unbindRanges(Updatable<List<RangeData>> rangesLiveData);

    void unbindSizeText(Updatable<String> offerSizeTextLiveData);

    void unbindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData);

    void unbindTradeDirection(Updatable<Direction> tradeDirectionLiveData);

    /**
     * Binds the size of the order still working
     */
    void bindWorkingSize(Updatable<String> workingSizeLiveData);

    void unbindWorkingSize(Updatable<String> workingSizeLiveData);

    /**
     * Binds the size of the order already filled
     */
    void bindFilledSize(Updatable<BigDecimal> filledSizeLiveData);

    void unbindFilledSize(Updatable<BigDecimal> filledSizeLiveData);

    /**
     * Binds the order level as text
     */
    void bindOrderLevelText(Updatable<String> orderLevelTextLiveData);

    void unbindOrderLevelText(Updatable<String> orderLevelTextLiveData);

    /**
     * Binds whether the market can be traded
     */
    void bindTradeable(Updatable<Boolean> tradeableLiveData);

    void unbindTradeable(Updatable<Boolean> tradeableLiveData);

    /**
     * Activates the edit ticket
     */
    void activate();

    /**
     * Deactivates the edit ticket
     */
    void deactivate();

    /**
     * Declares no methods, so nothing can be obtained through this factory type.
     */
    interface Factory {
    }

}
