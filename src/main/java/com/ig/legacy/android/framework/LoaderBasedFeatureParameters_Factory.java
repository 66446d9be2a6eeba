/*
 * Supplies LoaderBasedFeatureParameters for dependency injection through the Dagger Factory
 * interface. get pulls a context and a container manager factory from their providers on each call
 * and uses the two-argument constructor, so the result has no loader manager until one is set.
 */
package com.ig.legacy.android.framework;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderBasedFeatureParameters_Factory implements Factory<LoaderBasedFeatureParameters> {
  private final Provider<Context> contextProvider;

  private final Provider<ContainerManagerFactory> factoryProvider;

  public LoaderBasedFeatureParameters_Factory(
      Provider<Context> contextProvider,
      Provider<ContainerManagerFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoaderBasedFeatureParameters get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get.
   */
  public static LoaderBasedFeatureParameters_Factory create(
      Provider<Context> contextProvider,
      Provider<ContainerManagerFactory> factoryProvider) {
    return new LoaderBasedFeatureParameters_Factory(contextProvider, factoryProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static LoaderBasedFeatureParameters newInstance(Context context,
      ContainerManagerFactory containerManagerFactory) {
    return new LoaderBasedFeatureParameters(context, containerManagerFactory);
  }
}
