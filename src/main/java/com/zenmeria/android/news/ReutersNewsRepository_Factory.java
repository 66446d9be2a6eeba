/*
 * Dagger factory that builds a ReutersNewsRepository around a NewsApi. get resolves the API
 * provider on each call, and create only wraps the provider.
 */
package com.zenmeria.android.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReutersNewsRepository_Factory implements Factory<ReutersNewsRepository> {
	private final Provider<NewsApi> apiProvider;

	public ReutersNewsRepository_Factory(Provider<NewsApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	@Override
	public ReutersNewsRepository get() {
		return newInstance(apiProvider.get());
	}

	public static ReutersNewsRepository_Factory create(Provider<NewsApi> apiProvider) {
		return new ReutersNewsRepository_Factory(apiProvider);
	}

	/**
	 * This constructs the repository directly for callers that already hold a NewsApi, without
	 * going through any provider.
	 */
	public static ReutersNewsRepository newInstance(NewsApi api) {
		return new ReutersNewsRepository(api);
	}
}
