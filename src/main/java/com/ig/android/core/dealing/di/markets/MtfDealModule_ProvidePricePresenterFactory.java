/*
 * Binds PricePresenter for injection by passing a BidOfferPricePresenter through
 * MtfDealModule.providePricePresenter. Unlike the other MtfDealModule factories in this package,
 * its input is a presenter rather than the market streams.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.widget.button.BidOfferPricePresenter;
import com.ig.android.core.dealing.widget.button.PricePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfDealModule_ProvidePricePresenterFactory implements Factory<PricePresenter> {
  private final MtfDealModule module;

  /**
   * Resolved on each get(); whether the same presenter comes back each time depends on how this
   * provider is bound.
   */
  private final Provider<BidOfferPricePresenter> presenterProvider;

  public MtfDealModule_ProvidePricePresenterFactory(
      MtfDealModule module,
      Provider<BidOfferPricePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PricePresenter get() {
    return providePricePresenter(module, presenterProvider.get());
  }

  /** Proxies {@link MtfDealModule#providePricePresenter(BidOfferPricePresenter)}. */
  public static PricePresenter providePricePresenter(
      MtfDealModule instance,
      BidOfferPricePresenter presenter) {
    // Throws NullPointerException with the message below if the module yields null.
    return Preconditions.checkNotNull(
        instance.providePricePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
