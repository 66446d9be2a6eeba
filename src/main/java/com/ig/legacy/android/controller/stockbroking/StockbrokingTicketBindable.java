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
 * that receives one ticket value, and the ticket also exposes the availability and error listeners
 * inherited from Bindable.
 */
public interface StockbrokingTicketBindable extends Bindable {

    void bindAccountName(Updatable<String> updatable);

    void bindAccountId(Updatable<String> updatable);

    void bindCurrency(Updatable<String> updatable);

    void bindCurrencyCode(Updatable<String> updatable);

    void bindEnabled(Updatable<Boolean> updatable);

    void bindRanges(Updatable<List<RangeData>> updatable);

    void bindPrice(Updatable<String> updatable);

    void bindSize(Updatable<String> updatable);

    void bindStopLevel(Updatable<String> updatable);

    void bindLimitLevel(Updatable<String> updatable);

    void bindGuaranteed(Updatable<Boolean> updatable);

    void bindAutoRefresh(Updatable<Boolean> updatable);

    void bindDecimalPlaces(Updatable<Integer> updatable);

    void bindDealReference(Updatable<String> updatable);

    void bindExpiry(Updatable<String> updatable);

    void bindOpenFlag(Updatable<Boolean> updatable);

    void bindQuantity(Updatable<Integer> updatable);

    void bindOrderType(Updatable<String> updatable);

    void bindTimeInForce(Updatable<String> updatable);

    void bindReference(Updatable<String> updatable);

    void bindMinimumQuantity(Updatable<Integer> updatable);

    void bindTradeDate(Updatable<String> updatable);

    /**
     * Starts the live data behind the ticket. Pair it with deactivate so the stream is not left
     * running.
     */
    void activate();

    /**
     * Stops the live data started by activate.
     */
    void deactivate();

    void bindCommission(Updatable<MonetaryAmount> updatable);

    void bindCharges(Updatable<List<StockbrokingCharge>> updatable);

    void bindCharge(Updatable<StockbrokingCharge> updatable);

    /**
     * Gives direct access to the market data bindable that most ticket values are routed through.
     */
    MarketDataBindable getMarketPricesBindable();

    void bindConsiderationCharge(Updatable<StockbrokingCharge> updatable);

    void bindFeeAmount(Updatable<MonetaryAmount> updatable);

    void bindMarketStatus(Updatable<MarketStatusModel> updatable);

    void bindTaxAmount(Updatable<MonetaryAmount> updatable);

    void bindMarketStatusDetail(Updatable<MarketStatusModel> updatable);

    void bindTotalAmount(Updatable<MonetaryAmount> updatable);

    void bindChargeList(Updatable<List<StockbrokingCharge>> updatable);

    void bindHint(Updatable<String> updatable);

    void bindNetAmount(Updatable<MonetaryAmount> updatable);

    void bindOrderTypes(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindGrossAmount(Updatable<MonetaryAmount> updatable);

    void bindTimeInForceOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindLotSize(Updatable<Integer> updatable);

    void bindAtQuoteState(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

    void bindPriceLabel(Updatable<String> updatable);

    void bindVisible(Updatable<Boolean> updatable);

    void bindSummary(Updatable<String> updatable);

    void bindValidityOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindRangeList(Updatable<List<RangeData>> updatable);

    void bindNote(Updatable<String> updatable);

    void bindWarning(Updatable<String> updatable);

    void bindOrderTypeOptions(Updatable<List<OrderTypeAndTimeInForce>> updatable);

    void bindInfo(Updatable<String> updatable);

    void bindMaxQuantity(Updatable<Integer> updatable);

    void bindStatusText(Updatable<String> updatable);

    void bindMinQuantity(Updatable<Integer> updatable);

    void bindLabel(Updatable<String> updatable);

    void bindEnabledFlag(Updatable<Boolean> updatable);

    void bindSubtitle(Updatable<String> updatable);

    void bindAtQuoteFlag(Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

    void bindTitle(Updatable<String> updatable);

    /**
     * Holds no members; it only reserves a place for a factory type.
     */
    interface Factory {

    }

}
