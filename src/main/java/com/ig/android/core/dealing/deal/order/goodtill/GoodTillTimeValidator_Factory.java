/*
 * Supplies GoodTillTimeValidator objects for Dagger, pairing a string resolver with a time
 * provider; get pulls both from their providers and delegates construction to newInstance.
 */
package com.ig.android.core.dealing.deal.order.goodtill;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodTillTimeValidator_Factory implements Factory<GoodTillTimeValidator> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<TimeProvider> timeProvider;

  public GoodTillTimeValidator_Factory(Provider<StringResolver> resolverProvider,
      Provider<TimeProvider> timeProvider) {
    this.resolverProvider = resolverProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public GoodTillTimeValidator get() {
    return newInstance(resolverProvider.get(), timeProvider.get());
  }

  /**
   * Static route for callers that already hold the dependencies; every call constructs a separate
   * validator.
   */
  public static GoodTillTimeValidator newInstance(StringResolver resolver,
      TimeProvider timeProvider) {
    return new GoodTillTimeValidator(resolver, timeProvider);
  }
}
