/*
 * Supplies a DealType from the edit-order module, which takes no arguments. Each get() calls the
 * module again, and a null result raises NullPointerException instead of being returned.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOrderTicketModule_ProvideDealTypeFactory implements Factory<DealType> {
  private final EditOrderTicketModule module;

  public EditOrderTicketModule_ProvideDealTypeFactory(EditOrderTicketModule module) {
    this.module = module;
  }

  public static DealType provideDealType(EditOrderTicketModule module) {
    DealType provided = module.provideDealType();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public DealType get() {
    return provideDealType(module);
  }
}
