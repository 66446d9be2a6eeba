/*
 * Dagger factory that wraps a TimeProvider in a new RelativeTimeProvider each time get is called.
 * create only wraps the given provider in a factory and resolves nothing.
 */
package com.zenmeria.android.news;

import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelativeTimeProvider_Factory implements Factory<RelativeTimeProvider> {
	private final Provider<TimeProvider> timeProvider;

	public RelativeTimeProvider_Factory(Provider<TimeProvider> timeProvider) {
		this.timeProvider = timeProvider;
	}

	@Override
	public RelativeTimeProvider get() {
		// The time source is looked up on every call, so each RelativeTimeProvider receives
		// whatever the bound TimeProvider returns at that moment.
		return newInstance(timeProvider.get());
	}

	public static RelativeTimeProvider_Factory create(Provider<TimeProvider> timeProvider) {
		return new RelativeTimeProvider_Factory(timeProvider);
	}

	public static RelativeTimeProvider newInstance(TimeProvider timeProvider) {
		return new RelativeTimeProvider(timeProvider);
	}
}
