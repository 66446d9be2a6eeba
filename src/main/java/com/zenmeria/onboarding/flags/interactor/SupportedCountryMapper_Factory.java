/*
 * Builds SupportedCountryMapper objects from an Android Resources and a Context, each drawn from
 * its own provider when get runs.
 */
package com.zenmeria.onboarding.flags.interactor;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedCountryMapper_Factory implements Factory<SupportedCountryMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public SupportedCountryMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportedCountryMapper get() {
    // Resources and Context come from separate providers instead of Resources being read from the
    // Context, so the graph decides where each comes from.
    return newInstance(resourcesProvider.get(), contextProvider.get());
  }

  public static SupportedCountryMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    return new SupportedCountryMapper_Factory(resourcesProvider, contextProvider);
  }

  /**
   * The argument order, resources then context, must match the mapper constructor.
   */
  public static SupportedCountryMapper newInstance(Resources resources, Context context) {
    return new SupportedCountryMapper(resources, context);
  }
}
