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
     * Binds the edit ticket header Subtitle
     *
     * @param headerSubtitleLiveData Edit Ticket header Subtitle
     */
    void bindSubtitle(Updatable<String> headerSubtitleLiveData);

    /**
     * Binds the edit ticket Enabled status
     *
     * @param enabledLiveData Edit Ticket Enabled status
     */
    void bindEnabled(Updatable<Boolean> enabledLiveData);

    /**
     * Binds the edit ticket range spinner selection
     *
     * @param rangesLiveData Edit Ticket range spinner selection
     */
    void bindRanges(Updatable<List<RangeData>> rangesLiveData);

    /**
     * Binds the edit ticket Open Price Text
     *
     * @param priceLiveData Edit Ticket Open Price for share
     */
    void bindPriceText(Updatable<String> priceLiveData);

    /**
     * Binds the edit ticket Bid Text for share
     *
     * @param bidTextLiveData Edit Bid Text for share
     */
    void bindBidText(Updatable<String> bidTextLiveData);

    /**
     * Binds the edit ticket Offer Text for share
     *
     * @param offerTextLiveData Edit Offer Text for share
     */
    void bindOfferText(Updatable<String> offerTextLiveData);

    /**
     * Binds the edit ticket Offer Size Text for share
     *
     * @param offerSizeTextLiveData Edit Ticket Offer Size Text for share
     */
    void bindSizeText(Updatable<String> offerSizeTextLiveData);

    /**
     * Binds the edit ticket Visibility
     *
     * @param visibleLiveData toggle Edit Ticket
     */
    void bindVisible(Updatable<Boolean> visibleLiveData);

    /**
     * Binds the edit ticket loading display
     *
     * @param loadingLiveData Edit Ticket loading
     */
    void bindLoading(Updatable<Boolean> loadingLiveData);

    /**
     * Binds the edit ticket quantity field
     *
     * @param quantityLiveData Edit Ticket quantity field
     */
    void bindQuantity(Updatable<Integer> quantityLiveData);

    /**
     * Binds the edit ticket Stop Text
     *
     * @param stopLiveData Edit Ticket Stop Text
     */
    void bindStopText(Updatable<String> stopLiveData);

    /**
     * Binds the edit ticket Limit Text
     *
     * @param limitLiveData Edit ticket Limit Text
     */
    void bindLimitText(Updatable<String> limitLiveData);

    /**
     * Binds the edit ticket Stop Enabled Status
     *
     * @param stopEnabledLiveDataLiveData Edit Ticket Stop Enabled Status
     */
    void bindStopEnabled(Updatable<Boolean> stopEnabledLiveDataLiveData);

    /**
     * Binds the edit ticket expiry Text
     *
     * @param expiryLiveData Edit Ticket expiry
     */
    void bindExpiryText(Updatable<String> expiryLiveData);

    /**
     * Binds the edit ticket currency symbol
     *
     * @param currencyLiveData Edit Ticket currency symbol
     */
    void bindCurrencyText(Updatable<String> currencyLiveData);

    /**
     * Binds the edit ticket controlled Risk message
     *
     * @param controlledRiskLiveData Edit ticket controlled Risk message
     */
    void bindControlledRiskText(Updatable<String> controlledRiskLiveData);

    /**
     * Binds the edit ticket error text label
     *
     * @param errorLiveData Edit Ticket error text label
     */
    void bindErrorText(Updatable<String> errorLiveData);

    /**
     * Binds the edit ticket Level value
     *
     * @param fundingLoadingLiveData Edit Ticket Level value
     */
    void bindLevel(Updatable<BigDecimal> fundingLoadingLiveData);

    /**
     * Binds the edit ticket good till text
     *
     * @param goodTillLiveData Edit Ticket good till text
     */
    void bindGoodTillText(Updatable<String> goodTillLiveData);

    /**
     * Binds the edit ticket warning text
     *
     * @param warningLiveData Edit Ticket warning text
     */
    void bindWarningText(Updatable<String> warningLiveData);

    /**
     * Binds the edit ticket Hint Text
     *
     * @param hintTextLiveData Edit Ticket Hint Text
     */
    void bindHintText(Updatable<String> hintTextLiveData);

    /**
     * Binds the edit ticket summary Text
     *
     * @param summaryTextLiveData Edit Ticket summary Text
     */
    void bindSummaryText(Updatable<String> summaryTextLiveData);

    /**
     * Binds the edit ticket footer text
     *
     * @param footerTextLiveData Edit Ticket footer text
     */
    void bindFooterText(Updatable<String> footerTextLiveData);

    /**
     * Binds the edit ticket Description Text
     *
     * @param descriptionLiveData Edit Ticket Description Text
     */
    void bindDescription(Updatable<String> descriptionLiveData);

    /**
     * Binds the edit ticket Order Type
     *
     * @param orderTypeLiveData Edit Ticket Order Type
     */
    void bindOrderType(Updatable<OrderTypeAndTimeInForce> orderTypeLiveData);

    /**
     * Binds the edit ticket Time In Force parameter
     *
     * @param timeInForceLiveData Edit Ticket Time In Force parameter
     */
    void bindTimeInForce(Updatable<OrderTypeAndTimeInForce> timeInForceLiveData);

    /**
     * Binds the edit ticket Account Text
     *
     * @param accountTextLiveData Edit Ticket Account Text
     */
    void bindAccountText(Updatable<String> accountTextLiveData);

    /**
     * Binds the total cost in trade currency
     *
     * @param considerationUpdatable_TotalCostInTradeCurrency total cost in trade currency updatable
     */
    void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> considerationUpdatable_TotalCostInTradeCurrency);

    /**
     * Binds the edit ticket Direction for share
     *
     * @param directionLiveData Edit Ticket Direction for share
     */
    void bindDirection(Updatable<Direction> directionLiveData);

    /**
     * Binds the charge list
     *
     * @param chargeListUpdatable_Charges charge list updatable
     */
    void bindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable_Charges);

    /**
     * Binds the edit ticket currency code
     *
     * @param currencyCodeLiveData Edit Ticket currency code
     */
    void bindCurrencyCode(Updatable<String> currencyCodeLiveData);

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
     * Binds the edit ticket Market Status detail
     *
     * @param marketStatusDetailLiveData Edit Ticket Market Status detail
     */
    void bindMarketStatusDetail(Updatable<MarketStatusModel> marketStatusDetailLiveData);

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
     * Binds an int value for number of shares affected by action
     *
     * @param numberOfSharesLiveData Edit Ticket number of shares affected by action
     */
    void bindNumberOfShares(Updatable<Integer> numberOfSharesLiveData);

    /**
     * Binds the edit ticket status Text
     *
     * @param summaryTextLiveData Edit Ticket status Text
     */
    void bindStatusText(Updatable<String> summaryTextLiveData);

    /**
     * Binds the edit ticket market open boolean value
     *
     * @param marketOpenLiveData Edit Ticket market open boolean value
     */
    void bindMarketOpen(Updatable<Boolean> marketOpenLiveData);

    /**
     * Binds the edit ticket message text
     *
     * @param messageTextLiveData Edit Ticket message text
     */
    void bindMessageText(Updatable<String> messageTextLiveData);

    /**
     * Binds the edit ticket range options
     *
     * @param rangesLiveData Edit Ticket range options
     */
    void bindRangeList(Updatable<List<RangeData>> rangesLiveData);

    /**
     * Binds the edit ticket label Text
     *
     * @param labelTextLiveData Edit Ticket label Text
     */
    void bindLabelText(Updatable<String> labelTextLiveData);

    /**
     * Binds the edit ticket placeholder Text
     *
     * @param placeholderTextLiveData Edit Ticket placeholder Text
     */
    void bindPlaceholderText(Updatable<String> placeholderTextLiveData);

    /**
     * Binds the edit ticket note Text
     *
     * @param noteTextLiveData Edit Ticket note Text
     */
    void bindNoteText(Updatable<String> noteTextLiveData);

    /**
     * Binds the edit ticket suffix Text
     *
     * @param suffixTextLiveData Edit Ticket suffix Text
     */
    void bindSuffixText(Updatable<String> suffixTextLiveData);

    /**
     * Binds the edit ticket prefix Text
     *
     * @param prefixTextLiveData Edit Ticket prefix Text
     */
    void bindPrefixText(Updatable<String> prefixTextLiveData);

    /**
     * Binds the edit ticket caption Text
     *
     * @param strLiveData Edit Ticket caption Text
     */
    void bindCaptionText(Updatable<String> strLiveData);

    /**
     * Binds the edit ticket icon Text
     *
     * @param iconTextLiveData Edit Ticket icon Text
     */
    void bindIconText(Updatable<String> iconTextLiveData);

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
