/*
 * Creates TradingResponseToModelMapper instances for Dagger; each get() pulls a StringResolver
 * from resolverProvider and passes it to newInstance, which calls the mapper's constructor.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingResponseToModelMapper_Factory implements Factory<TradingResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public TradingResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public TradingResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Equivalent to the public constructor: it only captures the provider and leaves resolution to
   * get().
   */
  public static TradingResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new TradingResponseToModelMapper_Factory(resolverProvider);
  }

  public static TradingResponseToModelMapper newInstance(StringResolver resolver) {
    return new TradingResponseToModelMapper(resolver);
  }
}
