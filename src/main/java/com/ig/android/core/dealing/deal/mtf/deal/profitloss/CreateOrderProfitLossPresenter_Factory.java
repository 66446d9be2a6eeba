/*
 * Builds CreateOrderProfitLossPresenter objects for Dagger by taking one value from each of three
 * providers and passing them to the presenter in constructor order. Every get() call queries all
 * three providers again and constructs a new presenter. Any sharing of the stream, observer or
 * formatter therefore comes from how those providers are scoped.
 */
package com.ig.android.core.dealing.deal.mtf.deal.profitloss;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.AmountWithCurrencyFormatter;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link CreateOrderProfitLossPresenter}.*/
public final class CreateOrderProfitLossPresenter_Factory implements Factory<CreateOrderProfitLossPresenter> {
  /**
   * Supplies the stream of optional multi-currency amounts, which the presenter receives as its
   * first argument.
   */
  private final Provider<Flowable<Optional<MultipleCurrencyAmount>>> flowableProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<AmountWithCurrencyFormatter> formatterProvider;

  public CreateOrderProfitLossPresenter_Factory(
      Provider<Flowable<Optional<MultipleCurrencyAmount>>> flowableProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<AmountWithCurrencyFormatter> formatterProvider) {
    this.flowableProvider = flowableProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public CreateOrderProfitLossPresenter get() {
    return newInstance(flowableProvider.get(), networkConnectionObserverProvider.get(), formatterProvider.get());
  }

  /**
   * Builds the presenter from values that are already resolved; get() routes through here, so both
   * paths construct it the same way.
   */
  public static CreateOrderProfitLossPresenter newInstance(
      Flowable<Optional<MultipleCurrencyAmount>> flowable, NetworkConnectionObserver networkConnectionObserver,
      AmountWithCurrencyFormatter formatter) {
    return new CreateOrderProfitLossPresenter(flowable, networkConnectionObserver, formatter);
  }
}
