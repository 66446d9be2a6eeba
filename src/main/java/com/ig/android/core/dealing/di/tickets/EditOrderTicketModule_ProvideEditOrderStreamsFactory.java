/*
 * Supplies EditOrderStreams by handing the module a deal ticket binder typed over the edit-order
 * Data, ModifyOrderModel and EditOrderStreams. The binder comes from its provider on each get(),
 * and the module's result is checked for null before it is returned.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.order.edit.Data;
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel;
import com.ig.android.core.dealing.trade.EditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderTicketModule_ProvideEditOrderStreamsFactory implements Factory<EditOrderStreams> {
  private final EditOrderTicketModule module;

  /**
   * Data here is the edit-order Data type from its own package, not the create-position type of
   * the same simple name.
   */
  private final Provider<DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>> binderProvider;

  public EditOrderTicketModule_ProvideEditOrderStreamsFactory(
      EditOrderTicketModule module,
      Provider<DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  public static EditOrderStreams provideEditOrderStreams(
      EditOrderTicketModule module, DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams> binder) {
    EditOrderStreams provided = module.provideEditOrderStreams(binder);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public EditOrderStreams get() {
    return provideEditOrderStreams(module, binderProvider.get());
  }
}
