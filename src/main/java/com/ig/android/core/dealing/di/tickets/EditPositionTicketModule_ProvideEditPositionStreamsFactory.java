/*
 * Supplies EditPositionStreams by handing the module a deal ticket binder typed over the
 * edit-position Data, EditPositionModel and EditPositionStreams. get() resolves the binder from
 * its provider, then the static method asks the module for the streams and rejects a null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.edit.Data;
import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideEditPositionStreamsFactory implements Factory<EditPositionStreams> {
  private final EditPositionTicketModule module;

  /**
   * Data is the edit-position Data type from its own package. The binder is resolved once per
   * get() and is not held by this factory.
   */
  private final Provider<DealTicketBinder<Data, EditPositionModel, EditPositionStreams>> binderProvider;

  public EditPositionTicketModule_ProvideEditPositionStreamsFactory(
      EditPositionTicketModule module,
      Provider<DealTicketBinder<Data, EditPositionModel, EditPositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  public static EditPositionStreams provideEditPositionStreams(
      EditPositionTicketModule module,
      DealTicketBinder<Data, EditPositionModel, EditPositionStreams> binder) {
    EditPositionStreams provided = module.provideEditPositionStreams(binder);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public EditPositionStreams get() {
    return provideEditPositionStreams(module, binderProvider.get());
  }
}
