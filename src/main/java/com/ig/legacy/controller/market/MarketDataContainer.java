/*
 * Declares the read and write surface for one market's data, tied to MarketDataModel through
 * Container. Getters cover best, display and depth prices and sizes, change figures, flags,
 * currency data and instrument rules. Setters are declared for depth levels, change figures, high
 * and low, update times, market name and status. Instrument rules such as minimum deal size,
 * decimal places and stop distances have only getters. Several value types line up with
 * MarketDataBinder's bindings, for example Float for lot size and scaling factor and
 * List<RangeData> for range data.
 */
package com.ig.legacy.controller.market;

import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.InstrumentDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.TrailingStopPreference;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeedContainer;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.core.deal.market.detail.model.CurrencyDataDetails;
import com.ig.legacy.core.deal.market.detail.model.UnitValue;
import com.ig.legacy.data.deal.knockout.KnockoutData;
import com.ig.legacy.data.deal.market.detail.model.CurrencyData;
import com.ig.legacy.model.StopType;

import java.util.List;

/**
 * Return types mix primitives and boxed values. Boxed getters such as getLotSize, isDelayedMarket
 * or getDelayTime can carry null as far as the language allows, while primitive boolean getters
 * cannot.
 */
public interface MarketDataContainer extends Container<MarketDataModel> {
    String getBestBidFormatted();

    void setBestBidFormatted(String bestBid);

    String getBestOfferFormatted();

    void setBestOfferFormatted(String bestOffer);

    String getBestBidSize();

    void setBestBidSize(String bestBidSize);

    String getBestOfferSize();

    void setBestOfferSize(String bestOfferSize);

    boolean isBetterPriceAvailable();

    void setBetterPriceAvailable(boolean betterPriceAvailable);

    String getClientUpdateTime();

    void setClientUpdateTime(String clientUpdateTime);

    float getBinaryOdds();

    void setBinaryOdds(float binaryOdds);

    String getControlledSpread();

    void setControlledSpread(String controlledSpread);

    /**
     * Display, appropriate and best bid and offer are separate getters. No setters are declared
     * for the display or appropriate values.
     */
    String getDisplayBid();
    String getDisplayOffer();
    String getAppropriateBid();
    String getAppropriateOffer();
    String getDefaultTradeCurrencyIsoCode();

    SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState getAtQuoteOnExchangeAllowedState();
    ViewPermission getViewPermission();
    List<OrderTypeAndTimeInForce> getConsiderationOrderTypesAvailable();
    List<OrderTypeAndTimeInForce> getOrderTypesAvailable();
    List<RangeData> getRangeData();

    /**
     * The getter returns a primitive boolean, while MarketDataBinder binds the same field as
     * Updatable<Boolean>.
     */
    boolean getL1PriceDataOnly();
    Float getLotSize();

    boolean getShowSummaries();

    String getEpic();
    String getMarketName();
    void setMarketName(String marketName);
    Float getScalingFactor();
    String getCurrentMarketBid();
    String getCurrentMarketOffer();
    Boolean isDelayedMarket();
    Integer getDelayTime();
    Boolean isMtfAvailable();
    String getBidSize2();
    void setBidSize2(String bidSize2);
    String getBidSize3();
    void setBidSize3(String bidSize3);

    CurrencyData getDefaultTradeCurrency();
    String getDefaultTradeCurrencySymbol();

    /**
     * The total-size accessors use boxed Integer, matching the Integer bindings in
     * MarketDataBinder.
     */
    Integer getLongPositionTotalSize();
    void setLongPositionTotalSize(Integer longPositionTotalSize);
    Integer getSellOrderTotalSize();
    void setSellOrderTotalSize(Integer sellOrderTotalSize);
    Integer getDecimalPlaces();
    Integer getDecimalPlacesFactor();

    String getNetChange();
    void setNetChange(String netChange);
    String getPercentageChange();
    void setPercentageChange(String percentageChange);

    String getLastTradedPrice();
    void setLastTradedPrice(String lastTradedPrice);
    /**
     * The setters setHigh and setLow drop the Formatted suffix used by their getters, so searching
     * for setHighFormatted finds nothing.
     */
    String getHighFormatted();
    void setHigh(String high);
    String getLowFormatted();
    void setLow(String low);
    String getCurrencyConversion();

    boolean isFastBinary();

    KnockoutData getKnockoutData();
    String getBidPrice2();
    void setBidPrice2(String bidPrice2);
    String getBidSize4();
    void setBidSize4(String bidSize4);
    String getBidPrice3();
    void setBidPrice3(String bidPrice3);
    String getBidSize5();
    void setBidSize5(String bidSize5);
    String getBidPrice4();
    void setBidPrice4(String bidPrice4);
    String getBidPrice5();
    void setBidPrice5(String bidPrice5);
    /**
     * getBidSize has no setter beside it. setBidSize is declared further down next to
     * setBidFormatted.
     */
    String getBidSize();

    String getOfferSize();
    void setOfferSize(String offerSize);
    String getOfferSize2();
    void setOfferSize2(String offerSize2);
    String getOfferSize3();
    void setOfferSize3(String offerSize3);
    String getOfferSize4();
    void setOfferSize4(String offerSize4);
    String getOfferSize5();
    void setOfferSize5(String offerSize5);
    /**
     * Offer prices, like bid prices, start at level 2. The first offer level is read through
     * getBestOfferFormatted and the other offer getters.
     */
    String getOfferPrice2();
    void setOfferPrice2(String offerPrice2);
    String getOfferPrice3();
    void setOfferPrice3(String offerPrice3);
    String getOfferPrice4();
    void setOfferPrice4(String offerPrice4);
    String getOfferPrice5();
    void setOfferPrice5(String offerPrice5);

    boolean isBinary();
    boolean isOption();
    boolean isOptionBinaryOrBungee();

    InstrumentDataModel getInstrumentDataModel();
    String getInstrumentOpeningTime();
    String getInstrumentUnit();
    String getInstrumentVersion();
    TrailingStopPreference getTrailingStopPreference();

    UnitValue getMaxNormalStopOrLimitDistance();
    UnitValue getMinControlledRiskStopDistance();
    UnitValue getMinDealSize();
    UnitValue getMinNormalStopOrLimitDistance();
    UnitValue getMinStepValue();

    MarketStatusModel getUserMarketStatus();
    /**
     * Status is written through two setters, controlled and uncontrolled, but read back through
     * the single getUserMarketStatus.
     */
    void setUncontrolledMarketStatus(MarketStatusModel marketStatus);
    void setControlledMarketStatus(MarketStatusModel marketStatus);
    int getDelayedMarketPriceTickCountdown();
    void reset();
    List<CurrencyDataDetails> getCurrencyList();
    SubscriptionFeedContainer getSubscriptionFeeds();
    List<StopType> getAvailableStopTypes();
    boolean isStopsLimitsAllowed();
    boolean isAlertsAllowed();
    boolean isNewsAllowed();
    boolean isAuditedPrices();
    boolean isInsightAllowed();
    String getUnderlyingBid();
    void setUnderlyingBid(String underlyingBid);
    String getUnderlyingAsk();
    void setUnderlyingAsk(String underlyingAsk);
    String getKiidUrl();
    String getUserCurrencySymbol();
    CurrencyData getUserCurrency();
    String getUserCurrencyIsoCode();

    /**
     * These setters write the plain bid and offer, separately from setBestBidFormatted and
     * setBestOfferFormatted above.
     */
    void setBidFormatted(String bid);
    void setOfferFormatted(String offer);

    void setBidSize(String bidSize);

    String getIsin();

    /**
     * getUpdateTime and getClientUpdateTime are distinct accessors, each with its own setter. Only
     * the client one is bound in MarketDataBinder.
     */
    String getUpdateTime();

    void setUpdateTime(String updateTime);

    String getW8benUrl();
}
