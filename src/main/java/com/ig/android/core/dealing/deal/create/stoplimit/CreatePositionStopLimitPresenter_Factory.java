/*
 * Creates CreatePositionStopLimitPresenter instances for Dagger from four providers: stop and
 * limit levels, stop and limit distances, and two RxJava Observables carrying the StopLimitUnit
 * and the DealDirection. get resolves every provider and passes the results, in constructor order,
 * to the static helper.
 */
package com.ig.android.core.dealing.deal.create.stoplimit;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsDistances;
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsLevels;
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CreatePositionStopLimitPresenter_Factory implements Factory<CreatePositionStopLimitPresenter> {
  private final Provider<CreatePositionStopsAndLimitsLevels> levels;

  private final Provider<CreatePositionStopsAndLimitsDistances> distances;

  /**
   * Supplies the Observable itself rather than a unit value, so the presenter receives the stream
   * and whatever it emits later.
   */
  private final Provider<Observable<StopLimitUnit>> stopLimitUnit;

  private final Provider<Observable<DealDirection>> dealDirection;

  public CreatePositionStopLimitPresenter_Factory(
      Provider<CreatePositionStopsAndLimitsLevels> levels,
      Provider<CreatePositionStopsAndLimitsDistances> distances,
      Provider<Observable<StopLimitUnit>> stopLimitUnit,
      Provider<Observable<DealDirection>> dealDirection) {
    this.levels = levels;
    this.distances = distances;
    this.stopLimitUnit = stopLimitUnit;
    this.dealDirection = dealDirection;
  }

  @Override
  public CreatePositionStopLimitPresenter get() {
    // Providers are asked left to right. If one throws, no presenter is built and the providers
    // after it are not asked.
    return newCreatePositionStopLimitPresenter(levels.get(), distances.get(), stopLimitUnit.get(), dealDirection.get());
  }

  /** Proxies {@link CreatePositionStopLimitPresenter#CreatePositionStopLimitPresenter} */
  public static CreatePositionStopLimitPresenter newCreatePositionStopLimitPresenter(
      CreatePositionStopsAndLimitsLevels levels,
      CreatePositionStopsAndLimitsDistances distances,
      Observable<StopLimitUnit> stopLimitUnit,
      Observable<DealDirection> dealDirection) {
    return new CreatePositionStopLimitPresenter(levels, distances, stopLimitUnit, dealDirection);
  }
}
