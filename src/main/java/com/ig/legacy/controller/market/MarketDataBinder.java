/*
 * Routes a view's subscription to each of 47 market-data fields through the inherited
 * LightstreamerBinder calls. Every field constant appears in exactly two methods, one bind and one
 * unbind, and the two usually sit far apart, so any change to a field means editing both. The type
 * parameter of each Updatable fixes that field's value type: 33 fields take String, 4 take
 * Boolean, 2 take Float, 2 take Integer, and 6 take lists or model objects. The constructor only
 * hands its three collaborators to the superclass, and the forwarding calls rely on them.
 */
package com.ig.legacy.controller.market;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.LightstreamerBinder;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * Maps each bind and unbind call of MarketDataBindable onto one MarketDataUpdatableField. Every
 * method only forwards to bindAndUpdateValve or unbindAndUpdateValve from LightstreamerBinder, so the
 * binder keeps no state of its own.
 */
public class MarketDataBinder extends LightstreamerBinder implements MarketDataBindable {
    /**
     * Both helpers have the same BindableHelper type, so the compiler cannot catch a swap at the
     * call site. The first argument is passed on as the bindable helper and the second as the
     * observable helper, in that order.
     */
    public MarketDataBinder(@NonNull BindableHelper bindableHelper,
                            @NonNull BindableHelper observableHelper,
                            @NonNull LightstreamerValve valve) {
        super(bindableHelper, observableHelper, valve);
    }

    /**
     * CLIENT_UPDATE_TIME is one of only three fields whose bind and unbind sit next to each other.
     * The others are OFFER_PRICE4 and LOW_FORMATTED.
     */
    @Override
    public void bindClientUpdateTime(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.CLIENT_UPDATE_TIME);
    }

    @Override
    public void unbindClientUpdateTime(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.CLIENT_UPDATE_TIME);
    }

    /**
     * The first offer depth level carries no digit: the sizes run OFFER_SIZE, then OFFER_SIZE2 to
     * OFFER_SIZE5. The matching bind, bindOfferSize, is declared much further down.
     */
    @Override
    public void unbindOfferSize(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE);
    }

    /**
     * Each unbind names a single constant. An updatable that was also bound to DISPLAY_BID or a
     * numbered BID_PRICE field therefore needs those unbind calls as well.
     */
    @Override
    public void unbindCurrentMarketBid(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENT_MARKET_BID);
    }

    @Override
    public void bindCurrencyConversion(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENCY_CONVERSION);
    }

    @Override
    public void unbindOfferSize5(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE5);
    }

    /**
     * SHOW_SUMMARIES is one of four Boolean fields, with BETTER_PRICE_AVAILABLE, DELAYED_MARKET
     * and L1_PRICE_DATA_ONLY. All four take the boxed Updatable<Boolean>.
     */
    @Override
    public void unbindShowSummaries(@NonNull final Updatable<Boolean> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.SHOW_SUMMARIES);
    }

    @Override
    public void bindBidSize2(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE2);
    }

    /**
     * RANGE_DATA delivers a whole List<RangeData> as its value, the same type that
     * MarketDataContainer.getRangeData returns.
     */
    @Override
    public void bindRangeData(@NonNull final Updatable<List<RangeData>> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.RANGE_DATA);
    }

    @Override
    public void bindOfferSize5(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE5);
    }

    @Override
    public void bindCurrentMarketOffer(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENT_MARKET_OFFER);
    }

    /**
     * The numbered price constants start at 2: BID_PRICE2 to BID_PRICE5 exist, but there is no
     * plain BID_PRICE. Sizes, by contrast, start at the unnumbered BID_SIZE.
     */
    @Override
    public void unbindBidPrice4(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE4);
    }

    @Override
    public void unbindPercentageChange(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.PERCENTAGE_CHANGE);
    }

    /**
     * BID_SIZE together with BID_SIZE2 to BID_SIZE5 gives five bid size levels. There are only
     * four numbered bid price levels.
     */
    @Override
    public void bindBidSize(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE);
    }

    /**
     * Only the ISO code string is bindable. The container's CurrencyData getter for the same
     * currency has no binder method here.
     */
    @Override
    public void bindDefaultTradeCurrencyIsoCode(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.DEFAULT_TRADE_CURRENCY_ISO_CODE);
    }

    @Override
    public void unbindBidSize2(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE2);
    }

    @Override
    public void unbindCurrentMarketOffer(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENT_MARKET_OFFER);
    }

    @Override
    public void unbindBidSize(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE);
    }

    @Override
    public void bindBetterPriceAvailable(@NonNull final Updatable<Boolean> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BETTER_PRICE_AVAILABLE);
    }

    /**
     * SCALING_FACTOR and LOT_SIZE are the only Float fields. The container getters
     * getScalingFactor and getLotSize return boxed Float, which matches.
     */
    @Override
    public void bindScalingFactor(@NonNull final Updatable<Float> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.SCALING_FACTOR);
    }

    /**
     * DELAYED_MARKET matches the boxed Boolean from isDelayedMarket. The container's delay time
     * and tick countdown have no binding here.
     */
    @Override
    public void bindDelayedMarket(@NonNull final Updatable<Boolean> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.DELAYED_MARKET);
    }

    @Override
    public void bindDisplayOffer(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.DISPLAY_OFFER);
    }

    /**
     * LONG_POSITION_TOTAL_SIZE and SELL_ORDER_TOTAL_SIZE are the two Integer fields. The container
     * declares Integer getters and setters for both.
     */
    @Override
    public void unbindLongPositionTotalSize(@NonNull final Updatable<Integer> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.LONG_POSITION_TOTAL_SIZE);
    }

    @Override
    public void bindOfferPrice3(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE3);
    }

    @Override
    public void unbindDisplayOffer(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.DISPLAY_OFFER);
    }

    /**
     * KIID_URL is bound like any other String field, although the container declares only a getter
     * for it.
     */
    @Override
    public void bindKiidUrl(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.KIID_URL);
    }

    @Override
    public void unbindHighFormatted(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.HIGH_FORMATTED);
    }

    @Override
    public void unbindBidSize4(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE4);
    }

    @Override
    public void bindCurrentMarketBid(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENT_MARKET_BID);
    }

    /**
     * BID_PRICE3 is the middle of the four numbered bid price levels. Its unbind is
     * unbindBidPrice3.
     */
    @Override
    public void bindBidPrice3(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE3);
    }

    @Override
    public void bindHighFormatted(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.HIGH_FORMATTED);
    }

    @Override
    public void bindShowSummaries(@NonNull final Updatable<Boolean> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.SHOW_SUMMARIES);
    }

    @Override
    public void bindOfferPrice2(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE2);
    }

    @Override
    public void unbindBidSize3(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE3);
    }

    /**
     * BID_PRICE2 is the shallowest numbered bid price, paired with unbindBidPrice2 further down.
     */
    @Override
    public void bindBidPrice2(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE2);
    }

    @Override
    public void unbindDisplayBid(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.DISPLAY_BID);
    }

    @Override
    public void unbindBidSize5(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE5);
    }

    /**
     * OFFER_PRICE5, with BID_PRICE5, is the deepest numbered price level bound by this class.
     */
    @Override
    public void unbindOfferPrice5(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE5);
    }

    @Override
    public void bindDisplayBid(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.DISPLAY_BID);
    }

    @Override
    public void bindOfferPrice5(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE5);
    }

    @Override
    public void bindOfferSize(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE);
    }

    @Override
    public void bindBidPrice5(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE5);
    }

    @Override
    public void unbindOfferPrice4(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE4);
    }

    @Override
    public void bindOfferPrice4(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE4);
    }

    /**
     * EPIC is a String field, the same value that getEpic returns. Its unbind, unbindEpic, follows
     * a few methods later.
     */
    @Override
    public void bindEpic(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.EPIC);
    }

    /**
     * The container's getL1PriceDataOnly returns a primitive boolean, while this binding takes
     * Updatable<Boolean>.
     */
    @Override
    public void bindL1PriceDataOnly(@NonNull final Updatable<Boolean> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.L1_PRICE_DATA_ONLY);
    }

    @Override
    public void bindBidPrice4(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE4);
    }

    @Override
    public void unbindOfferPrice3(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE3);
    }

    @Override
    public void bindLotSize(@NonNull final Updatable<Float> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.LOT_SIZE);
    }

    @Override
    public void unbindL1PriceDataOnly(@NonNull final Updatable<Boolean> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.L1_PRICE_DATA_ONLY);
    }

    @Override
    public void unbindEpic(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.EPIC);
    }

    @Override
    public void unbindOfferPrice2(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_PRICE2);
    }

    @Override
    public void bindOfferSize2(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE2);
    }

    @Override
    public void unbindLowFormatted(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.LOW_FORMATTED);
    }

    @Override
    public void bindLowFormatted(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.LOW_FORMATTED);
    }

    @Override
    public void unbindOfferSize2(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE2);
    }

    @Override
    public void unbindCurrencyConversion(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.CURRENCY_CONVERSION);
    }

    /**
     * CONSIDERATION_ORDER_TYPES_AVAILABLE and ORDER_TYPES_AVAILABLE share the type
     * List<OrderTypeAndTimeInForce>. The compiler accepts either method for the same updatable, so
     * only the constant decides which list it follows.
     */
    @Override
    public void unbindConsiderationOrderTypesAvailable(@NonNull final Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.CONSIDERATION_ORDER_TYPES_AVAILABLE);
    }

    @Override
    public void unbindBidPrice2(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE2);
    }

    @Override
    public void bindOrderTypesAvailable(@NonNull final Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.ORDER_TYPES_AVAILABLE);
    }

    @Override
    public void unbindBidPrice3(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE3);
    }

    @Override
    public void bindLongPositionTotalSize(@NonNull final Updatable<Integer> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.LONG_POSITION_TOTAL_SIZE);
    }

    /**
     * The value type is the nested AtQuoteOnExchangeAllowedState type from
     * SimpleMarketDataContainer, not a String or Boolean.
     */
    @Override
    public void bindAtQuoteOnExchangeAllowedState(@NonNull final Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.AT_QUOTE_ON_EXCHANGE_ALLOWED_STATE);
    }

    /**
     * VIEW_PERMISSION carries a ViewPermission object, the same type that getViewPermission
     * returns.
     */
    @Override
    public void bindViewPermission(@NonNull final Updatable<ViewPermission> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.VIEW_PERMISSION);
    }

    @Override
    public void unbindDefaultTradeCurrencyIsoCode(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.DEFAULT_TRADE_CURRENCY_ISO_CODE);
    }

    @Override
    public void unbindOfferSize4(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE4);
    }

    @Override
    public void unbindDelayedMarket(@NonNull final Updatable<Boolean> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.DELAYED_MARKET);
    }

    @Override
    public void unbindLotSize(@NonNull final Updatable<Float> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.LOT_SIZE);
    }

    @Override
    public void unbindMarketName(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.MARKET_NAME);
    }

    @Override
    public void unbindOrderTypesAvailable(@NonNull final Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.ORDER_TYPES_AVAILABLE);
    }

    @Override
    public void bindBidSize4(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE4);
    }

    @Override
    public void unbindRangeData(@NonNull final Updatable<List<RangeData>> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.RANGE_DATA);
    }

    @Override
    public void bindBidSize5(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE5);
    }

    /**
     * NET_CHANGE and PERCENTAGE_CHANGE are both String fields. The container declares a getter and
     * a setter for each.
     */
    @Override
    public void bindNetChange(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.NET_CHANGE);
    }

    /**
     * The container has separate setters for controlled and uncontrolled status but one
     * getUserMarketStatus. Only the single USER_MARKET_STATUS field is bound here.
     */
    @Override
    public void unbindUserMarketStatus(@NonNull final Updatable<MarketStatusModel> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.USER_MARKET_STATUS);
    }

    @Override
    public void unbindOfferSize3(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE3);
    }

    /**
     * MARKET_NAME is one of the String fields for which the container also declares a setter.
     */
    @Override
    public void bindMarketName(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.MARKET_NAME);
    }

    @Override
    public void bindConsiderationOrderTypesAvailable(@NonNull final Updatable<List<OrderTypeAndTimeInForce>> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.CONSIDERATION_ORDER_TYPES_AVAILABLE);
    }

    @Override
    public void unbindViewPermission(@NonNull final Updatable<ViewPermission> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.VIEW_PERMISSION);
    }

    @Override
    public void unbindNetChange(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.NET_CHANGE);
    }

    @Override
    public void unbindSellOrderTotalSize(@NonNull final Updatable<Integer> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.SELL_ORDER_TOTAL_SIZE);
    }

    @Override
    public void bindBidSize3(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.BID_SIZE3);
    }

    @Override
    public void bindPercentageChange(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.PERCENTAGE_CHANGE);
    }

    @Override
    public void bindSellOrderTotalSize(@NonNull final Updatable<Integer> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.SELL_ORDER_TOTAL_SIZE);
    }

    @Override
    public void bindOfferSize3(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE3);
    }

    @Override
    public void unbindKiidUrl(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.KIID_URL);
    }

    @Override
    public void unbindBetterPriceAvailable(@NonNull final Updatable<Boolean> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BETTER_PRICE_AVAILABLE);
    }

    @Override
    public void unbindScalingFactor(@NonNull final Updatable<Float> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.SCALING_FACTOR);
    }

    /**
     * LAST_TRADED_PRICE is a String field, like the bid and offer prices.
     */
    @Override
    public void unbindLastTradedPrice(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.LAST_TRADED_PRICE);
    }

    @Override
    public void unbindAtQuoteOnExchangeAllowedState(@NonNull final Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.AT_QUOTE_ON_EXCHANGE_ALLOWED_STATE);
    }

    @Override
    public void unbindBidPrice5(@NonNull final Updatable<String> updatable) {
        unbindAndUpdateValve(updatable, MarketDataUpdatableField.BID_PRICE5);
    }

    @Override
    public void bindLastTradedPrice(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.LAST_TRADED_PRICE);
    }

    @Override
    public void bindUserMarketStatus(@NonNull final Updatable<MarketStatusModel> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.USER_MARKET_STATUS);
    }

    @Override
    public void bindOfferSize4(@NonNull final Updatable<String> updatable) {
        bindAndUpdateValve(updatable, MarketDataUpdatableField.OFFER_SIZE4);
    }

}
