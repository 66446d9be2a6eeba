/*
 * Wraps one market's MarketDataModel, held as the base container's content, and exposes its
 * instrument, snapshot, order book, dealing rules and holdings through getters. Most getters
 * return null, false, zero or an empty list while the container is empty. Setters write streamed
 * values into the snapshot, order book or instrument, then report them through the
 * UpdatableNotifier. notifyField reports a value unconditionally, while notifyIfChanged compares a
 * value captured before the write with the one read after it. A tick countdown advanced by reset()
 * decides whether the "appropriate" bid and offer come from the best prices or from the display
 * prices. Whenever that countdown or an underlying price moves, the derived fields are
 * re-notified.
 */
package com.ig.legacy.android.controller.market;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.endpoint.dealingrest.alert.price.detail.InstrumentType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.DealingRulesDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.HoldingsDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.InstrumentDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketSnapshotDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketTimeModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.OpeningHoursModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.TrailingStopPreference;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeDetails;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.RangeData;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeedContainer;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.model.AbstractContainer;
import com.ig.legacy.controller.market.DefaultCurrencyExtractor;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.core.deal.market.detail.model.CurrencyDataDetails;
import com.ig.legacy.core.deal.market.detail.model.UnitValue;
import com.ig.legacy.data.deal.knockout.KnockoutData;
import com.ig.legacy.data.deal.market.detail.model.CurrencyData;
import com.ig.legacy.model.StopType;
import com.ig.legacy.utils.core.BooleanUtils;
import com.ig.legacy.utils.core.ObjectUtils;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static com.ig.legacy.controller.market.MarketDataUpdatableField.*;

/**
 * The base container supplies isEmpty() and getContent(); every snapshot, instrument,
 * dealing-rules and holdings read goes through those two calls.
 */
public final class SimpleMarketDataContainer extends AbstractContainer<MarketDataModel> implements MarketDataContainer {

	/**
	 * Combines the instrument's at-quote and on-exchange flags into one value; see
	 * getAtQuoteOnExchangeAllowedState for how each flag pair maps to a constant.
	 */
	public enum AtQuoteOnExchangeAllowedState {
		AT_QUOTE,
		ON_EXCHANGE,
		BOTH,
		NONE
	}

	/**
	 * Shared by all instances and used only by applyTimezoneOffset; a parsed "HH:mm:ss" string has
	 * no date part, so only the time of day survives a parse and format round trip.
	 */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	static {
		// Parse and format use the same zone, so shifting the parsed instant by N hours moves the
		// printed clock by exactly N hours, for example "10:15:00" with +2 becomes "12:15:00" and
		// "23:30:00" with +2 wraps to "01:30:00".
		timeFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
	}

	/**
	 * Lazily filled by getDefaultTradeCurrency on its first call with content, then reused;
	 * nothing in this class resets it to null.
	 */
	private CurrencyData defaultTradeCurrency;

	private final UpdatableNotifier updatableNotifier;
	/**
	 * Set to true by the best bid and offer setters on a delayed market when the best price
	 * differs from the display price; those setters never set it back to false, only an explicit
	 * setBetterPriceAvailable(false) does.
	 */
	private boolean betterPriceAvailable;

	/**
	 * isAuditedPrices is true only for values 1 to 9. Starting from 10, each reset() steps 10→9…→1
	 * (audited), then 0 (not audited), then -1, which is stored as 10 again.
	 */
	private int delayedMarketPriceTickCountdown = 10;
	/**
	 * Kept outside the model, so it survives while the container is empty.
	 */
	private String clientUpdateTime;

	private final DefaultCurrencyExtractor currencyExtractor = new DefaultCurrencyExtractor();

	public SimpleMarketDataContainer(@NonNull final UpdatableNotifier updatableNotifier) {
		// Rejects a null notifier up front, because every setter and countdown change dereferences
		// it.
		Validate.notNull(updatableNotifier);

		this.updatableNotifier = updatableNotifier;

		// Passes false to the base container's content-replacement setting.
		setAllowContentReplacement(false);
	}

	//region Private 
	private String getFirstMarketOpenTime(final OpeningHoursModel openingHours) {
		// Returns the first entry's open time; a null list, an empty list or a null first entry
		// all give "".
		final List<MarketTimeModel> marketTimes = openingHours.getMarketTimes();
		if (marketTimes != null) {
			if (marketTimes.size() > 0) {
				final MarketTimeModel firstTime = marketTimes.get(0);
				if (firstTime != null) {
					return firstTime.getOpenTime();
				}
			}
		}
		return "";
	}

	private String extractLeadingToken(final String timezoneDescription) {
		// Blank or null descriptions give "", so getInstrumentOpeningTime then ends with a
		// trailing space.
		if (StringUtils.isBlank(timezoneDescription)) {
			return "";
		}
		// The result is the text before the first hyphen, or the whole description when it
		// contains none; a leading hyphen yields "".
		final String[] hyphenSplits = timezoneDescription.split("-");
		if (hyphenSplits.length > 0) {
			return hyphenSplits[0];
		}
		final String[] spaceSplits = timezoneDescription.split("\\s+");
		if (spaceSplits.length > 0) {
			return spaceSplits[0];
		}
		return timezoneDescription;
	}

	private String applyTimezoneOffset(final String time, final Integer hoursOffset) {
		try {
			// A null or zero offset skips parsing entirely and returns the input as given.
			if (hoursOffset != null && hoursOffset != 0) {
				// Hours are converted to milliseconds, so +1 adds 3,600,000 ms to the parsed time.
				final int millisOffset = hoursOffset * 3600000;
				final Date date = timeFormat.parse(time);
				date.setTime(date.getTime() + millisOffset);

				return timeFormat.format(date);
			}
		} catch (final Exception ignore) {
			//Intentional: Return original string if anything unexpected happens
		}
		// Reached both for a zero or null offset and when parsing or formatting throws, for
		// example on a null or malformed time, so the caller always gets a string back.
		return time;
	}

	/**
	 * Keeps the order types suitable for queued orders; if there are none, falls back to a
	 * good-for-day limit order suitable for consideration orders.
	 *
	 * @param orderTypesAndTimeInForces orderTypes
	 * @return filtered order types
	 */
	private List<OrderTypeAndTimeInForce> filterQueueableOrderTypes(final List<OrderTypeAndTimeInForce> orderTypesAndTimeInForces) {
		final List<OrderTypeAndTimeInForce> filteredTypes = new ArrayList<>();

		// Remembers the last GOOD_FOR_DAY LIMIT entry that suits consideration orders; a later
		// match replaces an earlier one.
		OrderTypeAndTimeInForce defaultType = null;

		if (orderTypesAndTimeInForces != null) {
			for (final OrderTypeAndTimeInForce orderType : orderTypesAndTimeInForces) {
				// One entry can be both kept as queueable and chosen as the default; the two
				// checks are independent.
				if (orderType.isSuitableForQueuedOrder()) {
					filteredTypes.add(orderType);
				}

				if (orderType.isSuitableForConsiderationOrder()) {
					if (orderType.getTimeInForce() == TimeInForce.GOOD_FOR_DAY && orderType.getOrderType() == OrderType.LIMIT) {
						defaultType = orderType;
					}
				}
			}
		}

		// The default is used only when no entry is queueable; with neither, the result is an
		// empty list, never null, and a null input also gives an empty list.
		if (filteredTypes.size() == 0 && defaultType != null) {
			filteredTypes.add(defaultType);
		}

		return filteredTypes;
	}

	private boolean hasDifferentPrice(final String oldPrice, final String newPrice) {
		// An empty side means nothing to compare, so no difference is reported.
		if (StringUtils.isEmpty(oldPrice) || StringUtils.isEmpty(newPrice)) {
			return false;
		}

		final BigDecimal oldPriceValue = new BigDecimal(oldPrice);
		final BigDecimal newPriceValue = new BigDecimal(newPrice);

		// Compares numeric value rather than text: "1.50" against "1.5" is equal after stripping
		// trailing zeros, so no difference; a non-numeric string makes the BigDecimal constructor
		// throw.
		return !oldPriceValue.stripTrailingZeros().equals(newPriceValue.stripTrailingZeros());
	}

	private void notifyMarketStatusChanged() {
		// All three are pushed together because both order-type lists depend on the status:
		// getOrderTypesAvailable picks continuous or auction types and applies queue filtering
		// from it.
		updatableNotifier.notifyField(USER_MARKET_STATUS, getUserMarketStatus());
		updatableNotifier.notifyField(ORDER_TYPES_AVAILABLE, getOrderTypesAvailable());
		updatableNotifier.notifyField(CONSIDERATION_ORDER_TYPES_AVAILABLE, getConsiderationOrderTypesAvailable());
	}

	private boolean isValidPrice(final String price) {
		// Null prices and prices beginning with the "999999" prefix are rejected; the bid setters
		// that call this then leave the snapshot and listeners untouched.
		return price != null && !price.startsWith("999999");
	}

	private void notifyBidChanged(final String oldAppropriateBid) {
		// The appropriate bid is sent only if it differs from the value captured before the
		// change; the current market bid is always sent, since its source also switches with the
		// delayed state.
		updatableNotifier.notifyIfChanged(oldAppropriateBid, getAppropriateBid(), APPROPRIATE_BID);
		updatableNotifier.notifyField(CURRENT_MARKET_BID, getCurrentMarketBid());
	}

	private void notifyOfferChanged(final String oldAppropriateOffer) {
		// Mirrors notifyBidChanged for the offer side.
		updatableNotifier.notifyIfChanged(oldAppropriateOffer, getAppropriateOffer(), APPROPRIATE_OFFER);
		updatableNotifier.notifyField(CURRENT_MARKET_OFFER, getCurrentMarketOffer());
	}
	//endregion

	//region Getters
	private MarketStatusModel getControlledMarketStatusModel() {
		return getSnapshot() == null ? null : getSnapshot().getControlledMarketStatusModel();
	}

	private DealingRulesDataModel getDealingRulesData() {
		// These accessors return null when empty; callers further down mostly check isEmpty()
		// first and then dereference the result directly.
		return isEmpty() ? null : getContent().getDealingRulesDataModel();
	}

	private HoldingsDataModel getHoldingsData() {
		return isEmpty() ? null : getContent().getHoldingsDataModel();
	}

	private InstrumentDataModel getInstrument() {
		return isEmpty() ? null : getContent().getInstrumentDataModel();
	}

	private InstrumentType getInstrumentType() {
		// Dereferences the instrument without a null check, so callers need content with an
		// instrument.
		return getInstrument().getInstrumentType();
	}

	private MarketStatusModel getMarketStatusModel() {
		return getSnapshot() == null ? null : getSnapshot().getMarketStatusModel();
	}

	private MarketSnapshotDataModel getSnapshot() {
		return isEmpty() ? null : getContent().getMarketSnapshotDataModel();
	}

	private boolean isEmptyOrHasNoInstrument() {
		// Stricter than isEmpty(): also treats content without an instrument as empty, for the
		// getters that guard with it.
		return isEmpty() || getInstrument() == null;
	}

	private boolean isFreePermission() {
		return getInstrument().getViewPermission().isFreePermission();
	}

	private boolean isMarketOpen() {
		// getUserMarketStatus returns the uncontrolled status, so the controlled status set by
		// setControlledMarketStatus does not affect this check.
		return getUserMarketStatus() == MarketStatusModel.OPEN;
	}

	private boolean isQueueIfClosedOrder() {
		// True only for share instruments whose uncontrolled status is EDIT; such markets have
		// their order types reduced to queueable ones.
		return getMarketStatusModel() == MarketStatusModel.EDIT && getInstrument() != null && getInstrument().isShare();
	}
	//endregion

	private void setDelayPriceCountdown(final int countdownTickReference) {
		// Old appropriate prices and the audited flag are captured first because changing the
		// countdown can switch the bid and offer between best and display prices.
		final String oldAppropriateBid = getAppropriateBid();
		final String oldAppropriateOffer = getAppropriateOffer();
		final boolean wasAuditedPrices = isAuditedPrices();
		final int previousCountdown = delayedMarketPriceTickCountdown;

		delayedMarketPriceTickCountdown = countdownTickReference;

		// A step below zero wraps back to 10; 0 itself is kept, so the value 0 lasts for one reset
		// before the wrap.
		if (delayedMarketPriceTickCountdown < 0) {
			delayedMarketPriceTickCountdown = 10;
		}

		// The countdown and audited flag are reported before the prices so that listeners see the
		// new mode when the price notifications arrive.
		updatableNotifier.notifyIfChanged(previousCountdown, delayedMarketPriceTickCountdown, DELAYED_MARKET_PRICE_TICK_COUNTDOWN);
		final boolean willBeAuditedPrices = isAuditedPrices();
		updatableNotifier.notifyIfChanged(wasAuditedPrices, willBeAuditedPrices, AUDITED_PRICES);
		notifyBidChanged(oldAppropriateBid);
		notifyOfferChanged(oldAppropriateOffer);
	}

	@Override
	public void reset() {
		// Advances the delay countdown by one tick; see the field comment for the full 10…0 cycle.
		setDelayPriceCountdown(delayedMarketPriceTickCountdown - 1);
	}

	@Override
	public String getAppropriateBid() {
		// While the countdown is audited (1 to 9) this is the best bid, otherwise the display bid.
		return isAuditedPrices() ? getBestBidFormatted() : getDisplayBid();
	}

	@Override
	public String getAppropriateOffer() {
		return isAuditedPrices() ? getBestOfferFormatted() : getDisplayOffer();
	}

	@Override
	public AtQuoteOnExchangeAllowedState getAtQuoteOnExchangeAllowedState() {
		// Both flags must be non-null; otherwise, or with no content or instrument, the state is
		// NONE. With both non-null, true/true gives BOTH, true/false AT_QUOTE, false/true
		// ON_EXCHANGE, false/false NONE.
		if (!isEmpty() && getInstrument() != null
				&& getInstrument().isAtQuoteEnabled() != null && getInstrument().isOnExchangeAllowed() != null) {
			if (getInstrument().isAtQuoteEnabled()) {
				if (getInstrument().isOnExchangeAllowed()) {
					return AtQuoteOnExchangeAllowedState.BOTH;
				} else return AtQuoteOnExchangeAllowedState.AT_QUOTE;
			} else {
				if (getInstrument().isOnExchangeAllowed()) {
					return AtQuoteOnExchangeAllowedState.ON_EXCHANGE;
				} else return AtQuoteOnExchangeAllowedState.NONE;
			}
		}

		return AtQuoteOnExchangeAllowedState.NONE;
	}

	@Override
	public List<StopType> getAvailableStopTypes() {
		// Returns a new list on every call, empty while the container is empty.
		final List<StopType> availableStopTypes = new ArrayList<>();

		if (!isEmpty()) {
			// A null controlled-risk flag counts as false, so GUARANTEED is then left out.
			final boolean isControlledRiskAllowed = BooleanUtils.isTrue(getInstrument().isControlledRiskAllowed());

			// standard stop/limit.
			availableStopTypes.add(StopType.STOP);

			if (isControlledRiskAllowed) // only available if controlled risk is allowed
			{
				availableStopTypes.add(StopType.GUARANTEED);
			}
			// Any preference other than HIDE, including null, adds TRAILING.
			if (getDealingRulesData().getTrailingStopPreference() != TrailingStopPreference.HIDE) {
				availableStopTypes.add(StopType.TRAILING);
			}
		}
		return availableStopTypes;
	}

	@Override
	public String getBestBidFormatted() {
		return isEmpty() ? null : getSnapshot().getBestBidFormatted();
	}

	@Override
	public String getBestBidSize() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBestBidSize();
	}

	@Override
	public String getBestOfferFormatted() {
		return isEmpty() ? null : getSnapshot().getBestOfferFormatted();
	}

	@Override
	public String getBestOfferSize() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBestOfferSize();
	}

	@Override
	public String getBidPrice2() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidPrice2();
	}

	@Override
	public String getBidPrice3() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidPrice3();
	}

	@Override
	public String getBidPrice4() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidPrice4();
	}

	@Override
	public String getBidPrice5() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidPrice5();
	}

	@Override
	public String getBidSize() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidSize();
	}

	@Override
	public String getBidSize2() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidSize2();
	}

	@Override
	public String getBidSize3() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidSize3();
	}

	@Override
	public String getBidSize4() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidSize4();
	}

	@Override
	public String getBidSize5() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getBidSize5();
	}

	@Override
	public float getBinaryOdds() {
		// Zero stands in for odds while the container is empty.
		return isEmpty() ? 0 : getSnapshot().getBinaryOdds();
	}

	@Override
	public String getClientUpdateTime() {
		return clientUpdateTime;
	}

	@Override
	public List<OrderTypeAndTimeInForce> getConsiderationOrderTypesAvailable() {
		// Returns null when empty, whereas getOrderTypesAvailable returns an empty list in that
		// case.
		if (isEmpty()) {
			return null;
		}

		final List<OrderTypeAndTimeInForce> orderTypes = new ArrayList<>();

		// Built from the already status-selected and queue-filtered list, so consideration types
		// are a subset of what getOrderTypesAvailable returns.
		final List<OrderTypeAndTimeInForce> orderTypesAvailable = getOrderTypesAvailable();

		for (final OrderTypeAndTimeInForce orderType : orderTypesAvailable) {
			if (orderType.isSuitableForConsiderationOrder()) {
				orderTypes.add(orderType);
			}
		}

		return orderTypes;
	}

	@Override
	public String getControlledSpread() {
		return isEmpty() ? null : getSnapshot().getControlledSpread();
	}

	@Override
	public String getCurrencyConversion() {
		return isEmpty() ? null : getDealingRulesData().getCurrencyConversion();
	}

	@Override
	public List<CurrencyDataDetails> getCurrencyList() {
		// A fresh list is filled each time, so changes to it do not reach the instrument's own
		// currency list.
		final List<CurrencyDataDetails> currencies = new ArrayList<>();

		if (!isEmpty()) {
			final List<CurrencyData> marketCurrencies = getInstrument().getCurrencies();

			for (final CurrencyData currency : marketCurrencies) {
				currencies.add(currency);
			}
		}

		return currencies;
	}

	@Override
	public String getCurrentMarketBid() {
		/*
		 * We want to use the up to the tick best bid price for the current
		 * bid price on a delayed market. All other markets use normal bid
		 * price.
		 */
		return isDelayedMarket() ? getBestBidFormatted() : getDisplayBid();
	}

	@Override
	public String getCurrentMarketOffer() {
		/*
		 * We want to use the up to the tick best offer price for the current
		 * offer price on a delayed market. All other markets use normal
		 * offer price.
		 */
		return isDelayedMarket() ? getBestOfferFormatted() : getDisplayOffer();
	}

	@Override
	public Integer getDecimalPlaces() {
		if (isEmpty()) {
			return null;
		}

		// Each power of ten in the scaling factor removes one decimal place: factor 100 with a
		// server factor of 4 goes 100→10→1, giving 2; factor 1 leaves the server value; factor 50
		// goes 50→5, giving one fewer.
		double scaledOne = getScalingFactor();
		int dp = getSnapshot().getDecimalPlacesFactor();

		while (scaledOne >= 10.0) {
			scaledOne /= 10.0;
			--dp;
		}

		// A scaling factor too large for the server's decimal places would give a negative count,
		// so a warning is logged and two places are used instead.
		if (dp < 0) {// overrides servers dp
			Log.warning(SimpleMarketDataContainer.class.getSimpleName(), ".getDecimalPlaces: scaling [" + getScalingFactor() + "] on dp [" + getSnapshot().getDecimalPlacesFactor() + "] would have had negative DP - returning TWO");
			return 2;
		}
		return dp;

	}

	@Override
	public Integer getDecimalPlacesFactor() {
		return isEmpty() ? null : getSnapshot().getDecimalPlacesFactor();
	}

	@Override
	public CurrencyData getDefaultTradeCurrency() {
		if (isEmpty()) {
			return null;
		}
		// The cache is only filled while content exists; a null result, for example a null base
		// currency, leaves it empty so the next call tries again.
		if (defaultTradeCurrency == null) {
			final List<CurrencyData> currencies = getContent().getInstrumentDataModel().getCurrencies();
			// With no instrument currencies the user's base currency is used; otherwise the
			// extractor chooses one from the whole content.
			if (currencies == null || currencies.isEmpty()) {
				defaultTradeCurrency = getUserCurrency();
			} else {
				defaultTradeCurrency = currencyExtractor.getCurrency(getContent());
			}
		}
		return defaultTradeCurrency;
	}

	@Override
	public String getDefaultTradeCurrencyIsoCode() {
		return isEmpty() ? null : getDefaultTradeCurrency().getName();
	}

	@Override
	public String getDefaultTradeCurrencySymbol() {
		return getDefaultTradeCurrency().getSymbol();
	}

	@Override
	public Integer getDelayTime() {
		return isEmpty() ? null : getSnapshot().getDelayTime();
	}

	@Override
	public int getDelayedMarketPriceTickCountdown() {
		return delayedMarketPriceTickCountdown;
	}

	@Override
	public String getDisplayBid() {
		return isEmpty() ? null : getSnapshot().getBidFormatted();
	}

	@Override
	public String getDisplayOffer() {
		return isEmpty() ? null : getSnapshot().getOfferFormatted();
	}

	@Override
	public String getEpic() {
		return isEmpty() ? null : getInstrument().getEpic();
	}

	@Override
	public String getHighFormatted() {
		return isEmpty() ? null : getSnapshot().getHighFormatted();
	}

	@Override
	public InstrumentDataModel getInstrumentDataModel() {
		return getInstrument();
	}

	@Override
	public String getInstrumentOpeningTime() {
		// Combines the first open time and the leading timezone token with a space, for example
		// "08:00" and "UK-London" give "08:00 UK"; no instrument or no opening hours gives "".
		final InstrumentDataModel instrument = getInstrument();
		if (instrument != null) {
			final OpeningHoursModel openingHours = instrument.getOpeningHours();
			if (openingHours != null) {
				return getFirstMarketOpenTime(openingHours) + " " + extractLeadingToken(openingHours.getTimezoneDescription());
			}
		}
		return "";
	}

	@Override
	public String getInstrumentUnit() {
		return isEmpty() ? null : getInstrument().getUnit();
	}

	@Override
	public String getInstrumentVersion() {
		return isEmpty() ? null : getSnapshot().getInstrumentVersion();
	}

	@Override
	public String getIsin() {
		return isEmpty() ? null : getInstrument().getIsin();
	}

	@Override
	public String getKiidUrl() {
		return isEmpty() ? null : getInstrument().getKiidUrl();
	}

	@Override
	public KnockoutData getKnockoutData() {
		return getContent().getKnockoutData();
	}

	@Override
	public boolean getL1PriceDataOnly() {
		return !isEmpty() && getContent().isLevel1PriceDataOnly();
	}

	@Override
	public String getLastTradedPrice() {
		// The last traded price is held in the instrument's underlying indicative price;
		// setLastTradedPrice writes the same field.
		return isEmpty() ? null : getInstrument().getUnderlyingIndicativePrice();
	}

	@Override
	public Integer getLongPositionTotalSize() {
		return isEmpty() ? null : getHoldingsData().getLongPositionTotalSize();
	}

	@Override
	public Float getLotSize() {
		return isEmpty() ? null : getInstrument().getLotSize();
	}

	@Override
	public String getLowFormatted() {
		return isEmpty() ? null : getSnapshot().getLowFormatted();
	}

	@Override
	public String getMarketName() {
		return isEmpty() ? null : getInstrument().getMarketName();
	}

	@Override
	public UnitValue getMaxNormalStopOrLimitDistance() {
		return isEmpty() ? null : getDealingRulesData().getMaxStopOrLimitDistance();
	}

	@Override
	public UnitValue getMinControlledRiskStopDistance() {
		return isEmpty() ? null : getDealingRulesData().getMinControlledRiskStopDistance();
	}

	@Override
	public UnitValue getMinDealSize() {
		return isEmpty() ? null : getDealingRulesData().getMinDealSize();
	}

	@Override
	public UnitValue getMinNormalStopOrLimitDistance() {
		return isEmpty() ? null : getDealingRulesData().getMinNormalStopOrLimitDistance();
	}

	@Override
	public UnitValue getMinStepValue() {
		return isEmpty() ? null : getDealingRulesData().getMinStepDistance();
	}

	@Override
	public String getNetChange() {
		return isEmpty() ? null : getSnapshot().getNetChange();
	}

	@Override
	public String getOfferPrice2() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferPrice2();
	}

	@Override
	public String getOfferPrice3() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferPrice3();
	}

	@Override
	public String getOfferPrice4() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferPrice4();
	}

	@Override
	public String getOfferPrice5() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferPrice5();
	}

	@Override
	public String getOfferSize() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferSize();
	}

	@Override
	public String getOfferSize2() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferSize2();
	}

	@Override
	public String getOfferSize3() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferSize3();
	}

	@Override
	public String getOfferSize4() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferSize4();
	}

	@Override
	public String getOfferSize5() {
		return isEmpty() ? null : getSnapshot().getOrderBookModel().getOfferSize5();
	}

	@Override
	public List<OrderTypeAndTimeInForce> getOrderTypesAvailable() {
		// Starts as an immutable empty list, which is returned when there is no content or no DMA
		// data.
		List<OrderTypeAndTimeInForce> orderTypes = Collections.emptyList();

		if (!isEmpty() && getInstrument().getDmaMarketData() != null) {
			final OrderTypeDetails newOrderTypes = getInstrument().getDmaMarketData().getOrderTypesAvailable().getNew();

			// Continuous order types apply only while the uncontrolled status is OPEN; any other
			// status, including null, selects the auction types.
			if (isMarketOpen()) {
				orderTypes = newOrderTypes.getContinuous();
			} else {
				orderTypes = newOrderTypes.getAuction();
			}
			// Runs after the continuous or auction choice, so queue filtering narrows whichever
			// list was picked.
			if (isQueueIfClosedOrder()) {
				orderTypes = filterQueueableOrderTypes(orderTypes);
			}
		}
		return orderTypes;
	}

	@Override
	public String getPercentageChange() {
		return isEmpty() ? null : getSnapshot().getPercentageChange();
	}

	@Override
	public List<RangeData> getRangeData() {
		// Null, not an empty list, when there is no content or no DMA data.
		return isEmpty() || getInstrument().getDmaMarketData() == null
				? null
				: getInstrument().getDmaMarketData().getTickMatrixData().getRangeData();
	}

	@Override
	public Float getScalingFactor() {
		// Never below 1: empty content or a null factor gives 1, and a factor such as 0.5 is
		// raised to 1, which getDecimalPlaces relies on to end its loop.
		return Math.max(isEmpty() ? 1 : ObjectUtils.defaultIfNull(getSnapshot().getScalingFactor(), 1f), 1);
	}

	@Override
	public Integer getSellOrderTotalSize() {
		return isEmpty() ? null : getHoldingsData().getSellOrderTotalSize();
	}

	@Override
	public boolean getShowSummaries() {
		// False unless content, instrument and DMA data are all present.
		return !isEmptyOrHasNoInstrument() && getInstrument().getDmaMarketData() != null
				? getInstrument().getDmaMarketData().getShowSummaries() : false;
	}

	@Override
	public SubscriptionFeedContainer getSubscriptionFeeds() {
		return isEmpty() ? null : getInstrument().getSubscriptionFeeds();
	}

	@Override
	public TrailingStopPreference getTrailingStopPreference() {
		return getDealingRulesData() == null ? null : getDealingRulesData().getTrailingStopPreference();
	}

	@Override
	public String getUnderlyingAsk() {
		return isEmpty() ? null : getSnapshot().getUnderlyingAsk();
	}

	@Override
	public String getUnderlyingBid() {
		return isEmpty() ? null : getSnapshot().getUnderlyingBid();
	}

	@Override
	public String getUpdateTime() {
		// The raw time is shifted by the metadata's timezone offset; a null time gives "", and a
		// null or zero offset leaves it as received.
		return getSnapshot().getUpdateTime() == null ? "" : applyTimezoneOffset(getSnapshot().getUpdateTime(), getContent().getMetaDataModel().getTimezoneOffset());
	}

	@Override
	public CurrencyData getUserCurrency() {
		// Read from the content's metadata, not from the instrument.
		return getContent().getMetaDataModel().getBaseCurrency();
	}

	@Override
	public String getUserCurrencyIsoCode() {
		return isEmpty() ? null : getUserCurrency().getName();
	}

	@Override
	public String getUserCurrencySymbol() {
		return getUserCurrency().getSymbol();
	}

	@Override
	public MarketStatusModel getUserMarketStatus() {
		// Reports the uncontrolled status from the snapshot; the controlled status is not
		// consulted.
		return getMarketStatusModel();
	}

	@Override
	public ViewPermission getViewPermission() {
		return isEmpty() ? null : getInstrument().getViewPermission();
	}

	@Override
	public String getW8benUrl() {
		return isEmpty() ? null : getInstrument().getW8benUrl();
	}

	@Override
	public boolean isAlertsAllowed() {
		return !isEmptyOrHasNoInstrument() && getInstrument().isAlertsAllowed();
	}

	@Override
	public boolean isAuditedPrices() {
		// Only countdown values 1 to 9 count as audited; 10 and 0 do not.
		return 10 > delayedMarketPriceTickCountdown && delayedMarketPriceTickCountdown > 0;
	}

	@Override
	public boolean isBetterPriceAvailable() {
		return betterPriceAvailable;
	}

	@Override
	public boolean isBinary() {
		return !isEmpty() && getInstrument().isBinary();
	}

	@Override
	public Boolean isDelayedMarket() {
		if (isEmpty()) {
			return null;
		}
		// Delayed means no MTF access, a free view permission and a positive delay time; null when
		// empty.
		return !isMtfAvailable() && isFreePermission() && getDelayTime() > 0;
	}

	@Override
	public boolean isFastBinary() {
		return !isEmpty() && getInstrumentType().isFastBinary();
	}

	@Override
	public boolean isInsightAllowed() {
		return !isEmptyOrHasNoInstrument() && getInstrument().isMarketAnalysisAvailable();
	}

	@Override
	public Boolean isMtfAvailable() {
		return isEmpty() ? null : getInstrument().isMtfAvailable();
	}

	@Override
	public boolean isNewsAllowed() {
		return !isEmptyOrHasNoInstrument() && getInstrument().isNewsAccessible();
	}

	@Override
	public boolean isOption() {
		return !isEmpty() && getInstrument().isOption();
	}

	@Override
	public boolean isOptionBinaryOrBungee() {
		// True for bungee and option instrument types and for the exact BINARY type.
		return !isEmptyOrHasNoInstrument() && (getInstrumentType().isBungee() || getInstrumentType().isOption() || getInstrumentType() == InstrumentType.BINARY);
	}

	@Override
	public boolean isStopsLimitsAllowed() {
		return !isEmpty() && BooleanUtils.isTrue(getInstrument().isStopsLimitsAllowed());
	}

	@Override
	public void setBestBidFormatted(final String bestBidFormatted) {
		// Invalid prices are dropped before anything is captured, so no notification fires for
		// them.
		if (!isEmpty() && isValidPrice(bestBidFormatted)) {
			// Captured before the write so notifyBidChanged can compare against the appropriate
			// bid as it was.
			final String oldAppropriateBid = getAppropriateBid();
			final String oldBestBidFormatted = getBestBidFormatted();

			getSnapshot().setBestBidFormatted(bestBidFormatted);

			updatableNotifier.notifyIfChanged(oldBestBidFormatted, getBestBidFormatted(), BEST_BID_FORMATTED);
			notifyBidChanged(oldAppropriateBid);

			// On a delayed market a best bid that differs numerically from the display bid raises
			// the better-price flag; an equal one leaves the flag as it was.
			if (isDelayedMarket() && hasDifferentPrice(getDisplayBid(), bestBidFormatted)) {
				setBetterPriceAvailable(true);
			}
		}
	}

	@Override
	public void setBestBidSize(final String bestBidSize) {
		// Writing the best bid size notifies nothing by itself; only the fallback to setBidSize
		// below notifies BID_SIZE.
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBestBidSize(bestBidSize);

			// A blank bid size is filled from the best size so the first level has a value.
			if (StringUtils.isBlank(getBidSize())) {
				setBidSize(bestBidSize);
			}
		}
	}

	@Override
	public void setBestOfferFormatted(final String bestOfferFormatted) {
		// Follows setBestBidFormatted for the offer side, comparing the best offer with the
		// display offer.
		if (!isEmpty()) {
			final String oldAppropriateOffer = getAppropriateOffer();
			final String oldBestOfferFormatted = getBestOfferFormatted();

			getSnapshot().setBestOfferFormatted(bestOfferFormatted);

			updatableNotifier.notifyIfChanged(oldBestOfferFormatted, getBestOfferFormatted(), BEST_OFFER_FORMATTED);
			notifyOfferChanged(oldAppropriateOffer);

			if (isDelayedMarket() && hasDifferentPrice(getDisplayOffer(), bestOfferFormatted)) {
				setBetterPriceAvailable(true);
			}
		}
	}

	@Override
	public void setBestOfferSize(final String bestOfferSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBestOfferSize(bestOfferSize);

			// Same fallback as setBestBidSize, filling a blank offer size.
			if (StringUtils.isBlank(getOfferSize())) {
				setOfferSize(bestOfferSize);
			}
		}
	}

	@Override
	public void setBetterPriceAvailable(final boolean betterPriceAvailable) {
		// Ignored while empty; when applied, the flag is notified even if its value did not
		// change.
		if (!isEmpty()) {
			this.betterPriceAvailable = betterPriceAvailable;
			updatableNotifier.notifyField(BETTER_PRICE_AVAILABLE, isBetterPriceAvailable());
		}
	}

	@Override
	public void setBidFormatted(final String bidFormatted) {
		// Captures the appropriate bid before the write so both the display and derived bid
		// notifications compare old with new.
		if (!isEmpty() && isValidPrice(bidFormatted)) {
			final String oldAppropriateBid = getAppropriateBid();
			final String oldDisplayBid = getDisplayBid();

			getSnapshot().setBidFormatted(bidFormatted);

			updatableNotifier.notifyIfChanged(oldDisplayBid, getDisplayBid(), DISPLAY_BID);
			notifyBidChanged(oldAppropriateBid);
		}
	}

	@Override
	public void setBidPrice2(final String bid) {
		// Depth-level setters notify the raw value unconditionally once it passes the price check.
		if (!isEmpty() && isValidPrice(bid)) {
			getSnapshot().getOrderBookModel().setBidPrice2(bid);
			updatableNotifier.notifyField(BID_PRICE2, bid);
		}
	}

	@Override
	public void setBidPrice3(final String bid) {
		if (!isEmpty() && isValidPrice(bid)) {
			getSnapshot().getOrderBookModel().setBidPrice3(bid);
			updatableNotifier.notifyField(BID_PRICE3, bid);
		}
	}

	@Override
	public void setBidPrice4(final String bid) {
		if (!isEmpty() && isValidPrice(bid)) {
			getSnapshot().getOrderBookModel().setBidPrice4(bid);
			updatableNotifier.notifyField(BID_PRICE4, bid);
		}
	}

	@Override
	public void setBidPrice5(final String bid) {
		if (!isEmpty() && isValidPrice(bid)) {
			getSnapshot().getOrderBookModel().setBidPrice5(bid);
			updatableNotifier.notifyField(BID_PRICE5, bid);
		}
	}

	@Override
	public void setBidSize(final String bidSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBidSize(bidSize);
			updatableNotifier.notifyField(BID_SIZE, bidSize);
		}
	}

	@Override
	public void setBidSize2(final String bidSize2) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBidSize2(bidSize2);
			updatableNotifier.notifyField(BID_SIZE2, bidSize2);
		}
	}

	@Override
	public void setBidSize3(final String bidSize3) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBidSize3(bidSize3);
			updatableNotifier.notifyField(BID_SIZE3, bidSize3);
		}
	}

	@Override
	public void setBidSize4(final String bidSize4) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBidSize4(bidSize4);
			updatableNotifier.notifyField(BID_SIZE4, bidSize4);
		}
	}

	@Override
	public void setBidSize5(final String bidSize5) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setBidSize5(bidSize5);
			updatableNotifier.notifyField(BID_SIZE5, bidSize5);
		}
	}

	@Override
	public void setBinaryOdds(final float binaryOdds) {
		if (!isEmpty()) {
			// Values are boxed so notifyIfChanged can compare the odds before and after the write.
			final Float oldBinary = getBinaryOdds();

			getSnapshot().setBinaryOdds(binaryOdds);

			final Float newBinary = getBinaryOdds();

			updatableNotifier.notifyIfChanged(oldBinary, newBinary, BINARY_ODDS);
		}
	}

	@Override
	public void setClientUpdateTime(final String clientUpdateTime) {
		// Stored and notified even while the container is empty.
		this.clientUpdateTime = clientUpdateTime;
		updatableNotifier.notifyField(CLIENT_UPDATE_TIME, clientUpdateTime);
	}

	@Override
	public void setControlledMarketStatus(final MarketStatusModel controlledMarketStatus) {
		// Writes the controlled status, then re-notifies the user status and order types, which
		// are computed from the uncontrolled status.
		if (!isEmpty()) {
			getSnapshot().setControlledMarketStatusModel(controlledMarketStatus);
			notifyMarketStatusChanged();
		}
	}

	@Override
	public void setControlledSpread(final String controlledSpread) {
		if (!isEmpty()) {
			// The value is read back through the getter after the write so the notification
			// reflects what the snapshot now holds.
			final String previousControlledSpread = getControlledSpread();
			getSnapshot().setControlledSpread(controlledSpread);
			final String newControlledSpread = getControlledSpread();
			updatableNotifier.notifyIfChanged(previousControlledSpread, newControlledSpread, CONTROLLED_SPREAD);
		}
	}

	@Override
	public void setHigh(final String high) {
		if (!isEmpty()) {
			getSnapshot().setHighFormatted(high);
			updatableNotifier.notifyField(HIGH_FORMATTED, high);
		}
	}

	@Override
	public void setLastTradedPrice(final String lastTradedPrice) {
		if (!isEmpty()) {
			final String previousLastTradedPrice = getLastTradedPrice();
			getInstrument().setUnderlyingIndicativePrice(lastTradedPrice);
			final String newlastTradedPrice = getLastTradedPrice();
			updatableNotifier.notifyIfChanged(previousLastTradedPrice, newlastTradedPrice, LAST_TRADED_PRICE);
		}
	}

	@Override
	public void setLongPositionTotalSize(final Integer longPositionTotalSize) {
		// Unlike most setters this has no emptiness check, so it needs content with holdings data.
		getHoldingsData().setLongPositionTotalSize(longPositionTotalSize);
		updatableNotifier.notifyField(LONG_POSITION_TOTAL_SIZE, longPositionTotalSize);
	}

	@Override
	public void setLow(final String low) {
		if (!isEmpty()) {
			getSnapshot().setLowFormatted(low);
			updatableNotifier.notifyField(LOW_FORMATTED, low);
		}
	}

	@Override
	public void setMarketName(final String marketName) {
		if (!isEmpty()) {
			final String previousMarketName = getMarketName();
			getInstrument().setMarketName(marketName);
			final String newMarketName = getMarketName();
			updatableNotifier.notifyIfChanged(previousMarketName, newMarketName, MARKET_NAME);
		}
	}

	@Override
	public void setNetChange(final String netChange) {
		if (!isEmpty()) {
			getSnapshot().setNetChange(netChange);
			updatableNotifier.notifyField(NET_CHANGE, netChange);
		}
	}

	@Override
	public void setOfferFormatted(final String offerFormatted) {
		if (!isEmpty()) {
			// Captures the appropriate offer first so notifyOfferChanged can compare it after the
			// display offer changes.
			final String oldAppropriateOffer = getAppropriateOffer();
			final String oldDisplayOffer = getDisplayOffer();

			getSnapshot().setOfferFormatted(offerFormatted);

			updatableNotifier.notifyIfChanged(oldDisplayOffer, getDisplayOffer(), DISPLAY_OFFER);
			notifyOfferChanged(oldAppropriateOffer);
		}
	}

	@Override
	public void setOfferPrice2(final String offer) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferPrice2(offer);
			updatableNotifier.notifyField(OFFER_PRICE2, offer);
		}
	}

	@Override
	public void setOfferPrice3(final String offer) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferPrice3(offer);
			updatableNotifier.notifyField(OFFER_PRICE3, offer);
		}
	}

	@Override
	public void setOfferPrice4(final String offer) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferPrice4(offer);
			updatableNotifier.notifyField(OFFER_PRICE4, offer);
		}
	}

	@Override
	public void setOfferPrice5(final String offer) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferPrice5(offer);
			updatableNotifier.notifyField(OFFER_PRICE5, offer);
		}
	}

	@Override
	public void setOfferSize(final String offerSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferSize(offerSize);
			updatableNotifier.notifyField(OFFER_SIZE, offerSize);
		}
	}

	@Override
	public void setOfferSize2(final String offerSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferSize2(offerSize);
			updatableNotifier.notifyField(OFFER_SIZE2, offerSize);
		}
	}

	@Override
	public void setOfferSize3(final String offerSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferSize3(offerSize);
			updatableNotifier.notifyField(OFFER_SIZE3, offerSize);
		}
	}

	@Override
	public void setOfferSize4(final String offerSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferSize4(offerSize);
			updatableNotifier.notifyField(OFFER_SIZE4, offerSize);
		}
	}

	@Override
	public void setOfferSize5(final String offerSize) {
		if (!isEmpty()) {
			getSnapshot().getOrderBookModel().setOfferSize5(offerSize);
			updatableNotifier.notifyField(OFFER_SIZE5, offerSize);
		}
	}

	@Override
	public void setPercentageChange(final String percentageChange) {
		if (!isEmpty()) {
			getSnapshot().setPercentageChange(percentageChange);
			updatableNotifier.notifyField(PERCENTAGE_CHANGE, percentageChange);
		}
	}

	@Override
	public void setSellOrderTotalSize(final Integer sellOrderTotalSize) {
		// Like setLongPositionTotalSize, this needs content with holdings data, as there is no
		// emptiness check.
		getHoldingsData().setSellOrderTotalSize(sellOrderTotalSize);
		updatableNotifier.notifyField(SELL_ORDER_TOTAL_SIZE, sellOrderTotalSize);
	}

    @Override
	public void setUncontrolledMarketStatus(final MarketStatusModel uncontrolledMarketStatus) {
		if (!isEmpty()) {
			// This is the status behind isMarketOpen, so changing it can switch the order types
			// between continuous and auction, hence the re-notification.
			getSnapshot().setMarketStatusModel(uncontrolledMarketStatus);
			notifyMarketStatusChanged();
		}
	}

	@Override
	public void setUnderlyingAsk(final String underlyingAsk) {
		// No emptiness check here, so these two setters need a snapshot to be present.
		getSnapshot().setUnderlyingAsk(underlyingAsk);
		updatableNotifier.notifyField(UNDERLYING_ASK, underlyingAsk);
	}

	@Override
	public void setUnderlyingBid(final String underlyingBid) {
		getSnapshot().setUnderlyingBid(underlyingBid);
		updatableNotifier.notifyField(UNDERLYING_BID, underlyingBid);
	}

	@Override
	public void setUpdateTime(final String updateTime) {
		if (!isEmpty()) {
			getSnapshot().setUpdateTime(updateTime);
			// Listeners receive the offset-adjusted time from getUpdateTime, not the raw string
			// just stored.
			updatableNotifier.notifyField(UPDATE_TIME, getUpdateTime());
		}
	}
}
