/*
 * Dagger factory that builds a TaxDataMapper from two providers, one for each delegate mapper.
 * Unlike the other mapper factories, it keeps the providers as state and has no shared instance.
 * Each get() asks both providers for a mapper and constructs a new TaxDataMapper from them.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.account.detail.TaxSubscriptionData;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.TaxAccountTypeData;
import com.ig.legacy.myaccounts.model.TaxAccountType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxDataMapper_Factory implements Factory<TaxDataMapper> {
  private final Provider<Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData>> subscriptionMapperProvider;

  private final Provider<Mapper<TaxAccountType, TaxAccountTypeData>> accountTypeMapperProvider;

  public TaxDataMapper_Factory(
      Provider<Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData>> subscriptionMapperProvider,
      Provider<Mapper<TaxAccountType, TaxAccountTypeData>> accountTypeMapperProvider) {
    this.subscriptionMapperProvider = subscriptionMapperProvider;
    this.accountTypeMapperProvider = accountTypeMapperProvider;
  }

  @Override
  public TaxDataMapper get() {
    // Both providers are called on every get(), so whether the delegates are shared or new depends
    // on how those providers are scoped.
    return provideInstance(subscriptionMapperProvider.get(), accountTypeMapperProvider.get());
  }

  /**
   * Static path for callers that already hold both mappers and need no providers.
   */
  public static TaxDataMapper provideInstance(
      Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData> subscriptionMapper,
      Mapper<TaxAccountType, TaxAccountTypeData> accountTypeMapper) {
    return new TaxDataMapper(subscriptionMapper, accountTypeMapper);
  }
}
