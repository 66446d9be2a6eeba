/*
 * Maps each market-data field identifier to the matching getter on a MarketDataContainer, so
 * generic code holding only a MarketDataUpdatableField can read a current value without knowing
 * the container's own methods. The container is given at construction and passed to the
 * ValueExtractor superclass. Each lookup goes through extractValue, which calls getContainer() and
 * returns whatever the getter yields as an Object. Identifiers without a case fall back to the
 * caller-supplied default, so an enum constant added without a matching case here quietly yields
 * that default rather than an error.
 */
package com.ig.legacy.controller.market;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class MarketDataValueExtractor extends ValueExtractor<MarketDataContainer, MarketDataUpdatableField> {

    /**
     * Constructor.
     *
     * @param container container owner for this value extractor
     */
    public MarketDataValueExtractor(@NonNull final MarketDataContainer container) {
        // The container is handed to the superclass, and each later extractValue call reads it
        // back through getContainer() instead of keeping its own field here.
        super(container);
    }

    /**
     * Returns the current value for one field; defaultValue is returned only for identifiers with
     * no case below, never when a getter itself returns null, so callers must still handle null
     * results. A null type throws NullPointerException at the switch, as switching on a null enum
     * does in Java.
     */
    @Override
    protected Object extractValue(final MarketDataUpdatableField type, final Object defaultValue) {
        // Each case calls getContainer() afresh and then exactly one getter, so the result
        // reflects the container's state at the moment of the call; nothing is cached in this
        // class.
        switch (type) {
            // Formatted values such as high and low are whatever text the container holds; this
            // method does no formatting or conversion of its own.
            case HIGH_FORMATTED:
                return getContainer().getHighFormatted();
            case LOW_FORMATTED:
                return getContainer().getLowFormatted();
            case PERCENTAGE_CHANGE:
                return getContainer().getPercentageChange();
            case NET_CHANGE:
                return getContainer().getNetChange();
            case DELAYED_MARKET:
                // A primitive result from any getter is autoboxed to its wrapper type because the
                // method returns Object, so callers must cast to the wrapper, for example Boolean.
                return getContainer().isDelayedMarket();
            case DISPLAY_BID:
                return getContainer().getDisplayBid();
            case DISPLAY_OFFER:
                return getContainer().getDisplayOffer();
            // Display, appropriate and current-market bid and offer map to six separate getters;
            // this switch keeps them as distinct fields and does not choose between them.
            case APPROPRIATE_BID:
                return getContainer().getAppropriateBid();
            case APPROPRIATE_OFFER:
                return getContainer().getAppropriateOffer();
            case CURRENT_MARKET_BID:
                return getContainer().getCurrentMarketBid();
            case CURRENT_MARKET_OFFER:
                return getContainer().getCurrentMarketOffer();
            case MARKET_NAME:
                return getContainer().getMarketName();
            case CURRENCY_LIST:
                return getContainer().getCurrencyList();
            case AVAILABLE_STOP_TYPES:
                return getContainer().getAvailableStopTypes();
            case LONG_POSITION_TOTAL_SIZE:
                return getContainer().getLongPositionTotalSize();
            case SELL_ORDER_TOTAL_SIZE:
                return getContainer().getSellOrderTotalSize();
            case VIEW_PERMISSION:
                return getContainer().getViewPermission();
            case DELAY_TIME:
                return getContainer().getDelayTime();
            case INSTRUMENT_VERSION:
                return getContainer().getInstrumentVersion();
            case ORDER_TYPES_AVAILABLE:
                return getContainer().getOrderTypesAvailable();
            case CONSIDERATION_ORDER_TYPES_AVAILABLE:
                return getContainer().getConsiderationOrderTypesAvailable();
            // Identifier fields such as EPIC and ISIN are passed straight through, like the other
            // cases, with no checking or trimming here.
            case EPIC:
                return getContainer().getEpic();
            case ISIN:
                return getContainer().getIsin();
            case LOT_SIZE:
                return getContainer().getLotSize();
            // Scaling and decimal-place fields come from separate getters, so a caller needing a
            // price together with its scaling makes separate calls, and the container may change
            // between them.
            case SCALING_FACTOR:
                return getContainer().getScalingFactor();
            case DECIMAL_PLACES_FACTOR:
                return getContainer().getDecimalPlacesFactor();
            case DECIMAL_PLACES:
                return getContainer().getDecimalPlaces();
            case USER_MARKET_STATUS:
                return getContainer().getUserMarketStatus();
            case RANGE_DATA:
                return getContainer().getRangeData();
            case DEFAULT_TRADE_CURRENCY:
                return getContainer().getDefaultTradeCurrency();
            case DEFAULT_TRADE_CURRENCY_ISO_CODE:
                return getContainer().getDefaultTradeCurrencyIsoCode();
            case USER_CURRENCY:
                return getContainer().getUserCurrency();
            case DEFAULT_TRADE_CURRENCY_SYMBOL:
                return getContainer().getDefaultTradeCurrencySymbol();
            case USER_CURRENCY_SYMBOL:
                return getContainer().getUserCurrencySymbol();
            case USER_CURRENCY_ISO_CODE:
                return getContainer().getUserCurrencyIsoCode();
            case BEST_OFFER_FORMATTED:
                return getContainer().getBestOfferFormatted();
            case BEST_BID_FORMATTED:
                return getContainer().getBestBidFormatted();
            case BINARY:
                return getContainer().isBinary();
            case FAST_BINARY:
                return getContainer().isFastBinary();
            case SUBSCRIPTION_FEEDS:
                return getContainer().getSubscriptionFeeds();
            case OPTION:
                return getContainer().isOption();
            case DELAYED_MARKET_PRICE_TICK_COUNTDOWN:
                return getContainer().getDelayedMarketPriceTickCountdown();
            case AUDITED_PRICES:
                return getContainer().isAuditedPrices();
            case BINARY_ODDS:
                return getContainer().getBinaryOdds();
            case CONTROLLED_SPREAD:
                return getContainer().getControlledSpread();
            case MIN_CONTROLLED_RISK_STOP_DISTANCE:
                return getContainer().getMinControlledRiskStopDistance();
            case MIN_STEP_VALUE:
                return getContainer().getMinStepValue();
            case MIN_NORMAL_STOP_OR_LIMIT_DISTANCE:
                return getContainer().getMinNormalStopOrLimitDistance();
            case MAX_NORMAL_STOP_OR_LIMIT_DISTANCE:
                return getContainer().getMaxNormalStopOrLimitDistance();
            case MIN_DEAL_SIZE:
                return getContainer().getMinDealSize();
            case INSTRUMENT_UNIT:
                return getContainer().getInstrumentUnit();
            case INSTRUMENT_DATA_MODEL:
                return getContainer().getInstrumentDataModel();
            case LAST_TRADED_PRICE:
                return getContainer().getLastTradedPrice();
            case TRAILING_STOP_PREFERENCE:
                return getContainer().getTrailingStopPreference();
            // Order-book sizes are read one level per identifier: five levels on each side, where
            // the first level has no numeric suffix (BID_SIZE, then BID_SIZE2 to BID_SIZE5).
            case BID_SIZE:
                return getContainer().getBidSize();
            case BID_SIZE2:
                return getContainer().getBidSize2();
            case BID_SIZE3:
                return getContainer().getBidSize3();
            case BID_SIZE4:
                return getContainer().getBidSize4();
            case BID_SIZE5:
                return getContainer().getBidSize5();
            case OFFER_SIZE:
                return getContainer().getOfferSize();
            case OFFER_SIZE2:
                return getContainer().getOfferSize2();
            case OFFER_SIZE3:
                return getContainer().getOfferSize3();
            case OFFER_SIZE4:
                return getContainer().getOfferSize4();
            case OFFER_SIZE5:
                return getContainer().getOfferSize5();
            // Price depth identifiers here run from level 2 to 5; a deeper level needs both a new
            // enum constant and a new case, or it falls through to the default.
            case BID_PRICE2:
                return getContainer().getBidPrice2();
            case BID_PRICE3:
                return getContainer().getBidPrice3();
            case BID_PRICE4:
                return getContainer().getBidPrice4();
            case BID_PRICE5:
                return getContainer().getBidPrice5();
            case OFFER_PRICE2:
                return getContainer().getOfferPrice2();
            case OFFER_PRICE3:
                return getContainer().getOfferPrice3();
            case OFFER_PRICE4:
                return getContainer().getOfferPrice4();
            case OFFER_PRICE5:
                return getContainer().getOfferPrice5();
            case MTF_AVAILABLE:
                return getContainer().isMtfAvailable();
            case STOPS_LIMITS_ALLOWED:
                return getContainer().isStopsLimitsAllowed();
            // UPDATE_TIME and CLIENT_UPDATE_TIME map to two separate getters and neither is
            // derived from the other here.
            case UPDATE_TIME:
                return getContainer().getUpdateTime();
            case CLIENT_UPDATE_TIME:
                return getContainer().getClientUpdateTime();
            case BETTER_PRICE_AVAILABLE:
                return getContainer().isBetterPriceAvailable();
            case BEST_BID_SIZE:
                return getContainer().getBestBidSize();
            case BEST_OFFER_SIZE:
                return getContainer().getBestOfferSize();
            case ALERTS_ALLOWED:
                return getContainer().isAlertsAllowed();
            case INSIGHT_ALLOWED:
                return getContainer().isInsightAllowed();
            case NEWS_ALLOWED:
                return getContainer().isNewsAllowed();
            case AT_QUOTE_ON_EXCHANGE_ALLOWED_STATE:
                return getContainer().getAtQuoteOnExchangeAllowedState();
            case KIID_URL:
                return getContainer().getKiidUrl();
            case W8BEN_URL:
                return getContainer().getW8benUrl();
            case OPTION_BINARY_OR_BUNGEE:
                return getContainer().isOptionBinaryOrBungee();
            case SHOW_SUMMARIES:
                return getContainer().getShowSummaries();
            case CURRENCY_CONVERSION:
                return getContainer().getCurrencyConversion();
            case L1_PRICE_DATA_ONLY:
                return getContainer().getL1PriceDataOnly();
            case UNDERLYING_BID:
                return getContainer().getUnderlyingBid();
            case UNDERLYING_ASK:
                return getContainer().getUnderlyingAsk();
            case KNOCKOUT_DATA:
                return getContainer().getKnockoutData();
            // Reached by any enum constant not listed above; the caller's defaultValue is returned
            // unchanged, which may itself be null.
            default:
                return defaultValue;
        }
    }

}
