/*
 * Creates FinancialVenuesResponseToModelMapper instances for Dagger; get() resolves a
 * StringResolver from resolverProvider and passes it to newInstance, which invokes the mapper's
 * constructor.
 */
package com.ig.android.core.dealing.marketinfo.mapper;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialVenuesResponseToModelMapper_Factory implements Factory<FinancialVenuesResponseToModelMapper> {
  private final Provider<StringResolver> resolverProvider;

  public FinancialVenuesResponseToModelMapper_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public FinancialVenuesResponseToModelMapper get() {
    return newInstance(resolverProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get(), so creating the factory costs no
   * more than the allocation.
   */
  public static FinancialVenuesResponseToModelMapper_Factory create(
      Provider<StringResolver> resolverProvider) {
    return new FinancialVenuesResponseToModelMapper_Factory(resolverProvider);
  }

  public static FinancialVenuesResponseToModelMapper newInstance(StringResolver resolver) {
    return new FinancialVenuesResponseToModelMapper(resolver);
  }
}
