/*
 * Builds a SwapCostsPresenter from three inputs: a stream of optional multi-currency amounts, the
 * MarketDealerStreams and an AmountWithCurrencyFormatter. get asks the three providers in order
 * and hands the results to newInstance, which calls the presenter constructor with them.
 */
package com.ig.android.core.dealing.widget.swap;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.AmountWithCurrencyFormatter;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class SwapCostsPresenter_Factory implements Factory<SwapCostsPresenter> {
  /**
   * The stream carries Optional amounts, so an absent amount reaches the presenter as an empty
   * Optional; RxJava 2 streams do not allow null items.
   */
  private final Provider<Flowable<Optional<MultipleCurrencyAmount>>> flowableProvider;

  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<AmountWithCurrencyFormatter> formatterProvider;

  public SwapCostsPresenter_Factory(
      Provider<Flowable<Optional<MultipleCurrencyAmount>>> flowableProvider,
      Provider<MarketDealerStreams> streamsProvider,
      Provider<AmountWithCurrencyFormatter> formatterProvider) {
    this.flowableProvider = flowableProvider;
    this.streamsProvider = streamsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public SwapCostsPresenter get() {
    return newInstance(flowableProvider.get(), streamsProvider.get(), formatterProvider.get());
  }

  public static SwapCostsPresenter newInstance(
      Flowable<Optional<MultipleCurrencyAmount>> flowable, MarketDealerStreams streams,
      AmountWithCurrencyFormatter formatter) {
    return new SwapCostsPresenter(flowable, streams, formatter);
  }
}
