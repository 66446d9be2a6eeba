/*
 * Builds OrderSummaryPreferenceInteractor for Dagger from an OrderSummaryPreferenceApi and an
 * AccountPreferenceStorage. Each is fetched from its provider when get() runs and then handed to
 * the constructor through newInstance.
 */
package com.zenmeria.android.accounts.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryPreferenceInteractor_Factory implements Factory<OrderSummaryPreferenceInteractor> {
  private final Provider<OrderSummaryPreferenceApi> apiProvider;

  private final Provider<AccountPreferenceStorage> storageProvider;

  public OrderSummaryPreferenceInteractor_Factory(Provider<OrderSummaryPreferenceApi> apiProvider,
      Provider<AccountPreferenceStorage> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OrderSummaryPreferenceInteractor get() {
    // A new interactor is constructed on every call, and the API is fetched before the storage.
    return newInstance(apiProvider.get(), storageProvider.get());
  }

  public static OrderSummaryPreferenceInteractor_Factory create(
      Provider<OrderSummaryPreferenceApi> apiProvider,
      Provider<AccountPreferenceStorage> storageProvider) {
    return new OrderSummaryPreferenceInteractor_Factory(apiProvider, storageProvider);
  }

  /**
   * Calls the constructor directly, with no null check, so it can be used without providers.
   */
  public static OrderSummaryPreferenceInteractor newInstance(OrderSummaryPreferenceApi api,
      AccountPreferenceStorage storage) {
    return new OrderSummaryPreferenceInteractor(api, storage);
  }
}
