/*
 * Builds JapaneseTicketTypeStorage objects for Dagger from Android SharedPreferences and a
 * DealingAccountInfoProvider. get() resolves both from their providers and passes them to
 * newInstance in that order.
 */
package com.ig.android.core.dealing.deal.fxticket;

import android.content.SharedPreferences;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapaneseTicketTypeStorage_Factory implements Factory<JapaneseTicketTypeStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Holds the provider of the DealingAccountInfoProvider dependency, which is why the field name
   * repeats the word.
   */
  private final Provider<DealingAccountInfoProvider> providerProvider;

  public JapaneseTicketTypeStorage_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<DealingAccountInfoProvider> providerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public JapaneseTicketTypeStorage get() {
    // The preferences come first, matching the order of the constructor's parameters.
    return newInstance(preferencesProvider.get(), providerProvider.get());
  }

  public static JapaneseTicketTypeStorage newInstance(SharedPreferences preferences,
      DealingAccountInfoProvider provider) {
    return new JapaneseTicketTypeStorage(preferences, provider);
  }
}
