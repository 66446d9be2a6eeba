/*
 * Supplies an IncrementScaleProvider to Dagger by asking MtfDealModule to derive one from an
 * MtfMarketDealerStreams. get() pulls the streams from its provider on every call and hands them,
 * with the module, to the static proxy, which also serves callers that already hold both objects.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.widget.incremental.IncrementScaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfDealModule_ProvideIncrementScaleProviderFactory implements Factory<IncrementScaleProvider> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideIncrementScaleProviderFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public IncrementScaleProvider get() {
    return provideIncrementScaleProvider(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideIncrementScaleProvider(MtfMarketDealerStreams)}. */
  public static IncrementScaleProvider provideIncrementScaleProvider(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // Throws NullPointerException with the message below if the module returns null, so consumers
    // never receive a null provider.
    return Preconditions.checkNotNull(
        instance.provideIncrementScaleProvider(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
