/*
 * Supplies KnockoutUnderlyingPricePresenter objects built around a rates Flowable, with the same
 * shape as the bid/offer factory in this package and differing only in the presenter class
 * constructed.
 */
package com.ig.android.core.dealing.widget.button;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class KnockoutUnderlyingPricePresenter_Factory
    implements Factory<KnockoutUnderlyingPricePresenter> {
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  public KnockoutUnderlyingPricePresenter_Factory(Provider<Flowable<? extends Rates>> ratesProvider) {
    this.ratesProvider = ratesProvider;
  }

  public static KnockoutUnderlyingPricePresenter newInstance(Flowable<? extends Rates> rates) {
    return new KnockoutUnderlyingPricePresenter(rates);
  }

  @Override
  public KnockoutUnderlyingPricePresenter get() {
    // The rates provider is read when a presenter is requested, not when the factory is built, so
    // each presenter gets whatever the provider yields at that moment.
    return newInstance(ratesProvider.get());
  }
}
