/*
 * Turns an account's raw figures into display strings. fromAccountDetails copies the server
 * figures into a MyAccountInfo, putting an em dash in the fields it lacks, then hands it to
 * formatInfo. formatInfo picks which raw value feeds each field according to the account kind and
 * site type, then passes each one through a currency formatter built for that account. The equity
 * percentage is computed by an EquityMarginPctProvider for Japanese locales and otherwise goes
 * through the shared two-decimal formatter. A value that fails to parse becomes an em dash, and
 * any exception that escapes formatInfo returns the input unchanged.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.account.EquityMarginPctProvider;
import com.ig.android.core.base.FormattersKt;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.legacy.endpoint.dealingrest.account.detail.AccountInfoModel;
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.utils.StringUtils;

import io.reactivex.functions.Function;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class MyAccountInfoFormatter {

	/*
		Holder for DecimalFormat instance.
		DecimalFormat is not thread safe, so every thread gets its own format instance.
	*/
	private static final ThreadLocal<DecimalFormat> decimalFormatHolder = new ThreadLocal<DecimalFormat>() {
		@Override
		protected DecimalFormat initialValue() {
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
			formatter.applyPattern("#,##0.00;-#,##0.00");
			formatter.setRoundingMode(RoundingMode.DOWN);
			return formatter;
		}
	};

	/**
	 * Injected format passed to the currency formatter for every amount; unlike the thread-local
	 * one it is used exactly as supplied.
	 */
	private final DecimalFormat decimalFormat;
	private final LocaleProvider localeProvider;
	private final EquityMarginPctProvider equityMarginPctProvider;
	/**
	 * Wraps formatNumber in the Rx Function type so the percentage path has the same shape as the
	 * currency path.
	 */
	private final Function<String, String> equityPctFormatter = s -> MyAccountInfoFormatter.this.formatNumber(s);

	@Inject
	MyAccountInfoFormatter(DecimalFormat decimalFormat, LocaleProvider localeProvider, EquityMarginPctProvider equityMarginPctProvider) {
		this.decimalFormat = decimalFormat;
		this.localeProvider = localeProvider;
		this.equityMarginPctProvider = equityMarginPctProvider;
	}

	/**
	 * Adds the two raw figures as doubles, so "100.5" and "20" give "120.5". A null or non-numeric
	 * input throws inside the try and yields the em dash. The result is Double.toString text,
	 * which switches to exponent form such as "1.0E7" from ten million up.
	 */
	private String sumBalanceAndOpenPositions(MyAccountInfo accountInfo) {
		try {
			Double balance = Double.parseDouble(accountInfo.getBalance());
			Double openPositions = Double.parseDouble(accountInfo.getOpenPositions());
			return String.valueOf(balance + openPositions);
		} catch (Exception ex) {
			return "\u2014";
		}

	}

	@NonNull
	private String formatNumber(@Nullable String value) {
		// Null or empty input is shown as an em dash without parsing, and so is any text that
		// Double.valueOf rejects.
		if (StringUtils.isEmpty(value)) return "\u2014";
		try {
			return decimalFormatHolder.get().format(Double.valueOf(value));
		} catch (Exception ex) {
			return "\u2014";
		}
	}

	/**
	 * Built once per formatInfo call. The currency code and each value are read when the function
	 * is applied, and nulls are passed on as empty strings.
	 */
	private Function<String, String> currencyFormatter(AccountDetailsModel accountDetails) {
		return s -> {
			String currencyCode = accountDetails.getCurrencyIsoCode() != null ? accountDetails.getCurrencyIsoCode() : "";
			String value = s == null ?  "" : s;
			return FormattersKt.formatCurrency(decimalFormat, currencyCode, value, false);
		};
	}


	/**
	 * Value accounts show balance plus open positions, so 100 and 20 give 120; other accounts show
	 * the balance as it is.
	 */
	private String selectBalance(MyAccountInfo accountInfo, AccountDetailsModel accountDetails) {
		return accountDetails.isValueAccount() ? sumBalanceAndOpenPositions(accountInfo) : accountInfo.getBalance();
	}

	/**
	 * Accounts on the physical site report their book cost in the deposit slot.
	 */
	private String selectDeposit(MyAccountInfo accountInfo, AccountDetailsModel accountDetails) {
		return accountDetails.getSiteType() == WebsiteType.PHYSICAL ? accountInfo.getBookCost() : accountInfo.getDeposit();
	}

	/**
	 * Japanese locales compute the percentage from the same equity and deposit figures shown
	 * elsewhere on the card. Other locales format the stored equityPct, so the em dash placeholder
	 * set by fromAccountDetails fails to parse and stays an em dash. Declares Exception because
	 * the Rx Function.apply does.
	 */
	private String getEquityPctDisplay(MyAccountInfo info, AccountDetailsModel details) throws Exception {
		if (localeProvider.isJapanese()) {
			String equityValue = selectOpenPositionsOrEquity(info, details);
			String depositValue = selectDeposit(info, details);
			return equityMarginPctProvider.calculateAndFormat(equityValue, depositValue);
		}
		return equityPctFormatter.apply(info.getEquityPct());
	}


	/**
	 * Accounts on the physical site show open positions in the equity slot; all others show
	 * equity.
	 */
	private String selectOpenPositionsOrEquity(MyAccountInfo accountInfo, AccountDetailsModel accountDetails) {
		return accountDetails.getSiteType() == WebsiteType.PHYSICAL ? accountInfo.getOpenPositions() : accountInfo.getEquity();
	}

	MyAccountInfo fromAccountDetails(@NonNull AccountDetailsModel accountDetails) {
		AccountInfoModel info = accountDetails.getAccountInfo();
		// Account value, book cost, equity and equity percentage start as the em dash; formatInfo
		// then derives the displayed values from the selected raw fields.
		MyAccountInfo initialAccountInfo = MyAccountInfo.builder()
				.setBalance(info.getBalance())
				.setAccountValue("\u2014")
				.setProfitLoss(info.getProfitLoss())
				.setDeposit(info.getDeposit())
				.setAvailable(info.getAvailable())
				.setOpenPositions(info.getOpenPositions())
				.setBookCost("\u2014")
				.setEquity("\u2014")
				.setEquityPct("\u2014")
				.setSoldOptionValue(info.getValueOfLiabilities())
				.setBoughtOptionValue(info.getValueOfAssets())
				.build();

		return formatInfo(initialAccountInfo, accountDetails);
	}

	/**
	 * Every setter reads from the original info and never from the builder, so each field is
	 * formatted from its raw value once. Account value is always balance plus open positions,
	 * whatever the account type. If any step throws, the error is logged and the unformatted input
	 * is returned instead of a partly formatted one.
	 */
	public MyAccountInfo formatInfo(@NonNull MyAccountInfo info, @NonNull AccountDetailsModel accountDetails) {
		try {
			Function<String, String> currencyFormatter = currencyFormatter(accountDetails);
			return info.toBuilder()
					.setAvailable(currencyFormatter.apply(info.getAvailable()))
					.setBalance(currencyFormatter.apply(selectBalance(info,accountDetails)))
					.setAccountValue(currencyFormatter.apply(sumBalanceAndOpenPositions(info)))
					.setDeposit(currencyFormatter.apply(selectDeposit(info, accountDetails)))
					.setProfitLoss(currencyFormatter.apply(info.getProfitLoss()))
					.setEquity(currencyFormatter.apply(selectOpenPositionsOrEquity(info, accountDetails)))
					.setEquityPct(getEquityPctDisplay(info, accountDetails))
					.setSoldOptionValue(currencyFormatter.apply(info.getSoldOptionValue()))
					.setBoughtOptionValue(currencyFormatter.apply(info.getBoughtOptionValue()))
				.build();
		} catch (Exception ex) {
			Timber.e("Error format MyAccountInfo:%s, %s", info, ex.getMessage());
			return info;
		}
	}
}
