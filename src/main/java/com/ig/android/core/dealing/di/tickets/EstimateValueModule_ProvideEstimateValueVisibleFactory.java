/*
 * Derives an Observable<Boolean> for estimate-value visibility from the stream of StopLimitUnit
 * changes. get() takes that stream from its provider and lets
 * EstimateValueModule.provideEstimateValueVisible map it, rejecting a null result with a
 * NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EstimateValueModule_ProvideEstimateValueVisibleFactory
    implements Factory<Observable<Boolean>> {
  private final EstimateValueModule module;

  /**
   * The mapping from each StopLimitUnit to a visibility flag lives in the module, not here; this
   * factory only wires the stream in.
   */
  private final Provider<Observable<StopLimitUnit>> stopLimitUnitChangesProvider;

  public EstimateValueModule_ProvideEstimateValueVisibleFactory(
      EstimateValueModule module,
      Provider<Observable<StopLimitUnit>> stopLimitUnitChangesProvider) {
    this.module = module;
    this.stopLimitUnitChangesProvider = stopLimitUnitChangesProvider;
  }

  @Override
  public Observable<Boolean> get() {
    return provideEstimateValueVisible(module, stopLimitUnitChangesProvider.get());
  }

  public static Observable<Boolean> provideEstimateValueVisible(
      EstimateValueModule instance, Observable<StopLimitUnit> stopLimitUnitChanges) {
    return Preconditions.checkNotNull(
        instance.provideEstimateValueVisible(stopLimitUnitChanges),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
