/*
 * Supplies ConnectivityManager from ApplicationModule.provideConnectivityManager, which needs no
 * inputs. Both get() and the static provideConnectivityManager reject null results, and create()
 * wraps a module in a new factory.
 */
package com.ig.android.core.app.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConnectivityManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // Each call asks the module again, and what it returns, including whether it is the same
    // object, is up to the module. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideConnectivityManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
