/*
 * Creates OpeningHoursResponseToModelMapper instances for Dagger from one StringResolver, which
 * get() resolves through resolverProvider and forwards to newInstance for construction.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpeningHoursResponseToModelMapper_Factory implements Factory<OpeningHoursResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public OpeningHoursResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public OpeningHoursResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  public static OpeningHoursResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new OpeningHoursResponseToModelMapper_Factory(resolverProvider);
  }

  /**
   * Can be called directly with a resolver to build a mapper without Dagger; the factory's get()
   * goes through this same path.
   */
  public static OpeningHoursResponseToModelMapper newInstance(StringResolver resolver) {
    return new OpeningHoursResponseToModelMapper(resolver);
  }
}
