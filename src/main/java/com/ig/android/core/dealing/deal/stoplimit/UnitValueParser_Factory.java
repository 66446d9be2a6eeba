/*
 * Builds UnitValueParser objects from a Flowable of rates and an Observable of DealDirection.
 * get() resolves the rates first, then the direction, and newInstance passes both to the
 * constructor unchanged.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class UnitValueParser_Factory implements Factory<UnitValueParser> {
  /**
   * The wildcard accepts a Flowable of any Rates subtype, so the binding needs no cast.
   */
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  private final Provider<Observable<DealDirection>> directionProvider;

  public UnitValueParser_Factory(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<Observable<DealDirection>> directionProvider) {
    this.ratesProvider = ratesProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public UnitValueParser get() {
    return newInstance(ratesProvider.get(), directionProvider.get());
  }

  public static UnitValueParser newInstance(
      Flowable<? extends Rates> rates,
      Observable<DealDirection> direction) {
    // The parser receives a backpressured Flowable for rates and a plain Observable for direction,
    // each unsubscribed, so it gets two different RxJava stream types.
    return new UnitValueParser(rates, direction);
  }
}
