/*
 * Provider for TaxDataMapper: it holds the module plus providers for the subscription and account
 * type mappers. get() resolves both and passes them, in that order, to the static
 * provideTaxDataMapper, which calls the module and rejects a null result.
 * DaggerClientDetailsMappingComponent calls the static method directly with newly made mappers.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.myaccounts.client.model.mapper.TaxAccountTypeMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxDataMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxSubscriptionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsMappingModule_ProvideTaxDataMapperFactory implements Factory<TaxDataMapper> {
  private final ClientDetailsMappingModule module;

  private final Provider<TaxSubscriptionMapper> taxSubscriptionMapperProvider;

  private final Provider<TaxAccountTypeMapper> taxAccountTypeMapperProvider;

  public ClientDetailsMappingModule_ProvideTaxDataMapperFactory(
      ClientDetailsMappingModule module,
      Provider<TaxSubscriptionMapper> taxSubscriptionMapperProvider,
      Provider<TaxAccountTypeMapper> taxAccountTypeMapperProvider) {
    this.module = module;
    this.taxSubscriptionMapperProvider = taxSubscriptionMapperProvider;
    this.taxAccountTypeMapperProvider = taxAccountTypeMapperProvider;
  }

  @Override
  public TaxDataMapper get() {
    // Both providers are read on every call, and the module builds a new TaxDataMapper from them
    // each time.
    return provideTaxDataMapper(module, taxSubscriptionMapperProvider.get(), taxAccountTypeMapperProvider.get());
  }

  public static ClientDetailsMappingModule_ProvideTaxDataMapperFactory create(
      ClientDetailsMappingModule module,
      Provider<TaxSubscriptionMapper> taxSubscriptionMapperProvider,
      Provider<TaxAccountTypeMapper> taxAccountTypeMapperProvider) {
    return new ClientDetailsMappingModule_ProvideTaxDataMapperFactory(module, taxSubscriptionMapperProvider, taxAccountTypeMapperProvider);
  }

  public static TaxDataMapper provideTaxDataMapper(ClientDetailsMappingModule instance,
      TaxSubscriptionMapper taxSubscriptionMapper, TaxAccountTypeMapper taxAccountTypeMapper) {
    // Argument order matches the module method: subscription mapper first, account type mapper
    // second; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTaxDataMapper(taxSubscriptionMapper, taxAccountTypeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
