/*
 * Builds an MtfConsiderationPresenter from three dependencies: a Flowable of Optional
 * MultipleCurrencyAmount, a NetworkConnectionObserver and an AmountWithCurrencyFormatter. get
 * resolves them from their providers and passes them to newInstance, which calls the presenter
 * constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.consideration;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.AmountWithCurrencyFormatter;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfConsiderationPresenter_Factory
    implements Factory<MtfConsiderationPresenter> {
  /**
   * Elements are wrapped in Optional, so an absent amount travels as an ordinary element of the
   * stream rather than as a missing emission.
   */
  private final Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowable;

  private final Provider<NetworkConnectionObserver> observer;

  private final Provider<AmountWithCurrencyFormatter> formatter;

  public MtfConsiderationPresenter_Factory(
      Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowable,
      Provider<NetworkConnectionObserver> observer,
      Provider<AmountWithCurrencyFormatter> formatter) {
    this.amountFlowable = amountFlowable;
    this.observer = observer;
    this.formatter = formatter;
  }

  public static MtfConsiderationPresenter newInstance(
      Flowable<Optional<MultipleCurrencyAmount>> amountFlowable,
      NetworkConnectionObserver observer, AmountWithCurrencyFormatter formatter) {
    return new MtfConsiderationPresenter(amountFlowable, observer, formatter);
  }

  @Override
  public MtfConsiderationPresenter get() {
    // Each provider is asked once per get, in constructor order, so the presenter receives the
    // stream, observer and formatter the providers return at that moment.
    return newInstance(amountFlowable.get(), observer.get(), formatter.get());
  }
}
