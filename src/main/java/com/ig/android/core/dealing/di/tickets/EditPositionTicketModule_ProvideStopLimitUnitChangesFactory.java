/*
 * Exposes the module's stream of StopLimitUnit changes as a Dagger Factory. It takes no other
 * dependencies, so get() only calls EditPositionTicketModule.provideStopLimitUnitChanges and fails
 * with a NullPointerException if that returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class EditPositionTicketModule_ProvideStopLimitUnitChangesFactory
    implements Factory<Observable<StopLimitUnit>> {
  private final EditPositionTicketModule module;

  public EditPositionTicketModule_ProvideStopLimitUnitChangesFactory(
      EditPositionTicketModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  @Override
  public Observable<StopLimitUnit> get() {
    return provideStopLimitUnitChanges(module);
  }

  public static Observable<StopLimitUnit> provideStopLimitUnitChanges(
      EditPositionTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStopLimitUnitChanges(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
