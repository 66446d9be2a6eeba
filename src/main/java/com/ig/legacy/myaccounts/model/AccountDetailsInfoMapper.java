/*
 * Turns a list of account details into ITEM rows for the accounts list. For each account it builds
 * a live figures stream from AccountInfoSubscriptionProvider, formats it with
 * MyAccountInfoFormatter and ties it to the app's foreground state. It picks a card binder by
 * product code. It then uses the current account id and the optional new-account id to decide
 * whether the row is active and whether it is expanded.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.commons.IgAndroidSchedulers;
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer;
import com.ig.android.core.commons.rx.RefCountStreamCache;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.di.qualifiers.NewAccountId;
import com.ig.legacy.myaccounts.presentation.AccountsListCardBinderFactory;
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AccountDetailsInfoMapper {

	private final AccountInfoSubscriptionProvider subscriptionProvider;
	private final AccountsListCardBinderFactory cardBinderFactory;
	private final LegacyAccountInfoProvider accountInfoProvider;
	private final MyAccountInfoFormatter formatter;
	/**
	 * Null when no new account id is supplied; the current account's row is then the expanded one.
	 */
	@Nullable
	private final String newAccountId;

	@Inject
	public AccountDetailsInfoMapper(AccountInfoSubscriptionProvider subscriptionProvider,
									AccountsListCardBinderFactory cardBinderFactory,
									LegacyAccountInfoProvider accountInfoProvider,
									MyAccountInfoFormatter formatter,
									@Nullable @NewAccountId String newAccountId) {
		this.subscriptionProvider = subscriptionProvider;
		this.cardBinderFactory = cardBinderFactory;
		this.accountInfoProvider = accountInfoProvider;
		this.formatter = formatter;
		this.newAccountId = newAccountId;
	}

	/**
	 * Raw updates are formatted against the static details before observeOn, so formatting runs on
	 * the upstream thread and only the results move to the IgAndroidSchedulers scheduler. The
	 * formatter's snapshot of the static details is passed to RefCountStreamCache.
	 * distinctUntilChanged comes last and drops any value that MyAccountInfo.equals finds equal to
	 * the one just before it.
	 */
	private Flowable<MyAccountInfo> createAccountInfoFlowable(@NonNull final AccountDetailsModel accountDetails,
															  @NonNull Observable<Boolean> appForegroundState) {
		MyAccountInfo initialAccountInfo = formatter.fromAccountDetails(accountDetails);
		return subscriptionProvider.get(accountDetails.getAccountId())
				.map(accountInfo -> formatter.formatInfo(accountInfo, accountDetails))
				.observeOn(IgAndroidSchedulers.getScheduler())
				.compose(new LifecycleSwitchTransformer(appForegroundState))
				.compose(new RefCountStreamCache(initialAccountInfo))
				.distinctUntilChanged();
	}

	private AccountDetailsInfo createAccountDetailsInfo(@NonNull AccountDetailsModel accountDetails,
														@NonNull Observable<Boolean> appForegroundState) {
		Flowable<MyAccountInfo> accountInfoFlowable = createAccountInfoFlowable(accountDetails, appForegroundState);
		MyAccountsListCardBinder cardBinder = cardBinderFactory.createBinder(accountDetails.getProductCode());

		boolean isCurrentAccount = accountInfoProvider.getAccountId().equals(accountDetails.getAccountId());
		// Example: the current account is A and newAccountId is B. A's row is active but
		// collapsed, and B's row is expanded but not active. With newAccountId null, only A's row
		// is expanded.
		boolean expanded = newAccountId == null ? isCurrentAccount : Objects.equals(newAccountId, accountDetails.getAccountId());

		return new AccountDetailsInfo.Builder()
				.setAccountDetails(accountDetails)
				.setAccountInfoFlowable(accountInfoFlowable)
				.setCardBinder(cardBinder)
				.setActive(isCurrentAccount)
				.setExpanded(expanded)
				.build();
	}

	/**
	 * Returns a new list with the same size and order as the input, one row per account; an empty
	 * input gives an empty list. All rows share the same appForegroundState observable.
	 */
	public List<AccountDetailsInfo> toAccountDetailsInfos(@NonNull List<AccountDetailsModel> accountDetails,
														  @NonNull Observable<Boolean> appForegroundState) {
		List<AccountDetailsInfo> accountDetailsInfoList = new ArrayList<>(accountDetails.size());
		for (AccountDetailsModel currentAccountDetails : accountDetails) {
			AccountDetailsInfo currentAccountDetailsInfo = createAccountDetailsInfo(currentAccountDetails, appForegroundState);
			accountDetailsInfoList.add(currentAccountDetailsInfo);
		}

		return accountDetailsInfoList;
	}
}
