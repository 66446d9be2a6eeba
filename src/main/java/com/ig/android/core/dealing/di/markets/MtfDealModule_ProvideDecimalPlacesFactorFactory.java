/*
 * Supplies a Single<Integer> from MtfDealModule.provideDecimalPlacesFactor, computed by the module
 * from the MtfMarketDealerStreams resolved on each get. There is no static create method.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class MtfDealModule_ProvideDecimalPlacesFactorFactory implements Factory<Single<Integer>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> mtfMarketDealerStreamsProvider;

  public MtfDealModule_ProvideDecimalPlacesFactorFactory(MtfDealModule module,
      Provider<MtfMarketDealerStreams> mtfMarketDealerStreamsProvider) {
    this.module = module;
    this.mtfMarketDealerStreamsProvider = mtfMarketDealerStreamsProvider;
  }

  /**
   * A null Single from the module leads to a NullPointerException carrying the message instead of
   * a null injection.
   */
  public static Single<Integer> provideDecimalPlacesFactor(MtfDealModule instance,
      MtfMarketDealerStreams mtfMarketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideDecimalPlacesFactor(mtfMarketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Single<Integer> get() {
    // Resolves MtfMarketDealerStreams per call and keeps no result.
    return provideDecimalPlacesFactor(module, mtfMarketDealerStreamsProvider.get());
  }
}
