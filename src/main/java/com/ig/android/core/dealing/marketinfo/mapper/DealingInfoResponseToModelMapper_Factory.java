/*
 * Creates DealingInfoResponseToModelMapper instances for Dagger; each get() resolves a
 * StringResolver and constructs a new mapper with it through newInstance.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingInfoResponseToModelMapper_Factory implements Factory<DealingInfoResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public DealingInfoResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public DealingInfoResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  public static DealingInfoResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new DealingInfoResponseToModelMapper_Factory(resolverProvider);
  }

  /**
   * Static construction path shared by get(); the resolver is passed through without a null check,
   * unlike the module-backed factories that use Preconditions.
   */
  public static DealingInfoResponseToModelMapper newInstance(StringResolver resolver) {
    return new DealingInfoResponseToModelMapper(resolver);
  }
}
