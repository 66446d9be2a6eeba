/*
 * Derives the ClosePositionStreams of the FX close-position ticket from a DealTicketBinder typed
 * on the FX close Data, ClosePositionModel and ClosePositionStreams. get() resolves the binder
 * and, through the static method, hands it to the module's provideClosePositionStreams. That
 * static method throws if the result is null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.fxticket.close.Data;
import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloseFxPositionTicketModule_ProvideClosePositionStreamsFactory implements Factory<ClosePositionStreams> {
  private final CloseFxPositionTicketModule module;

  /**
   * The binder's Data type comes from the fxticket close package, which differs from the Data used
   * by the plain close-position ticket.
   */
  private final Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider;

  public CloseFxPositionTicketModule_ProvideClosePositionStreamsFactory(CloseFxPositionTicketModule module, Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public ClosePositionStreams get() {
    return provideClosePositionStreams(module, binderProvider.get());
  }

  public static ClosePositionStreams provideClosePositionStreams(CloseFxPositionTicketModule instance, DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams> binder) {
    // If the module returns a null streams object, this throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideClosePositionStreams(binder), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
