/*
 * Dagger factory for ReutersNewsItemPresenter, built from a RelativeTimeProvider and a
 * DateFormatProvider. Both providers are resolved on every get, so each item presenter is a new
 * object. create wraps the providers without resolving them.
 */
package com.zenmeria.android.news;

import com.ig.android.core.base.time.DateFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReutersNewsItemPresenter_Factory implements Factory<ReutersNewsItemPresenter> {
	private final Provider<RelativeTimeProvider> relativeTimeProvider;

	private final Provider<DateFormatProvider> dateFormatProvider;

	public ReutersNewsItemPresenter_Factory(Provider<RelativeTimeProvider> relativeTimeProvider, Provider<DateFormatProvider> dateFormatProvider) {
		this.relativeTimeProvider = relativeTimeProvider;
		this.dateFormatProvider = dateFormatProvider;
	}

	@Override
	public ReutersNewsItemPresenter get() {
		// The relative-time provider is resolved before the date-format provider, which matches
		// newInstance's parameter order.
		return newInstance(relativeTimeProvider.get(), dateFormatProvider.get());
	}

	public static ReutersNewsItemPresenter_Factory create(Provider<RelativeTimeProvider> relativeTimeProvider, Provider<DateFormatProvider> dateFormatProvider) {
		return new ReutersNewsItemPresenter_Factory(relativeTimeProvider, dateFormatProvider);
	}

	/**
	 * This lets code outside the graph build an item presenter from helpers it already holds.
	 */
	public static ReutersNewsItemPresenter newInstance(RelativeTimeProvider relativeTimeProvider, DateFormatProvider dateFormatProvider) {
		return new ReutersNewsItemPresenter(relativeTimeProvider, dateFormatProvider);
	}
}
