/*
 * Supplies AppInstalledFromUpdateProvider instances, each built around the Context that the stored
 * provider returns when get() runs.
 */
package com.ig.android.core.app.updateapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstalledFromUpdateProvider_Factory implements Factory<AppInstalledFromUpdateProvider> {
  private final Provider<Context> contextProvider;

  public AppInstalledFromUpdateProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInstalledFromUpdateProvider get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Builds the instance directly from a given Context; get() delegates here after resolving the
   * Context.
   */
  public static AppInstalledFromUpdateProvider newInstance(Context context) {
    return new AppInstalledFromUpdateProvider(context);
  }

}
