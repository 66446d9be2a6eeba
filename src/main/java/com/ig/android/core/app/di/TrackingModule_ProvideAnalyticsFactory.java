/*
 * Supplies the Analytics object to Dagger from four inputs: an AnalyticsSetup, the Android
 * Application, an Executor and an enabled-flag provider. create() or the constructor stores the
 * module with one Provider per input. get() resolves them and hands them to the static method,
 * which calls the module and rejects a null result. The Executor arrives in the module method as
 * its initExecutor parameter, and nothing is cached between calls.
 */
package com.ig.android.core.app.di;

import android.app.Application;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.analytics.AnalyticsSetup;
import com.ig.android.core.app.tracking.NewtEnabledProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TrackingModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final TrackingModule module;

  private final Provider<AnalyticsSetup> setupProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<NewtEnabledProvider> newtEnabledProvider;

  public TrackingModule_ProvideAnalyticsFactory(TrackingModule module,
      Provider<AnalyticsSetup> setupProvider, Provider<Application> applicationProvider,
      Provider<Executor> executorProvider, Provider<NewtEnabledProvider> newtEnabledProvider) {
    this.module = module;
    this.setupProvider = setupProvider;
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.newtEnabledProvider = newtEnabledProvider;
  }

  @Override
  public Analytics get() {
    // Providers are queried in the module method's parameter order; an exception from one leaves
    // the later ones unrequested.
    return provideAnalytics(module, setupProvider.get(), applicationProvider.get(), executorProvider.get(), newtEnabledProvider.get());
  }

  public static TrackingModule_ProvideAnalyticsFactory create(TrackingModule module,
      Provider<AnalyticsSetup> setupProvider, Provider<Application> applicationProvider,
      Provider<Executor> executorProvider, Provider<NewtEnabledProvider> newtEnabledProvider) {
    return new TrackingModule_ProvideAnalyticsFactory(module, setupProvider, applicationProvider, executorProvider, newtEnabledProvider);
  }

  public static Analytics provideAnalytics(TrackingModule instance, AnalyticsSetup setup,
      Application application, Executor initExecutor, NewtEnabledProvider newtEnabledProvider) {
    // Throws a NullPointerException with this message if the module returns null; otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideAnalytics(setup, application, initExecutor, newtEnabledProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
