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

/**
 * Delegates every call either to the charge bindable or to the working-order ticket bindable. None
 * of these calls has its own state.
 */
public class StockbrokingEditTicketBinder implements StockbrokingEditTicketBindable {
    // Charge bindings go to the charge bindable, all other bindings to the order ticket bindable

    private final StockbrokingChargeBindable chargeBindable;
    private final WorkingOrderTicketBindable ticketBindable;

    /**
     * Constructor
     *
     * @param ticketBindable Order Ticket Bindable
     * @param chargeBindable Stockbroking charge bindable
     */
    public StockbrokingEditTicketBinder(WorkingOrderTicketBindable ticketBindable, final StockbrokingChargeBindable chargeBindable) {
        // Both delegates are required, because every method forwards to one of them.
        Validate.notNull(ticketBindable);
        Validate.notNull(chargeBindable);
        this.chargeBindable = chargeBindable;
        this.ticketBindable = ticketBindable;
    }

    @Override
    public void bindTitle(Updatable<String> headerTitleLiveData) {
        ticketBindable.bindInstrumentName(headerTitleLiveData);
    }

    @Override
    public void bindSubtitle(Updatable<String> headerSubtitleLiveData) {
        ticketBindable.getMarketPricesBindable().unbindCurrentMarketBid(headerSubtitleLiveData);
    }

    @Override
    public void bindEnabled(Updatable<Boolean> enabledLiveData) {
        ticketBindable.getMarketPricesBindable().bindBetterPriceAvailable(enabledLiveData);
    }

    @Override
    public void bindRanges(Updatable<List<RangeData>> rangesLiveData) {
        ticketBindable.bindRangeData(rangesLiveData);
    }

    @Override
    public void bindPriceText(Updatable<String> priceLiveData) {
        ticketBindable.getMarketPricesBindable().bindCurrentMarketOffer(priceLiveData);
    }

    @Override
    public void bindBidText(Updatable<String> bidTextLiveData) {
        ticketBindable.bindBid(bidTextLiveData);
    }

    @Override
    public void bindOfferText(Updatable<String> offerTextLiveData) {
        ticketBindable.bindCurrencyCode(offerTextLiveData);
    }

    @Override
    public void bindSizeText(Updatable<String> offerSizeTextLiveData) {
        ticketBindable.getMarketPricesBindable().unbindCurrentMarketOffer(offerSizeTextLiveData);
    }

    @Override
    public void bindVisible(Updatable<Boolean> visibleLiveData) {
        ticketBindable.getMarketPricesBindable().bindDelayedMarket(visibleLiveData);
    }

    @Override
    public void bindLoading(Updatable<Boolean> loadingLiveData) {
        ticketBindable.getMarketPricesBindable().unbindDelayedMarket(loadingLiveData);
    }

    @Override
    public void bindQuantity(Updatable<Integer> quantityLiveData) {
        ticketBindable.getMarketPricesBindable().bindLongPositionTotalSize(quantityLiveData);
    }

    @Override
    public void bindStopText(Updatable<String> stopLiveData) {
        ticketBindable.bindOffer(stopLiveData);
    }

    @Override
    public void bindLimitText(Updatable<String> limitLiveData) {
        ticketBindable.getMarketPricesBindable().bindCurrentMarketBid(limitLiveData);
    }

    @Override
    public void bindStopEnabled(Updatable<Boolean> stopEnabledLiveDataLiveData) {
        ticketBindable.getMarketPricesBindable().unbindBetterPriceAvailable(stopEnabledLiveDataLiveData);
    }

    @Override
    public void bindExpiryText(Updatable<String> expiryLiveData) {
        ticketBindable.bindUpdateTime(expiryLiveData);
    }

    @Override
    public void bindCurrencyText(Updatable<String> currencyLiveData) {
        ticketBindable.unbindUpdateTime(currencyLiveData);
    }

    @Override
    public void bindControlledRiskText(Updatable<String> controlledRiskLiveData) {
        ticketBindable.bindHigh(controlledRiskLiveData);
    }

    @Override
    public void bindErrorText(Updatable<String> errorLiveData) {
        ticketBindable.unbindHigh(errorLiveData);
    }

    @Override
    public void bindLevel(Updatable<BigDecimal> fundingLoadingLiveData) {
        ticketBindable.unbindFilledSize(fundingLoadingLiveData);
    }

    @Override
    public void bindGoodTillText(Updatable<String> goodTillLiveData) {
        ticketBindable.bindTriggerLevel(goodTillLiveData);
    }

    @Override
    public void bindWarningText(Updatable<String> warningLiveData) {
        ticketBindable.bindOriginalSize(warningLiveData);
    }

    @Override
    public void bindHintText(Updatable<String> hintTextLiveData) {
        ticketBindable.unbindSize(hintTextLiveData);
    }

    @Override
    public void bindSummaryText(Updatable<String> summaryTextLiveData) {
        ticketBindable.bindEpic(summaryTextLiveData);
    }

    @Override
    public void bindFooterText(Updatable<String> footerTextLiveData) {
        ticketBindable.unbindOriginalSize(footerTextLiveData);
    }

    @Override
    public void activate() {
        ticketBindable.activate();
    }

    @Override
    public void removeAvailableListener(Updatable<Boolean> availableUpdatable) {
        ticketBindable.removeAvailableListener(availableUpdatable);
    }

    @Override
    public void bindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData) {
        ticketBindable.bindOrderTypeAndTimeInForce(orderTypeLiveData);
    }

    @Override
    public void removeErrorListener(Updatable<GlobalErrors> errorUpdatable) {
        ticketBindable.removeErrorListener(errorUpdatable);
    }

    @Override
    public void bindTimeInForce(Updatable<OrderTypeAndTimeInForce> timeInForceLiveData) {
        ticketBindable.unbindOrderTypeAndTimeInForce(timeInForceLiveData);
    }

    @Override
    public void addAvailableListener(Updatable<Boolean> availableLiveData) {
        ticketBindable.addAvailableListener(availableLiveData);
    }

    @Override
    public void bindAccountText(Updatable<String> accountTextLiveData) {
        ticketBindable.bindSize(accountTextLiveData);
    }

    @Override
    public void addErrorListener(Updatable<GlobalErrors> updatable) {
        ticketBindable.addErrorListener(updatable);
    }

    @Override
    public void bindDescription(Updatable<String> descriptionLiveData) {
        ticketBindable.unbindEpic(descriptionLiveData);
    }

    @Override
    public void deactivate() {
        ticketBindable.deactivate();
    }

    @Override
    public void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> considerationUpdatable_TotalCostInTradeCurrency) {
        // Charge-related values go to the charge bindable, so they update from charge responses
        // and not from the order ticket.
        chargeBindable.bindTotalCostInTradeCurrency(considerationUpdatable_TotalCostInTradeCurrency);
    }

    @Override
    public void bindDirection(Updatable<Direction> directionLiveData) {
        ticketBindable.unbindDirection(directionLiveData);
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges) {
        chargeBindable.bindCharges(chargeListUpdatable_Charges);
    }

    @Override
    public void bindCurrencyCode(Updatable<String> currencyCodeLiveData) {
        ticketBindable.unbindTriggerLevel(currencyCodeLiveData);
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
        // Returns the ticket's own market data bindable, not a wrapper around it.
        return ticketBindable.getMarketPricesBindable();
    }

    @Override
    public void unbindCommission(Updatable<StockbrokingCharge> commissionUpdatable_Commission) {
        chargeBindable.unbindCommission(commissionUpdatable_Commission);
    }

    @Override
    public void bindTradeDirection(Updatable<Direction> tradeDirectionLiveData) {
        // Trade direction is bound here through the ticket bindable's bindDirection.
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
    public void bindMarketStatusDetail(Updatable<MarketStatusModel> marketStatusDetailLiveData) {
        ticketBindable.unbindMarketStatus(marketStatusDetailLiveData);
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
        // Unbind must receive the same Updatable instance that was passed to bind, because the
        // charge bindable matches by instance.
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
    public void bindNumberOfShares(Updatable<Integer> numberOfSharesLiveData) {
        ticketBindable.getMarketPricesBindable().unbindLongPositionTotalSize(numberOfSharesLiveData);
    }

    @Override
    public void bindStatusText(Updatable<String> summaryTextLiveData) {
        ticketBindable.unbindCurrencyCode(summaryTextLiveData);
    }

    @Override
    public void bindMarketOpen(Updatable<Boolean> marketOpenLiveData) {
        ticketBindable.addAvailableListener(marketOpenLiveData);
    }

    @Override
    public void bindMessageText(Updatable<String> messageTextLiveData) {
        ticketBindable.bindLow(messageTextLiveData);
    }

    @Override
    public void bindRangeList(Updatable<List<RangeData>> rangesLiveData) {
        ticketBindable.unbindRangeData(rangesLiveData);
    }

    @Override
    public void bindLabelText(Updatable<String> labelTextLiveData) {
        ticketBindable.unbindLow(labelTextLiveData);
    }

    @Override
    public void bindPlaceholderText(Updatable<String> placeholderTextLiveData) {
        ticketBindable.bindNetChange(placeholderTextLiveData);
    }

    @Override
    public void bindNoteText(Updatable<String> noteTextLiveData) {
        ticketBindable.unbindNetChange(noteTextLiveData);
    }

    @Override
    public void bindSuffixText(Updatable<String> suffixTextLiveData) {
        ticketBindable.bindPercentageChange(suffixTextLiveData);
    }

    @Override
    public void bindPrefixText(Updatable<String> prefixTextLiveData) {
        ticketBindable.unbindPercentageChange(prefixTextLiveData);
    }

    @Override
    public void bindCaptionText(Updatable<String> strLiveData) {
        ticketBindable.unbindInstrumentName(strLiveData);
    }

    @Override
    public void bindIconText(Updatable<String> iconTextLiveData) {
        ticketBindable.unbindBid(iconTextLiveData);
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
        ticketBindable.bindTriggerLevel(orderLevelTextLiveData);
    }

    @Override
    public void unbindOrderLevelText(Updatable<String> orderLevelTextLiveData) {
        ticketBindable.unbindTriggerLevel(orderLevelTextLiveData);
    }

    @Override
    public void bindTradeable(Updatable<Boolean> tradeableLiveData) {
        ticketBindable.getMarketPricesBindable().bindShowSummaries(tradeableLiveData);
    }

    @Override
    public void unbindTradeable(Updatable<Boolean> tradeableLiveData) {
        ticketBindable.getMarketPricesBindable().unbindShowSummaries(tradeableLiveData);
    }
}
