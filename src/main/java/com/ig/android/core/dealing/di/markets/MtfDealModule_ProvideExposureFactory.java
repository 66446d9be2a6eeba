/*
 * Provides the Flowable<MtfPositionOrderExposure> that MtfDealModule.provideExposure derives from
 * an MtfMarketDealer, resolved through its provider on each get. The static helper forwards to the
 * module and null-checks the result.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.orders.MtfMarketDealer;
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfDealModule_ProvideExposureFactory implements Factory<Flowable<MtfPositionOrderExposure>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealer> mtfMarketDealerProvider;

  public MtfDealModule_ProvideExposureFactory(MtfDealModule module,
      Provider<MtfMarketDealer> mtfMarketDealerProvider) {
    this.module = module;
    this.mtfMarketDealerProvider = mtfMarketDealerProvider;
  }

  /**
   * Stores the module and provider only, and the dealer is not resolved here.
   */
  public static MtfDealModule_ProvideExposureFactory create(MtfDealModule module,
      Provider<MtfMarketDealer> mtfMarketDealerProvider) {
    return new MtfDealModule_ProvideExposureFactory(module, mtfMarketDealerProvider);
  }

  /**
   * A null Flowable from the module raises a NullPointerException carrying the message.
   */
  public static Flowable<MtfPositionOrderExposure> provideExposure(MtfDealModule instance,
      MtfMarketDealer mtfMarketDealer) {
    return Preconditions.checkNotNull(instance.provideExposure(mtfMarketDealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Flowable<MtfPositionOrderExposure> get() {
    // The dealer provider is dereferenced on each call, and nothing is cached.
    return provideExposure(module, mtfMarketDealerProvider.get());
  }
}
