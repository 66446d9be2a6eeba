/*
 * Assembles a StopLimitHintPresenter from six inputs: two Flowable string streams, a
 * DealingConfiguration, market dealer streams, a MinStopFormatter and an Observable of
 * StopLimitUnit. get() resolves the providers in declaration order and hands the results to
 * newInstance, which forwards them positionally to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class StopLimitHintPresenter_Factory implements Factory<StopLimitHintPresenter> {
  /**
   * The two text providers have the same type, so the compiler cannot tell them apart: only their
   * position separates first from second.
   */
  private final Provider<Flowable<String>> firstTextProvider;

  private final Provider<Flowable<String>> secondTextProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<MinStopFormatter> formatterProvider;

  private final Provider<Observable<StopLimitUnit>> unitProvider;

  public StopLimitHintPresenter_Factory(
      Provider<Flowable<String>> firstTextProvider,
      Provider<Flowable<String>> secondTextProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<MarketDealerStreams> streamsProvider,
      Provider<MinStopFormatter> formatterProvider,
      Provider<Observable<StopLimitUnit>> unitProvider) {
    this.firstTextProvider = firstTextProvider;
    this.secondTextProvider = secondTextProvider;
    this.configurationProvider = configurationProvider;
    this.streamsProvider = streamsProvider;
    this.formatterProvider = formatterProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public StopLimitHintPresenter get() {
    // Swapping the first two arguments here would still compile but would hand each text stream to
    // the other's parameter.
    return newInstance(
        firstTextProvider.get(),
        secondTextProvider.get(),
        configurationProvider.get(),
        streamsProvider.get(),
        formatterProvider.get(),
        unitProvider.get());
  }

  /**
   * Performs no checks and calls no providers, so callers building the presenter directly must
   * supply all six values in this exact order.
   */
  public static StopLimitHintPresenter newInstance(
      Flowable<String> firstText,
      Flowable<String> secondText,
      DealingConfiguration configuration,
      MarketDealerStreams streams,
      MinStopFormatter formatter,
      Observable<StopLimitUnit> unit) {
    // The Flowable inputs and the Observable unit stream are passed unsubscribed, so nothing is
    // emitted while the presenter is built.
    return new StopLimitHintPresenter(
        firstText, secondText, configuration, streams, formatter, unit);
  }
}
