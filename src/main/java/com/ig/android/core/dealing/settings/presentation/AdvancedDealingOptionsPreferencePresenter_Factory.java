/*
 * Builds AdvancedDealingOptionsPreferencePresenter for Dagger from three dependencies: the deal
 * preferences storage, the dealing account info provider and the Japanese tickets enabled
 * provider. get resolves each provider in that order and passes the results to newInstance, which
 * calls the constructor in the same order. There is no static create method, so the factory is
 * made only through its public constructor.
 */
package com.ig.android.core.dealing.settings.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedDealingOptionsPreferencePresenter_Factory implements Factory<AdvancedDealingOptionsPreferencePresenter> {
  private final Provider<DealPreferencesStorage> storageProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<JapaneseTicketsEnabledProvider> ticketsEnabledProvider;

  public AdvancedDealingOptionsPreferencePresenter_Factory(
      Provider<DealPreferencesStorage> storageProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<JapaneseTicketsEnabledProvider> ticketsEnabledProvider) {
    this.storageProvider = storageProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.ticketsEnabledProvider = ticketsEnabledProvider;
  }

  @Override
  public AdvancedDealingOptionsPreferencePresenter get() {
    // All three providers are resolved again on each call, and each call returns a new presenter.
    return newInstance(storageProvider.get(), accountInfoProvider.get(), ticketsEnabledProvider.get());
  }

  public static AdvancedDealingOptionsPreferencePresenter newInstance(
      DealPreferencesStorage storage, DealingAccountInfoProvider accountInfoProvider,
      JapaneseTicketsEnabledProvider ticketsEnabledProvider) {
    return new AdvancedDealingOptionsPreferencePresenter(storage, accountInfoProvider, ticketsEnabledProvider);
  }
}
