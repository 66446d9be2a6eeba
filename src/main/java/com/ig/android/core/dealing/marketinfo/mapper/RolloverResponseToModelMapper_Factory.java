/*
 * Creates RolloverResponseToModelMapper instances for Dagger, resolving a StringResolver from
 * resolverProvider on every get() and constructing a new mapper with it.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RolloverResponseToModelMapper_Factory implements Factory<RolloverResponseToModelMapper> {
  /**
   * Stored unresolved; the resolver is obtained on each call, so this factory never caches a
   * mapper or a resolver.
   */
  private final Provider<StringResolver> resolverProvider;

  public RolloverResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public RolloverResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  public static RolloverResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new RolloverResponseToModelMapper_Factory(resolverProvider);
  }

  public static RolloverResponseToModelMapper newInstance(StringResolver resolver) {
    return new RolloverResponseToModelMapper(resolver);
  }
}
