/*
 * Creates FxAdvancedDealingInputMapper objects for Dagger, wiring in the DealPreferencesStorage
 * obtained from a provider each time get() runs.
 */
package com.ig.android.core.dealing.deal.fxticket;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FxAdvancedDealingInputMapper_Factory implements Factory<FxAdvancedDealingInputMapper> {
  private final Provider<DealPreferencesStorage> storageProvider;

  public FxAdvancedDealingInputMapper_Factory(Provider<DealPreferencesStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FxAdvancedDealingInputMapper get() {
    return newInstance(storageProvider.get());
  }

  /**
   * Direct construction path used by get(). It can also be called with a storage instance already
   * in hand.
   */
  public static FxAdvancedDealingInputMapper newInstance(DealPreferencesStorage storage) {
    return new FxAdvancedDealingInputMapper(storage);
  }
}
