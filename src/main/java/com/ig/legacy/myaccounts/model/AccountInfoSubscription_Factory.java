/*
 * Dagger factory for AccountInfoSubscription. Each get reads the RxStreamerClient provider and
 * builds a new instance. The static create overloads build either an instance from a client or a
 * factory from a provider.
 */
package com.ig.legacy.myaccounts.model;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoSubscription_Factory implements Factory<AccountInfoSubscription> {
	private final Provider<RxStreamerClient> streamerClientProvider;

	public AccountInfoSubscription_Factory(Provider<RxStreamerClient> streamerClientProvider) {
		this.streamerClientProvider = streamerClientProvider;
	}

	public static AccountInfoSubscription create(RxStreamerClient streamerClient) {
		return new AccountInfoSubscription(streamerClient);
	}

	public static AccountInfoSubscription_Factory create(Provider<RxStreamerClient> streamerClientProvider) {
		return new AccountInfoSubscription_Factory(streamerClientProvider);
	}

	@Override
	public AccountInfoSubscription get() {
		return create(streamerClientProvider.get());
	}
}
