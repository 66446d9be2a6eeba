/*
 * Wires JapaneseNewKnockoutTicketEnabledProviderImpl from a locale source, an
 * Expensive<SwrveAbTesting> and dealing development preferences. Instances of this factory come
 * only from its public constructor. get() resolves the three providers, and newInstance forwards
 * them to the target constructor in the same order.
 */
package com.ig.android.core.app.tracking.swrve;

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.base.Expensive;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.dealing.DealingDevelopmentPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapaneseNewKnockoutTicketEnabledProviderImpl_Factory
    implements Factory<JapaneseNewKnockoutTicketEnabledProviderImpl> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider;

  private final Provider<DealingDevelopmentPreferences> developmentPreferencesProvider;

  public JapaneseNewKnockoutTicketEnabledProviderImpl_Factory(
      Provider<LocaleProvider> localeProvider,
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider,
      Provider<DealingDevelopmentPreferences> developmentPreferencesProvider) {
    this.localeProvider = localeProvider;
    this.swrveAbTestingProvider = swrveAbTestingProvider;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
  }

  @Override
  public JapaneseNewKnockoutTicketEnabledProviderImpl get() {
    // Arguments are evaluated left to right, so the locale is fetched first and development
    // preferences last. Every call builds a new object, even when the providers return shared
    // instances.
    return newInstance(
        localeProvider.get(), swrveAbTestingProvider.get(), developmentPreferencesProvider.get());
  }

  /**
   * Usable directly with ready values; no provider is touched here.
   */
  public static JapaneseNewKnockoutTicketEnabledProviderImpl newInstance(
      LocaleProvider localeProvider,
      Expensive<SwrveAbTesting> swrveAbTesting,
      DealingDevelopmentPreferences developmentPreferences) {
    return new JapaneseNewKnockoutTicketEnabledProviderImpl(
        localeProvider, swrveAbTesting, developmentPreferences);
  }
}
