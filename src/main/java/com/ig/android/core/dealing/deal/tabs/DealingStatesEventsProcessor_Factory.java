/*
 * Supplies DealingStatesEventsProcessor instances through Dagger's Factory interface. The
 * constructor stores eight providers, get resolves them and hands the results to newInstance, and
 * newInstance calls the processor's constructor. Every get call asks each provider again, so
 * whether two processors share a stream, a screen state or an analytics object depends only on how
 * those providers are bound.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.ValidationStatus;
import com.ig.android.core.dealing.utils.Refreshable;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.Unit;

public final class DealingStatesEventsProcessor_Factory implements Factory<DealingStatesEventsProcessor> {
  /**
   * Providers are kept unresolved and nothing is fetched until get runs, so building this factory
   * has no effect on the dependencies.
   */
  private final Provider<Refreshable> refreshableProvider;

  private final Provider<Single<InstrumentWithName>> instrumentSingleProvider;

  private final Provider<Flowable<Unit>> unitFlowableProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<DealingScreenState> screenStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Observable<ValidationStatus>> validationStatusProvider;

  private final Provider<Observable<DealAvailabilityType>> availabilityTypeProvider;

  public DealingStatesEventsProcessor_Factory(Provider<Refreshable> refreshableProvider,
      Provider<Single<InstrumentWithName>> instrumentSingleProvider,
      Provider<Flowable<Unit>> unitFlowableProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<DealingScreenState> screenStateProvider, Provider<Analytics> analyticsProvider,
      Provider<Observable<ValidationStatus>> validationStatusProvider,
      Provider<Observable<DealAvailabilityType>> availabilityTypeProvider) {
    this.refreshableProvider = refreshableProvider;
    this.instrumentSingleProvider = instrumentSingleProvider;
    this.unitFlowableProvider = unitFlowableProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.screenStateProvider = screenStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.validationStatusProvider = validationStatusProvider;
    this.availabilityTypeProvider = availabilityTypeProvider;
  }

  @Override
  public DealingStatesEventsProcessor get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // refreshable first and availability type last. If one throws, the later ones are never asked
    // and no processor is built.
    return newInstance(refreshableProvider.get(), instrumentSingleProvider.get(), unitFlowableProvider.get(), networkObserverProvider.get(), screenStateProvider.get(), analyticsProvider.get(), validationStatusProvider.get(), availabilityTypeProvider.get());
  }

  /**
   * Takes values that are already resolved, so a processor can be built without any providers. It
   * does no checks, so null arguments pass straight through to the processor's constructor.
   */
  public static DealingStatesEventsProcessor newInstance(Refreshable refreshable,
      Single<InstrumentWithName> instrumentSingle, Flowable<Unit> unitFlowable,
      NetworkConnectionObserver networkObserver, DealingScreenState screenState,
      Analytics analytics, Observable<ValidationStatus> validationStatus,
      Observable<DealAvailabilityType> availabilityType) {
    return new DealingStatesEventsProcessor(refreshable, instrumentSingle, unitFlowable, networkObserver, screenState, analytics, validationStatus, availabilityType);
  }
}
