/*
 * Provides a Flowable<Unit> from MtfMarketDealerModule.provideDetails(), which takes no inputs.
 * Its items carry no data, so subscribers can use only the fact and timing of each emission.
 */
package com.ig.android.core.dealing.di.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import kotlin.Unit;

public final class MtfMarketDealerModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
  private final MtfMarketDealerModule module;

  public MtfMarketDealerModule_ProvideDetailsFactory(MtfMarketDealerModule module) {
    this.module = module;
  }

  @Override
  public Flowable<Unit> get() {
    return provideDetails(module);
  }

  /** Proxies {@link MtfMarketDealerModule#provideDetails()}. */
  public static Flowable<Unit> provideDetails(MtfMarketDealerModule instance) {
    // A null from the module throws NullPointerException rather than reaching a subscriber.
    return Preconditions.checkNotNull(
        instance.provideDetails(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
