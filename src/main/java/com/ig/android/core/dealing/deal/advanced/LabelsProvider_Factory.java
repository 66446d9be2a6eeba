/*
 * Builds LabelsProvider objects from five stored providers, one of which yields an RxJava
 * Observable of optional PositionOrderType values. Each get() reads every provider once and passes
 * the values by position to newInstance, which calls the LabelsProvider constructor. Nothing is
 * cached, so each call yields a fresh LabelsProvider.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.markets.data.PositionOrderType;
import com.ig.android.core.dealing.trade.BidOfferLimitStream;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LabelsProvider_Factory implements Factory<LabelsProvider> {
  private final Provider<MinMaxLimitFormatter> formatterProvider;

  /**
   * Supplies the order-type stream, which becomes the orderTypeObservable parameter. The factory
   * only passes the Observable along and never subscribes to it.
   */
  private final Provider<Observable<Optional<PositionOrderType>>> observableProvider;

  private final Provider<BidOfferLimitStream> bidOfferLimitStreamProvider;

  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public LabelsProvider_Factory(Provider<MinMaxLimitFormatter> formatterProvider,
      Provider<Observable<Optional<PositionOrderType>>> observableProvider,
      Provider<BidOfferLimitStream> bidOfferLimitStreamProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.formatterProvider = formatterProvider;
    this.observableProvider = observableProvider;
    this.bidOfferLimitStreamProvider = bidOfferLimitStreamProvider;
    this.dealingConfigurationProvider = dealingConfigurationProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public LabelsProvider get() {
    // The provider order must match newInstance's parameter list. All five types differ, so a
    // reordering would be rejected by the compiler instead of silently swapping values.
    return newInstance(formatterProvider.get(), observableProvider.get(), bidOfferLimitStreamProvider.get(), dealingConfigurationProvider.get(), stringResolverProvider.get());
  }

  /**
   * Lets callers that already hold the five values build a LabelsProvider without providers; each
   * argument goes to the constructor unchanged.
   */
  public static LabelsProvider newInstance(MinMaxLimitFormatter formatter,
      Observable<Optional<PositionOrderType>> orderTypeObservable,
      BidOfferLimitStream bidOfferLimitStream, DealingConfiguration dealingConfiguration,
      StringResolver stringResolver) {
    return new LabelsProvider(formatter, orderTypeObservable, bidOfferLimitStream, dealingConfiguration, stringResolver);
  }
}
