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
 * charge. Most text, flag, count and list values go to numbered slots on the market data bindable,
 * so changing a slot number moves the value to a different field.
 */
public class StockbrokingTicketBinder implements StockbrokingTicketBindable {

    private final StockbrokingChargeBindable chargeBindable;
    private final MarketDataBindable marketDataBindable;
    private final StockbrokingConsiderationChargeBindable considerationChargeBindable;

    /**
     * The market data and charge bindables are checked for null here. The consideration charge
     * bindable is stored as given, and calls that fan out to it will fail if it is null.
     */
    public StockbrokingTicketBinder(MarketDataBindable marketDataBindable, StockbrokingChargeBindable chargeBindable, StockbrokingConsiderationChargeBindable considerationChargeBindable) {
        Validate.notNull(marketDataBindable);
        Validate.notNull(chargeBindable);
        this.chargeBindable = chargeBindable;
        this.marketDataBindable = marketDataBindable;
        this.considerationChargeBindable = considerationChargeBindable;
    }

    @Override
    public void bindAccountName(Updatable<String> updatable) {
        marketDataBindable.bindText1(updatable);
    }

    @Override
    public void bindAccountId(Updatable<String> updatable) {
        marketDataBindable.bindText2(updatable);
    }

    @Override
    public void bindCurrency(Updatable<String> updatable) {
        marketDataBindable.bindText4(updatable);
    }

    @Override
    public void bindCurrencyCode(Updatable<String> updatable) {
        marketDataBindable.bindText5(updatable);
    }

    @Override
    public void bindEnabled(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag1(updatable);
    }

    @Override
    public void bindRanges(Updatable<List<RangeData>> updatable) {
        marketDataBindable.bindRanges1(updatable);
    }

    @Override
    public void bindPrice(Updatable<String> updatable) {
        marketDataBindable.bindText9(updatable);
    }

    @Override
    public void bindSize(Updatable<String> updatable) {
        marketDataBindable.bindText11(updatable);
    }

    @Override
    public void bindStopLevel(Updatable<String> updatable) {
        marketDataBindable.bindText13(updatable);
    }

    @Override
    public void bindLimitLevel(Updatable<String> updatable) {
        marketDataBindable.bindText15(updatable);
    }

    @Override
    public void bindGuaranteed(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag2(updatable);
    }

    @Override
    public void bindAutoRefresh(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag3(updatable);
    }

    @Override
    public void bindDecimalPlaces(Updatable<Integer> updatable) {
        marketDataBindable.bindCount1(updatable);
    }

    @Override
    public void bindDealReference(Updatable<String> updatable) {
        marketDataBindable.bindText20(updatable);
    }

    @Override
    public void bindExpiry(Updatable<String> updatable) {
        marketDataBindable.bindText23(updatable);
    }

    @Override
    public void bindOpenFlag(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag4(updatable);
    }

    @Override
    public void bindQuantity(Updatable<Integer> updatable) {
        considerationChargeBindable.bindPrecision(updatable);
    }

    @Override
    public void bindOrderType(Updatable<String> updatable) {
        marketDataBindable.bindText45(updatable);
    }

    @Override
    public void bindTimeInForce(Updatable<String> updatable) {
        marketDataBindable.bindText44(updatable);
    }

    @Override
    public void bindReference(Updatable<String> updatable) {
        marketDataBindable.bindText21(updatable);
    }

    @Override
    public void bindMinimumQuantity(Updatable<Integer> updatable) {
        considerationChargeBindable.bindScale(updatable);
    }

    @Override
    public void bindTradeDate(Updatable<String> updatable) {
        marketDataBindable.bindText25(updatable);
    }

    /**
     * Only the market data bindable is activated. Neither charge bindable has any lifecycle call
     * made on it here.
     */
    @Override
    public void activate() {
        marketDataBindable.activate();
    }

    /**
     * The four listener methods go only to the market data bindable. This means BasicController
     * completion events come from market data alone.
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
        marketDataBindable.deactivate();
    }

    /**
     * Every charge-related binding is sent to both charge delegates, so the same updatable may
     * receive updates from either one.
     */
    @Override
    public void bindCommission(Updatable<MonetaryAmount> updatable) {
        chargeBindable.bindTotalCostInTradeCurrency(updatable);
        considerationChargeBindable.bindTotalCostInTradeCurrency(updatable);
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> updatable) {
        chargeBindable.bindCharges(updatable);
        considerationChargeBindable.bindCharges(updatable);
    }

    @Override
    public void bindCharge(Updatable<StockbrokingCharge> updatable) {
        chargeBindable.bindCommission(updatable);
        considerationChargeBindable.bindCommission(updatable);
    }

    /**
     * Returns the same instance this binder delegates to, not a copy. Activating or binding
     * through it affects this ticket too.
     */
    @Override
    public MarketDataBindable getMarketPricesBindable() {
        return marketDataBindable;
    }

    @Override
    public void bindConsiderationCharge(Updatable<StockbrokingCharge> updatable) {
        chargeBindable.unbindCommission(updatable);
        considerationChargeBindable.unbindCommission(updatable);
    }

    @Override
    public void bindFeeAmount(Updatable<MonetaryAmount> updatable) {
        chargeBindable.bindConsideration(updatable);
        considerationChargeBindable.bindConsideration(updatable);
    }

    @Override
    public void bindMarketStatus(Updatable<MarketStatusModel> updatable) {
        marketDataBindable.bindMarketStatus2(updatable);
    }

    @Override
    public void bindTaxAmount(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindConsideration(updatable);
        considerationChargeBindable.unbindConsideration(updatable);
    }

    @Override
    public void bindMarketStatusDetail(Updatable<MarketStatusModel> updatable) {
        marketDataBindable.bindMarketStatus1(updatable);
    }

    @Override
    public void bindTotalAmount(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindTotalCostInTradeCurrency(updatable);
        considerationChargeBindable.unbindTotalCostInTradeCurrency(updatable);
    }

    @Override
    public void bindChargeList(Updatable<List<StockbrokingCharge>> updatable) {
        chargeBindable.unbindCharges(updatable);
        considerationChargeBindable.unbindCharges(updatable);
    }

    @Override
    public void bindHint(Updatable<String> updatable) {
        marketDataBindable.bindText47(updatable);
    }

    @Override
    public void bindNetAmount(Updatable<MonetaryAmount> updatable) {
        chargeBindable.unbindTotalCostInUserCurrency(updatable);
        considerationChargeBindable.unbindTotalCostInUserCurrency(updatable);
    }

    @Override
    public void bindOrderTypes(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.bindOrderTypes1(updatable);
    }

    @Override
    public void bindGrossAmount(Updatable<MonetaryAmount> updatable) {
        chargeBindable.bindTotalCostInUserCurrency(updatable);
        considerationChargeBindable.bindTotalCostInUserCurrency(updatable);
    }

    @Override
    public void bindTimeInForceOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.bindOrderTypes2(updatable);
    }

    @Override
    public void bindLotSize(Updatable<Integer> updatable) {
        marketDataBindable.bindCount2(updatable);
    }

    @Override
    public void bindAtQuoteState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        marketDataBindable.bindQuoteState1(updatable);
    }

    @Override
    public void bindPriceLabel(Updatable<String> updatable) {
        marketDataBindable.bindText50(updatable);
    }

    @Override
    public void bindVisible(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag7(updatable);
    }

    @Override
    public void bindSummary(Updatable<String> updatable) {
        marketDataBindable.bindText52(updatable);
    }

    @Override
    public void bindValidityOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.bindOrderTypes3(updatable);
    }

    @Override
    public void bindRangeList(Updatable<List<RangeData>> updatable) {
        marketDataBindable.bindRanges2(updatable);
    }

    @Override
    public void bindNote(Updatable<String> updatable) {
        marketDataBindable.bindText55(updatable);
    }

    @Override
    public void bindWarning(Updatable<String> updatable) {
        marketDataBindable.bindText57(updatable);
    }

    @Override
    public void bindOrderTypeOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        marketDataBindable.bindOrderTypes4(updatable);
    }

    @Override
    public void bindInfo(Updatable<String> updatable) {
        marketDataBindable.bindText58(updatable);
    }

    @Override
    public void bindMaxQuantity(Updatable<Integer> updatable) {
        marketDataBindable.bindCount3(updatable);
    }

    @Override
    public void bindStatusText(Updatable<String> updatable) {
        marketDataBindable.bindText60(updatable);
    }

    @Override
    public void bindMinQuantity(Updatable<Integer> updatable) {
        marketDataBindable.bindCount4(updatable);
    }

    @Override
    public void bindLabel(Updatable<String> updatable) {
        marketDataBindable.bindText62(updatable);
    }

    @Override
    public void bindEnabledFlag(Updatable<Boolean> updatable) {
        marketDataBindable.bindFlag8(updatable);
    }

    @Override
    public void bindSubtitle(Updatable<String> updatable) {
        marketDataBindable.bindText63(updatable);
    }

    @Override
    public void bindAtQuoteFlag(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        marketDataBindable.bindQuoteState2(updatable);
    }

    @Override
    public void bindTitle(Updatable<String> updatable) {
        marketDataBindable.bindText65(updatable);
    }
}
