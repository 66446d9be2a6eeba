/*
 * Supplies a ChartProvider to Dagger by resolving an Application, StreamFacade, ChartTracker and
 * CoreSdkLogger from their providers and passing them to ChartModule.provideChartProvider. The
 * get() path and the static provideChartProvider path share one null check, so a null result from
 * the module is rejected either way. This class caches nothing: each get() resolves all four
 * providers again and calls the module again.
 */
package com.ig.android.core.dealing.deal.chart.di;

import android.app.Application;

import com.ig.android.core.chart.ChartProvider;
import com.ig.android.core.chart.streaming.StreamFacade;
import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.dealing.deal.chart.ChartTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartProviderFactory implements Factory<ChartProvider> {
  private final ChartModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StreamFacade> streamFacadeProvider;

  private final Provider<ChartTracker> chartTrackerProvider;

  private final Provider<CoreSdkLogger> loggerProvider;

  public ChartModule_ProvideChartProviderFactory(ChartModule module,
      Provider<Application> applicationProvider, Provider<StreamFacade> streamFacadeProvider,
      Provider<ChartTracker> chartTrackerProvider, Provider<CoreSdkLogger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.streamFacadeProvider = streamFacadeProvider;
    this.chartTrackerProvider = chartTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChartProvider get() {
    // Providers are resolved in argument order, application first and logger last; if any get()
    // throws, the module method is not reached.
    return provideChartProvider(
        module, applicationProvider.get(), streamFacadeProvider.get(), chartTrackerProvider.get(), loggerProvider.get());
  }

  /**
   * Stores the providers without resolving them, so nothing is built until get() is called.
   */
  public static ChartModule_ProvideChartProviderFactory create(ChartModule module,
      Provider<Application> applicationProvider, Provider<StreamFacade> streamFacadeProvider,
      Provider<ChartTracker> chartTrackerProvider, Provider<CoreSdkLogger> loggerProvider) {
    return new ChartModule_ProvideChartProviderFactory(module, applicationProvider, streamFacadeProvider, chartTrackerProvider, loggerProvider);
  }

  public static ChartProvider provideChartProvider(ChartModule instance, Application application,
      StreamFacade streamFacade, ChartTracker chartTracker, CoreSdkLogger logger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of this path gets either a ChartProvider or an exception.
    return Preconditions.checkNotNull(instance.provideChartProvider(application, streamFacade, chartTracker, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
