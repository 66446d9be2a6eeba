/*
 * Declares what a market data source offers to its listeners. Each market field has a bind method
 * that takes an Updatable for that field and an unbind method that takes the same Updatable type,
 * and every pair declared here matches in type. The value type depends on the field: names,
 * formatted figures, prices and sizes are String, scaling factor and lot size are Float, position
 * and order totals are Integer, flags are Boolean, and order types, range data, view permission,
 * market status and the at-quote state use their own models. Every parameter is marked @NonNull,
 * so callers must pass a real Updatable. activate and deactivate stand apart from the field
 * bindings and take no arguments.
 */
package com.ig.legacy.controller.market;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

public interface MarketDataBindable extends Bindable {
	/**
	 * The client update time arrives as a String rather than a time type, so a listener that needs
	 * a time value must parse it itself.
	 */
	void bindClientUpdateTime(@NonNull Updatable<String> updatable);
	void unbindClientUpdateTime(@NonNull Updatable<String> updatable);
	void unbindOfferSize(@NonNull Updatable<String> updatable);
	void unbindCurrentMarketBid(@NonNull Updatable<String> updatable);
	void bindCurrencyConversion(@NonNull Updatable<String> updatable);
	void unbindOfferSize5(@NonNull Updatable<String> updatable);
	void unbindShowSummaries(@NonNull Updatable<Boolean> updatable);
	/**
	 * Bid and offer sizes have an unnumbered method plus numbered ones from 2 to 5, while bid and
	 * offer prices are numbered from 2 to 5. The declarations are not grouped, so search by name
	 * to find a field's bind and unbind pair.
	 */
	void bindBidSize2(@NonNull Updatable<String> updatable);
	/**
	 * The Updatable's value is the whole List of RangeData, so a listener receives the list as one
	 * value.
	 */
	void bindRangeData(@NonNull Updatable<List<RangeData>> updatable);
	void bindOfferSize5(@NonNull Updatable<String> updatable);
	void bindCurrentMarketOffer(@NonNull Updatable<String> updatable);
	void unbindBidPrice4(@NonNull Updatable<String> updatable);
	void unbindPercentageChange(@NonNull Updatable<String> updatable);
	void bindBidSize(@NonNull Updatable<String> updatable);
	void bindDefaultTradeCurrencyIsoCode(@NonNull Updatable<String> updatable);
	void unbindBidSize2(@NonNull Updatable<String> updatable);
	void unbindCurrentMarketOffer(@NonNull Updatable<String> updatable);
	void unbindBidSize(@NonNull Updatable<String> updatable);
	void bindBetterPriceAvailable(@NonNull Updatable<Boolean> updatable);
	/**
	 * ScalingFactor and LotSize are the only Float fields, so their Updatables cannot be passed to
	 * the String price methods.
	 */
	void bindScalingFactor(@NonNull Updatable<Float> updatable);
	void bindDelayedMarket(@NonNull Updatable<Boolean> updatable);
	void bindDisplayOffer(@NonNull Updatable<String> updatable);
	/**
	 * Position and order totals are Integer, so no value above Integer.MAX_VALUE can be carried.
	 */
	void unbindLongPositionTotalSize(@NonNull Updatable<Integer> updatable);
	void bindOfferPrice3(@NonNull Updatable<String> updatable);
	void unbindDisplayOffer(@NonNull Updatable<String> updatable);
	void bindKiidUrl(@NonNull Updatable<String> updatable);
	void unbindHighFormatted(@NonNull Updatable<String> updatable);
	void unbindBidSize4(@NonNull Updatable<String> updatable);
	void bindCurrentMarketBid(@NonNull Updatable<String> updatable);
	void bindBidPrice3(@NonNull Updatable<String> updatable);
	void bindHighFormatted(@NonNull Updatable<String> updatable);
	void bindShowSummaries(@NonNull Updatable<Boolean> updatable);
	void bindOfferPrice2(@NonNull Updatable<String> updatable);
	void unbindBidSize3(@NonNull Updatable<String> updatable);
	void bindBidPrice2(@NonNull Updatable<String> updatable);
	void unbindDisplayBid(@NonNull Updatable<String> updatable);
	void unbindBidSize5(@NonNull Updatable<String> updatable);
	void unbindOfferPrice5(@NonNull Updatable<String> updatable);
	void bindDisplayBid(@NonNull Updatable<String> updatable);
	void bindOfferPrice5(@NonNull Updatable<String> updatable);
	void bindOfferSize(@NonNull Updatable<String> updatable);
	void bindBidPrice5(@NonNull Updatable<String> updatable);
	void unbindOfferPrice4(@NonNull Updatable<String> updatable);
	void bindOfferPrice4(@NonNull Updatable<String> updatable);
	void bindEpic(@NonNull Updatable<String> updatable);
	/**
	 * Flags such as this one take Updatable<Boolean>, and the compiler rejects an Updatable of any
	 * other type.
	 */
	void bindL1PriceDataOnly(@NonNull Updatable<Boolean> updatable);
	void bindBidPrice4(@NonNull Updatable<String> updatable);
	void unbindOfferPrice3(@NonNull Updatable<String> updatable);
	void bindLotSize(@NonNull Updatable<Float> updatable);
	void unbindL1PriceDataOnly(@NonNull Updatable<Boolean> updatable);
	void unbindEpic(@NonNull Updatable<String> updatable);
	void unbindOfferPrice2(@NonNull Updatable<String> updatable);
	void bindOfferSize2(@NonNull Updatable<String> updatable);
	void unbindLowFormatted(@NonNull Updatable<String> updatable);
	void bindLowFormatted(@NonNull Updatable<String> updatable);
	void unbindOfferSize2(@NonNull Updatable<String> updatable);
	void unbindCurrencyConversion(@NonNull Updatable<String> updatable);
	/**
	 * ConsiderationOrderTypesAvailable and OrderTypesAvailable have the same
	 * List<OrderTypeAndTimeInForce> type, so the same Updatable fits both, and only the method
	 * name decides which field it follows.
	 */
	void unbindConsiderationOrderTypesAvailable(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);
	void unbindBidPrice2(@NonNull Updatable<String> updatable);
	void bindOrderTypesAvailable(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);
	void unbindBidPrice3(@NonNull Updatable<String> updatable);
	void bindLongPositionTotalSize(@NonNull Updatable<Integer> updatable);
	/**
	 * The at-quote state type is nested in SimpleMarketDataContainer, so this interface depends on
	 * that class.
	 */
	void bindAtQuoteOnExchangeAllowedState(@NonNull Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);
	/**
	 * ViewPermission and MarketStatusModel come from the market detail endpoint package, while the
	 * order type and range data models come from the dealing REST package.
	 */
	void bindViewPermission(@NonNull Updatable<ViewPermission> updatable);
	void unbindDefaultTradeCurrencyIsoCode(@NonNull Updatable<String> updatable);
	void unbindOfferSize4(@NonNull Updatable<String> updatable);
	void unbindDelayedMarket(@NonNull Updatable<Boolean> updatable);
	void unbindLotSize(@NonNull Updatable<Float> updatable);
	void unbindMarketName(@NonNull Updatable<String> updatable);
	void unbindOrderTypesAvailable(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);
	void bindBidSize4(@NonNull Updatable<String> updatable);
	void unbindRangeData(@NonNull Updatable<List<RangeData>> updatable);
	void bindBidSize5(@NonNull Updatable<String> updatable);
	void bindNetChange(@NonNull Updatable<String> updatable);
	void unbindUserMarketStatus(@NonNull Updatable<MarketStatusModel> updatable);
	void unbindOfferSize3(@NonNull Updatable<String> updatable);
	void bindMarketName(@NonNull Updatable<String> updatable);
	void bindConsiderationOrderTypesAvailable(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);
	void unbindViewPermission(@NonNull Updatable<ViewPermission> updatable);
	void unbindNetChange(@NonNull Updatable<String> updatable);
	void unbindSellOrderTotalSize(@NonNull Updatable<Integer> updatable);
	void bindBidSize3(@NonNull Updatable<String> updatable);
	void bindPercentageChange(@NonNull Updatable<String> updatable);
	void bindSellOrderTotalSize(@NonNull Updatable<Integer> updatable);
	void bindOfferSize3(@NonNull Updatable<String> updatable);
	void unbindKiidUrl(@NonNull Updatable<String> updatable);
	void unbindBetterPriceAvailable(@NonNull Updatable<Boolean> updatable);
	void unbindScalingFactor(@NonNull Updatable<Float> updatable);
	void unbindLastTradedPrice(@NonNull Updatable<String> updatable);
	void unbindAtQuoteOnExchangeAllowedState(@NonNull Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);
	void unbindBidPrice5(@NonNull Updatable<String> updatable);
	void bindLastTradedPrice(@NonNull Updatable<String> updatable);
	void bindUserMarketStatus(@NonNull Updatable<MarketStatusModel> updatable);
	void bindOfferSize4(@NonNull Updatable<String> updatable);

	/**
	 * This interface states no order between activate, deactivate and the bind and unbind calls,
	 * so any required order is set by the implementation.
	 */
	void activate();

	void deactivate();
}
