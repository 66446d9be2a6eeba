/*
 * Gives Dagger the Observable of DealAvailabilityType produced by
 * StandaloneAlertStreamsModule.provideDealTicketAvailability, which needs no other dependencies.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.dealing.di.DealAvailabilityType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * A {@link Factory} that provides {@link Observable<DealAvailabilityType>}.*/
public final class StandaloneAlertStreamsModule_ProvideDealTicketAvailabilityFactory implements Factory<Observable<DealAvailabilityType>> {
  /**
   * Module instance supplied by whoever constructs this factory.
   */
  private final StandaloneAlertStreamsModule module;

  public StandaloneAlertStreamsModule_ProvideDealTicketAvailabilityFactory(StandaloneAlertStreamsModule module) {
    this.module = module;
  }

  @Override
  public Observable<DealAvailabilityType> get() {
    return provideDealTicketAvailability(module);
  }

  /**
   * Runs the module method on each call, so whether subscribers share one stream depends on what
   * the module returns; null is rejected with NullPointerException.
   */
  public static Observable<DealAvailabilityType> provideDealTicketAvailability(
      StandaloneAlertStreamsModule instance) {
    Observable<DealAvailabilityType> value = instance.provideDealTicketAvailability();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
