/*
 * Supplies AppUpdateManagerWrapper instances around the Play Core AppUpdateManager obtained from
 * the stored provider on each get() call.
 */
package com.ig.android.core.app.updateapp;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateManagerWrapper_Factory implements Factory<AppUpdateManagerWrapper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public AppUpdateManagerWrapper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppUpdateManagerWrapper get() {
    // Nothing is cached, so every call wraps whatever AppUpdateManager the provider returns at
    // that moment.
    return newInstance(appUpdateManagerProvider.get());
  }

  public static AppUpdateManagerWrapper newInstance(AppUpdateManager appUpdateManager) {
    return new AppUpdateManagerWrapper(appUpdateManager);
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static AppUpdateManagerWrapper_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateManagerWrapper_Factory(appUpdateManagerProvider);
  }
}
