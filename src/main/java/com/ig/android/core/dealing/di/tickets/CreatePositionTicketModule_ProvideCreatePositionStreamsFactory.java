/*
 * Supplies CreatePositionStreams by passing a deal ticket binder, resolved from its provider on
 * each get(), to the module's provideCreatePositionStreams. A null result from the module raises
 * NullPointerException instead of reaching the caller.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.create.Data;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionTicketModule_ProvideCreatePositionStreamsFactory implements Factory<CreatePositionStreams> {
  private final CreatePositionTicketModule module;

  private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

  public CreatePositionTicketModule_ProvideCreatePositionStreamsFactory(
      CreatePositionTicketModule module,
      Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  /**
   * Can be called directly with an already-built binder, which skips the provider; the null check
   * still applies.
   */
  public static CreatePositionStreams provideCreatePositionStreams(
      CreatePositionTicketModule module,
      DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder) {
    CreatePositionStreams provided = module.provideCreatePositionStreams(binder);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public CreatePositionStreams get() {
    // The binder is resolved first, so a failure there stops the call before the module is
    // reached.
    return provideCreatePositionStreams(module, binderProvider.get());
  }
}
