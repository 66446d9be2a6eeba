/*
 * Builds IncrementalStopLimitPresenter objects from a MinStopDistanceDeterminer and an Observable
 * of StopLimitUnit. get() resolves the determiner first, then the unit stream, and newInstance
 * passes both to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IncrementalStopLimitPresenter_Factory
    implements Factory<IncrementalStopLimitPresenter> {
  private final Provider<MinStopDistanceDeterminer> determinerProvider;

  /**
   * Yields a stream rather than a single unit: the factory never subscribes, so the presenter
   * receives it before it has emitted any value.
   */
  private final Provider<Observable<StopLimitUnit>> stopUnitProvider;

  public IncrementalStopLimitPresenter_Factory(
          Provider<MinStopDistanceDeterminer> determinerProvider,
      Provider<Observable<StopLimitUnit>> stopUnitProvider) {
    this.determinerProvider = determinerProvider;
    this.stopUnitProvider = stopUnitProvider;
  }

  @Override
  public IncrementalStopLimitPresenter get() {
    return newInstance(determinerProvider.get(), stopUnitProvider.get());
  }

  public static IncrementalStopLimitPresenter newInstance(
      MinStopDistanceDeterminer determiner,
      Observable<StopLimitUnit> stopUnit) {
    // Static, so callers holding both values can skip the providers entirely.
    return new IncrementalStopLimitPresenter(determiner, stopUnit);
  }
}
