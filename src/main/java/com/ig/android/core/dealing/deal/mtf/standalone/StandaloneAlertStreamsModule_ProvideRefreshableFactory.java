/*
 * Supplies Dagger with a Refreshable by asking StandaloneAlertStreamsModule to build one from a
 * StandaloneStreamsWrapper. get() resolves the wrapper through its provider, and the static method
 * makes the module call and rejects a null result.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.dealing.utils.Refreshable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandaloneAlertStreamsModule_ProvideRefreshableFactory implements Factory<Refreshable> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideRefreshableFactory(StandaloneAlertStreamsModule module,
      Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Refreshable get() {
    // wrapperProvider.get() runs on every call, so whether the same wrapper is reused depends on
    // how that provider is scoped.
    return provideRefreshable(module, wrapperProvider.get());
  }

  public static Refreshable provideRefreshable(StandaloneAlertStreamsModule instance,
      StandaloneStreamsWrapper wrapper) {
    // If the module returns null, the call fails here with this message instead of passing null to
    // whoever asked for the Refreshable.
    return Preconditions.checkNotNull(instance.provideRefreshable(wrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
