/*
 * Provides a NetworkConnectionObserver by calling
 * ApplicationModule.provideNetworkConnectionObserver with no inputs. get() works on the stored
 * module and the static method on a supplied one, and create() wraps a module in a new factory.
 */
package com.ig.android.core.app.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNetworkConnectionObserverFactory
    implements Factory<NetworkConnectionObserver> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkConnectionObserverFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectionObserver get() {
    // The module is called on each get(), and a null observer throws NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideNetworkConnectionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideNetworkConnectionObserverFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkConnectionObserverFactory(module);
  }

  public static NetworkConnectionObserver provideNetworkConnectionObserver(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkConnectionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
