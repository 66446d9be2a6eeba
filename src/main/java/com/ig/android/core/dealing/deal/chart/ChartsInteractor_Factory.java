/*
 * Builds ChartsInteractor objects from nine providers: charts API, chart provider, account info,
 * network connectivity, theme, locale, build configuration, analytics and the Japanese-tickets
 * provider. The constructor and create() only store these providers. get() reads each provider
 * once and forwards the values in a fixed order to newInstance, which calls the ChartsInteractor
 * constructor. Unlike the singleton factories for classes without dependencies, create() here
 * builds a new factory on every call.
 */
package com.ig.android.core.dealing.deal.chart;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.base.theme.ThemeProvider;
import com.ig.android.core.chart.ChartProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.chart.gateway.ChartsApi;
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartsInteractor_Factory implements Factory<ChartsInteractor> {
  private final Provider<ChartsApi> chartsApiProvider;

  private final Provider<ChartProvider> chartProviderProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<NetworkConnectionObserver> connectionObserverProvider;

  private final Provider<ThemeProvider> themeProviderProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<BuildConfigWrapper> buildConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * get() on this provider returns the JapaneseTicketsEnabledProvider object itself rather than a
   * resolved flag, and that object becomes the constructor's japaneseTicketsProvider argument.
   */
  private final Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider;

  /**
   * Only stores the providers. Creating the factory queries none of them, so no dependency is
   * built until get() runs.
   */
  public ChartsInteractor_Factory(Provider<ChartsApi> chartsApiProvider,
      Provider<ChartProvider> chartProviderProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<BuildConfigWrapper> buildConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider) {
    this.chartsApiProvider = chartsApiProvider;
    this.chartProviderProvider = chartProviderProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.japaneseTicketsProvider = japaneseTicketsProvider;
  }

  @Override
  public ChartsInteractor get() {
    // Every provider is asked again and a new ChartsInteractor is built, with no caching between
    // calls. All nine parameter types differ, so reordering these arguments would fail to compile.
    // If any provider throws, no interactor is produced.
    return newInstance(chartsApiProvider.get(), chartProviderProvider.get(), accountInfoProviderProvider.get(), connectionObserverProvider.get(), themeProviderProvider.get(), localeProviderProvider.get(), buildConfigProvider.get(), analyticsProvider.get(), japaneseTicketsProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory each time rather than a
   * shared one, so callers that want a single factory must keep the returned reference.
   */
  public static ChartsInteractor_Factory create(Provider<ChartsApi> chartsApiProvider,
      Provider<ChartProvider> chartProviderProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<BuildConfigWrapper> buildConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider) {
    return new ChartsInteractor_Factory(chartsApiProvider, chartProviderProvider, accountInfoProviderProvider, connectionObserverProvider, themeProviderProvider, localeProviderProvider, buildConfigProvider, analyticsProvider, japaneseTicketsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding them can build a
   * ChartsInteractor without providers. Each argument goes to the constructor unchanged.
   */
  public static ChartsInteractor newInstance(ChartsApi chartsApi, ChartProvider chartProvider,
      DealingAccountInfoProvider accountInfoProvider,
      NetworkConnectionObserver connectionObserver, ThemeProvider themeProvider,
      LocaleProvider localeProvider, BuildConfigWrapper buildConfig, Analytics analytics,
      JapaneseTicketsEnabledProvider japaneseTicketsProvider) {
    return new ChartsInteractor(chartsApi, chartProvider, accountInfoProvider, connectionObserver, themeProvider, localeProvider, buildConfig, analytics, japaneseTicketsProvider);
  }
}
