/*
 * Provides a Flowable of PositionDetails that PositionAwareMarketModule derives from an
 * AggregatedPositionDealer. get() resolves the dealer and delegates to the static proxy; create()
 * builds the factory without calling the constructor.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * The wildcard lets the module return a Flowable of any PositionDetails subtype while injected
 * consumers read the items as PositionDetails.
 */
public final class PositionAwareMarketModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
  private final PositionAwareMarketModule module;

  private final Provider<AggregatedPositionDealer> dealerProvider;

  public PositionAwareMarketModule_ProvidePositionDetailsFactory(
      PositionAwareMarketModule module,
      Provider<AggregatedPositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public Flowable<? extends PositionDetails> get() {
    // A new dealer lookup and a new module call happen on every get(); no result is stored here.
    return providePositionDetails(module, dealerProvider.get());
  }

  public static PositionAwareMarketModule_ProvidePositionDetailsFactory create(
      PositionAwareMarketModule module,
      Provider<AggregatedPositionDealer> dealerProvider) {
    return new PositionAwareMarketModule_ProvidePositionDetailsFactory(module, dealerProvider);
  }

  /** Proxies {@link PositionAwareMarketModule#providePositionDetails(AggregatedPositionDealer)}. */
  public static Flowable<? extends PositionDetails> providePositionDetails(
      PositionAwareMarketModule instance,
      AggregatedPositionDealer dealer) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providePositionDetails(dealer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
