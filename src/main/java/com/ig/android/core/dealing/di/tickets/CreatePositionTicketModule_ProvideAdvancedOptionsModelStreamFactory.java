/*
 * Supplies an Observable of Optional PositionOrderType values taken from the create-position deal
 * ticket binder. get() resolves the binder from its provider, then the static method asks the
 * module for the stream and rejects null. On every request the binder is therefore fetched before
 * the module is called.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.create.Data;
import com.ig.android.core.dealing.markets.data.PositionOrderType;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CreatePositionTicketModule_ProvideAdvancedOptionsModelStreamFactory implements Factory<Observable<Optional<PositionOrderType>>> {
  private final CreatePositionTicketModule module;

  /**
   * Binder typed over the create-position Data, CreatePositionModel and CreatePositionStreams. It
   * is resolved anew on each get(), and whether that yields the same binder each time depends on
   * how it is bound.
   */
  private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

  public CreatePositionTicketModule_ProvideAdvancedOptionsModelStreamFactory(
      CreatePositionTicketModule module,
      Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  public static Observable<Optional<PositionOrderType>> provideAdvancedOptionsModelStream(
      CreatePositionTicketModule module,
      DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder) {
    Observable<Optional<PositionOrderType>> provided = module.provideAdvancedOptionsModelStream(binder);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public Observable<Optional<PositionOrderType>> get() {
    return provideAdvancedOptionsModelStream(module, binderProvider.get());
  }
}
