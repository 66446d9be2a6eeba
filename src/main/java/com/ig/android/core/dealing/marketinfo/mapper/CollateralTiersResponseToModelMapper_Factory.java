/*
 * Creates CollateralTiersResponseToModelMapper instances for Dagger; get() resolves a
 * StringResolver from resolverProvider and hands it to newInstance, which calls the mapper's
 * constructor.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollateralTiersResponseToModelMapper_Factory implements Factory<CollateralTiersResponseToModelMapper> {
  /**
   * Held as a Provider rather than a resolved StringResolver, so the lookup happens once per
   * mapper, not once when the factory is made.
   */
  private final Provider<StringResolver> resolverProvider;

  public CollateralTiersResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CollateralTiersResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  public static CollateralTiersResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new CollateralTiersResponseToModelMapper_Factory(resolverProvider);
  }

  public static CollateralTiersResponseToModelMapper newInstance(StringResolver resolver) {
    return new CollateralTiersResponseToModelMapper(resolver);
  }
}
