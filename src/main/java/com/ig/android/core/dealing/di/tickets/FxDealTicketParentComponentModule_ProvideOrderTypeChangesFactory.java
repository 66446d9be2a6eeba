/*
 * Provides the Observable of FxOrderType changes from FxDealTicketParentComponentModule. With no
 * dependencies, get() just calls the static method, which invokes the module and throws a
 * NullPointerException if it returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.fxticket.FxOrderType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class FxDealTicketParentComponentModule_ProvideOrderTypeChangesFactory
    implements Factory<Observable<FxOrderType>> {
  private final FxDealTicketParentComponentModule module;

  public FxDealTicketParentComponentModule_ProvideOrderTypeChangesFactory(
      FxDealTicketParentComponentModule module) {
    this.module = module;
  }

  @Override
  public Observable<FxOrderType> get() {
    return provideOrderTypeChanges(module);
  }

  /**
   * Each call reaches the module again, so whether subscribers share one stream depends on the
   * module.
   */
  public static Observable<FxOrderType> provideOrderTypeChanges(
      FxDealTicketParentComponentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderTypeChanges(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
