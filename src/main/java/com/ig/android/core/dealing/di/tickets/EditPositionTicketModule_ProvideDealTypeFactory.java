/*
 * Supplies a DealType from the edit-position module, which takes no arguments. Each get() calls
 * the module again, and a null result raises NullPointerException with the message below instead
 * of being returned.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPositionTicketModule_ProvideDealTypeFactory implements Factory<DealType> {
  private final EditPositionTicketModule module;

  public EditPositionTicketModule_ProvideDealTypeFactory(EditPositionTicketModule module) {
    this.module = module;
  }

  public static DealType provideDealType(EditPositionTicketModule module) {
    DealType provided = module.provideDealType();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public DealType get() {
    return provideDealType(module);
  }
}
