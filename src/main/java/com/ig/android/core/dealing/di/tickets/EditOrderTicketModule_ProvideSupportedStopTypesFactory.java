/*
 * Supplies an Observable of the List of SupportedStopType values for the edit-order ticket
 * straight from the module, with no dependencies. Each get() asks the module again, and a null
 * Observable is rejected.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public final class EditOrderTicketModule_ProvideSupportedStopTypesFactory implements Factory<Observable<List<SupportedStopType>>> {
  private final EditOrderTicketModule module;

  public EditOrderTicketModule_ProvideSupportedStopTypesFactory(EditOrderTicketModule module) {
    this.module = module;
  }

  public static Observable<List<SupportedStopType>> provideSupportedStopTypes(
      EditOrderTicketModule module) {
    // Only the Observable itself is checked; the lists it later emits are not examined here.
    Observable<List<SupportedStopType>> provided = module.provideSupportedStopTypes();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public Observable<List<SupportedStopType>> get() {
    return provideSupportedStopTypes(module);
  }
}
