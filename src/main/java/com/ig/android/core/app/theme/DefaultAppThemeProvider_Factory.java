/*
 * Builds a DefaultAppThemeProvider from the Android Application, which get fetches from its
 * provider on every call and passes to the constructor through newInstance.
 */
package com.ig.android.core.app.theme;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppThemeProvider_Factory implements Factory<DefaultAppThemeProvider> {
  private final Provider<Application> applicationProvider;

  public DefaultAppThemeProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultAppThemeProvider get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * The static create wraps the same provider the constructor takes, giving a factory whose get
   * behaves the same way.
   */
  public static DefaultAppThemeProvider_Factory create(Provider<Application> applicationProvider) {
    return new DefaultAppThemeProvider_Factory(applicationProvider);
  }

  public static DefaultAppThemeProvider newInstance(Application application) {
    return new DefaultAppThemeProvider(application);
  }
}
