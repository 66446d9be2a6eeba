/*
 * Supplies OrderSummaryPreferenceApi to Dagger. It passes a ServiceFactory, fetched from its
 * provider whenever get() runs, into AccountsModule's provideOrderSummaryPreferenceApi and checks
 * that the result is not null. The static helper can also be called directly with a module and a
 * ServiceFactory, skipping the provider.
 */
package com.zenmeria.android.accounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.accounts.settings.OrderSummaryPreferenceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_ProvideOrderSummaryPreferenceApiFactory implements Factory<OrderSummaryPreferenceApi> {
  private final AccountsModule module;

  /**
   * Only stored by the constructor; it is resolved inside get() on each request.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountsModule_ProvideOrderSummaryPreferenceApiFactory(AccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public OrderSummaryPreferenceApi get() {
    // A new call into the module happens every time, so any reuse of the API object depends on
    // what the module returns.
    return provideOrderSummaryPreferenceApi(module, serviceFactoryProvider.get());
  }

  public static AccountsModule_ProvideOrderSummaryPreferenceApiFactory create(
      AccountsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountsModule_ProvideOrderSummaryPreferenceApiFactory(module, serviceFactoryProvider);
  }

  public static OrderSummaryPreferenceApi provideOrderSummaryPreferenceApi(AccountsModule instance,
      ServiceFactory serviceFactory) {
    // A null result from the module becomes a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideOrderSummaryPreferenceApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
