/*
 * Creates FillOptionsPresenter objects from a single DealPreferencesStorage provider. get()
 * fetches the storage and forwards it to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillOptionsPresenter_Factory implements Factory<FillOptionsPresenter> {
  private final Provider<DealPreferencesStorage> dealPreferencesStorageProvider;

  public FillOptionsPresenter_Factory(
      Provider<DealPreferencesStorage> dealPreferencesStorageProvider) {
    this.dealPreferencesStorageProvider = dealPreferencesStorageProvider;
  }

  @Override
  public FillOptionsPresenter get() {
    // The provider is asked on each call, so every get() builds a separate presenter, even when
    // the provider hands back the same storage.
    return newInstance(dealPreferencesStorageProvider.get());
  }

  public static FillOptionsPresenter newInstance(DealPreferencesStorage dealPreferencesStorage) {
    return new FillOptionsPresenter(dealPreferencesStorage);
  }
}
