/*
 * Dagger factory for AccountDetailsInfoMapper. It holds one Provider for each constructor
 * argument. On each get it asks every provider for a value and passes the values to a new mapper,
 * so each call yields a separate instance. The two static create overloads split the work: one
 * builds a mapper from ready values, the other wraps providers into a factory.
 */
package com.ig.legacy.myaccounts.model;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.presentation.AccountsListCardBinderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsInfoMapper_Factory implements Factory<AccountDetailsInfoMapper> {
	private final Provider<AccountInfoSubscriptionProvider> subscriptionProvider;

	private final Provider<AccountsListCardBinderFactory> cardBinderFactoryProvider;

	private final Provider<LegacyAccountInfoProvider> accountInfoProviderProvider;

	private final Provider<MyAccountInfoFormatter> formatterProvider;

	/**
	 * May yield null, which get passes straight through to the mapper's nullable newAccountId; the
	 * current account's row is then the expanded one.
	 */
	private final Provider<String> newAccountIdProvider;

	public AccountDetailsInfoMapper_Factory(
			Provider<AccountInfoSubscriptionProvider> subscriptionProvider,
			Provider<AccountsListCardBinderFactory> cardBinderFactoryProvider,
			Provider<LegacyAccountInfoProvider> accountInfoProviderProvider,
			Provider<MyAccountInfoFormatter> formatterProvider,
			Provider<String> newAccountIdProvider) {
		this.subscriptionProvider = subscriptionProvider;
		this.cardBinderFactoryProvider = cardBinderFactoryProvider;
		this.accountInfoProviderProvider = accountInfoProviderProvider;
		this.formatterProvider = formatterProvider;
		this.newAccountIdProvider = newAccountIdProvider;
	}

	public static AccountDetailsInfoMapper create(AccountInfoSubscriptionProvider subscriptionProvider,
			AccountsListCardBinderFactory cardBinderFactory,
			LegacyAccountInfoProvider accountInfoProvider,
			MyAccountInfoFormatter formatter,
			String newAccountId) {
		return new AccountDetailsInfoMapper(subscriptionProvider, cardBinderFactory, accountInfoProvider, formatter, newAccountId);
	}

	public static AccountDetailsInfoMapper_Factory create(
			Provider<AccountInfoSubscriptionProvider> subscriptionProvider,
			Provider<AccountsListCardBinderFactory> cardBinderFactoryProvider,
			Provider<LegacyAccountInfoProvider> accountInfoProviderProvider,
			Provider<MyAccountInfoFormatter> formatterProvider,
			Provider<String> newAccountIdProvider) {
		return new AccountDetailsInfoMapper_Factory(subscriptionProvider, cardBinderFactoryProvider, accountInfoProviderProvider, formatterProvider, newAccountIdProvider);
	}

	/**
	 * The providers are read in the constructor's argument order, and each is queried again on
	 * every call rather than held here.
	 */
	@Override
	public AccountDetailsInfoMapper get() {
		return create(subscriptionProvider.get(), cardBinderFactoryProvider.get(), accountInfoProviderProvider.get(), formatterProvider.get(), newAccountIdProvider.get());
	}
}
