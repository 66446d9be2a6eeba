/*
 * Builds RegularStopLabelProvider objects from an Observable of StopLimitUnit, which get()
 * resolves and newInstance passes, unsubscribed, to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RegularStopLabelProvider_Factory implements Factory<RegularStopLabelProvider> {
  private final Provider<Observable<StopLimitUnit>> unitProvider;

  public RegularStopLabelProvider_Factory(Provider<Observable<StopLimitUnit>> unitProvider) {
    this.unitProvider = unitProvider;
  }

  @Override
  public RegularStopLabelProvider get() {
    // The provider is queried again on each call.
    return newInstance(unitProvider.get());
  }

  public static RegularStopLabelProvider newInstance(Observable<StopLimitUnit> unit) {
    return new RegularStopLabelProvider(unit);
  }
}
