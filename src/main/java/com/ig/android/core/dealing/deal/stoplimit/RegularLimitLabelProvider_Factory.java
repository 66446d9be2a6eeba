/*
 * Creates RegularLimitLabelProvider objects from an Observable of StopLimitUnit: get() resolves
 * the stream and newInstance forwards it to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RegularLimitLabelProvider_Factory
    implements Factory<RegularLimitLabelProvider> {
  private final Provider<Observable<StopLimitUnit>> unitProvider;

  public RegularLimitLabelProvider_Factory(
      Provider<Observable<StopLimitUnit>> unitProvider) {
    this.unitProvider = unitProvider;
  }

  @Override
  public RegularLimitLabelProvider get() {
    // The stream is handed over without being subscribed, so no unit is read here.
    return newInstance(unitProvider.get());
  }

  public static RegularLimitLabelProvider newInstance(
      Observable<StopLimitUnit> unit) {
    return new RegularLimitLabelProvider(unit);
  }
}
