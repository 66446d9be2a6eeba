/*
 * Builds BidOfferPricePresenter objects for Dagger: get pulls a rates Flowable from the stored
 * provider and hands it to newInstance, which calls the presenter's constructor directly.
 */
package com.ig.android.core.dealing.widget.button;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BidOfferPricePresenter_Factory implements Factory<BidOfferPricePresenter> {
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  public BidOfferPricePresenter_Factory(Provider<Flowable<? extends Rates>> ratesProvider) {
    this.ratesProvider = ratesProvider;
  }

  public static BidOfferPricePresenter newInstance(Flowable<? extends Rates> rates) {
    return new BidOfferPricePresenter(rates);
  }

  @Override
  public BidOfferPricePresenter get() {
    // The provider is read on every call, so whether presenters share one rates stream depends on
    // how that provider is scoped.
    return newInstance(ratesProvider.get());
  }
}
