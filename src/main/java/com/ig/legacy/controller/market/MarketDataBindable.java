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

/**
 * A large set of bindings for market data. Each call takes one updatable field to show or track.
 */
public interface MarketDataBindable extends Bindable {
	void bindText1(@NonNull Updatable<String> updatable);

	void bindText2(@NonNull Updatable<String> updatable);

	void bindText3(@NonNull Updatable<String> updatable);

	void bindText4(@NonNull Updatable<String> updatable);

	void bindText5(@NonNull Updatable<String> updatable);

	void bindText6(@NonNull Updatable<String> updatable);

	void bindFlag1(@NonNull Updatable<Boolean> updatable);

	void bindText7(@NonNull Updatable<String> updatable);

	void bindRanges1(@NonNull Updatable<List<RangeData>> updatable);

	void bindText8(@NonNull Updatable<String> updatable);

	void bindText9(@NonNull Updatable<String> updatable);

	void bindText10(@NonNull Updatable<String> updatable);

	void bindText11(@NonNull Updatable<String> updatable);

	void bindText12(@NonNull Updatable<String> updatable);

	void bindText13(@NonNull Updatable<String> updatable);

	void bindText14(@NonNull Updatable<String> updatable);

	void bindText15(@NonNull Updatable<String> updatable);

	void bindText16(@NonNull Updatable<String> updatable);

	void bindFlag2(@NonNull Updatable<Boolean> updatable);

	void bindAmount1(@NonNull Updatable<Float> updatable);

	void bindFlag3(@NonNull Updatable<Boolean> updatable);

	void bindText17(@NonNull Updatable<String> updatable);

	void bindCount1(@NonNull Updatable<Integer> updatable);

	void bindText18(@NonNull Updatable<String> updatable);

	void bindText19(@NonNull Updatable<String> updatable);

	void bindText20(@NonNull Updatable<String> updatable);

	void bindText21(@NonNull Updatable<String> updatable);

	void bindText22(@NonNull Updatable<String> updatable);

	void bindText23(@NonNull Updatable<String> updatable);

	void bindText24(@NonNull Updatable<String> updatable);

	void bindText25(@NonNull Updatable<String> updatable);

	void bindFlag4(@NonNull Updatable<Boolean> updatable);

	void bindText26(@NonNull Updatable<String> updatable);

	void bindText27(@NonNull Updatable<String> updatable);

	void bindText28(@NonNull Updatable<String> updatable);

	void bindText29(@NonNull Updatable<String> updatable);

	void bindText30(@NonNull Updatable<String> updatable);

	void bindText31(@NonNull Updatable<String> updatable);

	void bindText32(@NonNull Updatable<String> updatable);

	void bindText33(@NonNull Updatable<String> updatable);

	void bindText34(@NonNull Updatable<String> updatable);

	void bindText35(@NonNull Updatable<String> updatable);

	void bindText36(@NonNull Updatable<String> updatable);

	void bindText37(@NonNull Updatable<String> updatable);

	void bindText38(@NonNull Updatable<String> updatable);

	void bindFlag5(@NonNull Updatable<Boolean> updatable);

	void bindText39(@NonNull Updatable<String> updatable);

	/**
	 * Starts delivering updates to the bound updatables.
	 */
	void activate();

	void bindText40(@NonNull Updatable<String> updatable);

	void bindAmount2(@NonNull Updatable<Float> updatable);

	void bindFlag6(@NonNull Updatable<Boolean> updatable);

	void bindText41(@NonNull Updatable<String> updatable);

	/**
	 * Stops delivering updates started by activate.
	 */
	void deactivate();

	void bindText42(@NonNull Updatable<String> updatable);

	void bindText43(@NonNull Updatable<String> updatable);

	void bindText44(@NonNull Updatable<String> updatable);

	void bindText45(@NonNull Updatable<String> updatable);

	void bindText46(@NonNull Updatable<String> updatable);

	void bindText47(@NonNull Updatable<String> updatable);

	void bindOrderTypes1(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);

	void bindText48(@NonNull Updatable<String> updatable);

	void bindOrderTypes2(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);

	void bindText49(@NonNull Updatable<String> updatable);

	void bindCount2(@NonNull Updatable<Integer> updatable);

	void bindQuoteState1(@NonNull Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

	void bindPermission1(@NonNull Updatable<ViewPermission> updatable);

	void bindText50(@NonNull Updatable<String> updatable);

	void bindText51(@NonNull Updatable<String> updatable);

	void bindFlag7(@NonNull Updatable<Boolean> updatable);

	void bindAmount3(@NonNull Updatable<Float> updatable);

	void bindText52(@NonNull Updatable<String> updatable);

	void bindOrderTypes3(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);

	void bindText53(@NonNull Updatable<String> updatable);

	void bindRanges2(@NonNull Updatable<List<RangeData>> updatable);

	void bindText54(@NonNull Updatable<String> updatable);

	void bindText55(@NonNull Updatable<String> updatable);

	void bindMarketStatus1(@NonNull Updatable<MarketStatusModel> updatable);

	void bindText56(@NonNull Updatable<String> updatable);

	void bindText57(@NonNull Updatable<String> updatable);

	void bindOrderTypes4(@NonNull Updatable<List<OrderTypeAndTimeInForce>> updatable);

	void bindPermission2(@NonNull Updatable<ViewPermission> updatable);

	void bindText58(@NonNull Updatable<String> updatable);

	void bindCount3(@NonNull Updatable<Integer> updatable);

	void bindText59(@NonNull Updatable<String> updatable);

	void bindText60(@NonNull Updatable<String> updatable);

	void bindCount4(@NonNull Updatable<Integer> updatable);

	void bindText61(@NonNull Updatable<String> updatable);

	void bindText62(@NonNull Updatable<String> updatable);

	void bindFlag8(@NonNull Updatable<Boolean> updatable);

	void bindAmount4(@NonNull Updatable<Float> updatable);

	void bindText63(@NonNull Updatable<String> updatable);

	void bindQuoteState2(@NonNull Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> updatable);

	void bindText64(@NonNull Updatable<String> updatable);

	void bindText65(@NonNull Updatable<String> updatable);

	void bindMarketStatus2(@NonNull Updatable<MarketStatusModel> updatable);

	void bindText66(@NonNull Updatable<String> updatable);
}
