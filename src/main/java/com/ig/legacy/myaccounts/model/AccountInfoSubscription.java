/*
 * Streams live account figures for one account through RxStreamerClient. get builds an item name
 * that lists ten account fields and the account id, wraps it in a merge-mode subscription over the
 * same fields, and hands it to the client with parseAccountInfo as the converter from each update
 * to MyAccountInfo. Parse failures are logged and turned into MyAccountInfo.EMPTY, so a bad update
 * yields EMPTY rather than an exception from the converter.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.ig.android.core.base.LightstreamerExtentions;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription;
import com.ig.lightstreamer.subscription.Field;
import com.ig.lightstreamer.subscription.Item;
import com.ig.lightstreamer.subscription.StreamerItemUpdate;
import com.ig.lightstreamer.subscription.StreamerSubscription;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Inject;

import timber.log.Timber;

public class AccountInfoSubscription implements AccountInfoSubscriptionProvider {

	/**
	 * Package-visible for tests; their order here matches allFields and the order of the
	 * placeholders in createItem.
	 */
	@VisibleForTesting
	static final Field availableCashField = new Field("AC_AVAILABLE_CASH"),
			totalGainLossField = new Field("AC_TOTAL_GAIN_LOSS"),
			totalDepositField = new Field("AC_TOTAL_DEPOSIT"),
			availableBalanceField = new Field("AC_AVAILABLE_BALANCE"),
			equityField = new Field("AC_EQUITY"),
			usedMarginPctField = new Field("AC_USED_MARGIN_PCT"),
			valueOfHoldingsField = new Field("VALUE_OF_HOLDINGS"),
			totalBookCostField = new Field("TOTAL_BOOK_COST"),
			valueOfLiabilitiesField = new Field("VALUE_OF_LIABILITIES"),
			valueOfAssetsField = new Field("VALUE_OF_ASSETS");

	private static final Field[] allFields = new Field[]{
			availableCashField,
			totalGainLossField,
			totalDepositField,
			availableBalanceField,
			equityField,
			usedMarginPctField,
			valueOfHoldingsField,
			totalBookCostField,
			valueOfLiabilitiesField,
			valueOfAssetsField};

	private final RxStreamerClient streamerClient;

	@Inject
	public AccountInfoSubscription(RxStreamerClient streamerClient) {
		this.streamerClient = streamerClient;
	}

	/**
	 * Field names and builder slots do not line up by name: available cash goes to balance, total
	 * gain/loss to profitLoss, used margin percent to equityPct, holdings value to openPositions,
	 * liabilities to soldOptionValue and assets to boughtOptionValue. accountValue is never set,
	 * so parsed results hold null there. If any of the six fields that build requires comes back
	 * null, build throws and the catch returns EMPTY.
	 */
	@NonNull
	private MyAccountInfo parseAccountInfo(@NonNull StreamerItemUpdate itemUpdate) {
		try {
			return MyAccountInfo.builder()
					.setBalance(LightstreamerExtentions.getStringValue(itemUpdate, availableCashField))
					.setProfitLoss(LightstreamerExtentions.getStringValue(itemUpdate, totalGainLossField))
					.setDeposit(LightstreamerExtentions.getStringValue(itemUpdate, totalDepositField))
					.setAvailable(LightstreamerExtentions.getStringValue(itemUpdate, availableBalanceField))
					.setEquity(LightstreamerExtentions.getStringValue(itemUpdate, equityField))
					.setEquityPct(LightstreamerExtentions.getStringValue(itemUpdate, usedMarginPctField))
					.setOpenPositions(LightstreamerExtentions.getStringValue(itemUpdate, valueOfHoldingsField))
					.setBookCost(LightstreamerExtentions.getStringValue(itemUpdate, totalBookCostField))
					.setSoldOptionValue(LightstreamerExtentions.getStringValue(itemUpdate, valueOfLiabilitiesField))
					.setBoughtOptionValue(LightstreamerExtentions.getStringValue(itemUpdate, valueOfAssetsField))
					.build();
		} catch (final Exception e) {
			Timber.e(e, "Error while parsing MyAccountInfo");
			return MyAccountInfo.EMPTY;
		}
	}

	/**
	 * Example: for account id ABC the format yields "V2-AD-" followed by the ten fields joined by
	 * commas, then "|ACC.ABC".
	 */
	private Item createItem(String accountId) {
		return new Item(String.format("V2-AD-%s,%s,%s,%s,%s,%s,%s,%s,%s,%s|ACC.%s",
				availableCashField, totalGainLossField,
				totalDepositField, availableBalanceField,
				equityField, usedMarginPctField,
				valueOfHoldingsField, totalBookCostField,
				valueOfLiabilitiesField,
				valueOfAssetsField,
				accountId));
	}

	@NonNull
	private StreamerSubscription buildSubscription(@NonNull Item item) {
		return StreamerSubscription.builder()
				.mergeMode()
				.withItem(item)
				.withFields(allFields)
				.build();
	}

	/**
	 * LATEST keeps only the newest parsed update while the subscriber is behind, so a slow
	 * consumer skips stale figures and gets current ones.
	 */
	@Override
	public Flowable<MyAccountInfo> get(@NonNull String accountId) {
		return streamerClient.create(
				new RxStreamerSubscription<>(buildSubscription(createItem(accountId)), itemUpdate -> parseAccountInfo(itemUpdate), BackpressureStrategy.LATEST));
	}
}
