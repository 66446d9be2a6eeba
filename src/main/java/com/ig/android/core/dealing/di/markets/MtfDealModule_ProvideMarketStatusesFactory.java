/*
 * Supplies the Flowable<MarketStatus> that MtfDealModule derives from MtfMarketDealerStreams, so
 * status updates reach consumers through Dagger. The module and the streams provider are held as
 * given, and get() calls the streams provider once per call and passes the result straight
 * through.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfDealModule_ProvideMarketStatusesFactory implements Factory<Flowable<MarketStatus>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideMarketStatusesFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<MarketStatus> get() {
    return provideMarketStatuses(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideMarketStatuses(MtfMarketDealerStreams)}. */
  public static Flowable<MarketStatus> provideMarketStatuses(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // Non-null is enforced here for every caller, whether it arrives through get() or calls the
    // proxy directly.
    return Preconditions.checkNotNull(
        instance.provideMarketStatuses(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
