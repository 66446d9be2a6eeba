/*
 * Dagger factory that builds a ReutersNewsSubscriptionProvider from an RxStreamerClient and a
 * ReutersNewsUpdateParser. The constructor and create keep both providers unresolved. get resolves
 * the client, then the parser, and hands them to newInstance, producing a new subscription
 * provider on each call.
 */
package com.zenmeria.android.news;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReutersNewsSubscriptionProvider_Factory implements Factory<ReutersNewsSubscriptionProvider> {
	private final Provider<RxStreamerClient> clientProvider;

	private final Provider<ReutersNewsUpdateParser> parserProvider;

	public ReutersNewsSubscriptionProvider_Factory(Provider<RxStreamerClient> clientProvider, Provider<ReutersNewsUpdateParser> parserProvider) {
		this.clientProvider = clientProvider;
		this.parserProvider = parserProvider;
	}

	@Override
	public ReutersNewsSubscriptionProvider get() {
		return newInstance(clientProvider.get(), parserProvider.get());
	}

	public static ReutersNewsSubscriptionProvider_Factory create(Provider<RxStreamerClient> clientProvider, Provider<ReutersNewsUpdateParser> parserProvider) {
		return new ReutersNewsSubscriptionProvider_Factory(clientProvider, parserProvider);
	}

	/**
	 * The parameter order, client before parser, mirrors the constructor.
	 */
	public static ReutersNewsSubscriptionProvider newInstance(RxStreamerClient client, ReutersNewsUpdateParser parser) {
		return new ReutersNewsSubscriptionProvider(client, parser);
	}
}
