/*
 * Turns a DealTicketBinder for the plain close-position ticket into its ClosePositionStreams
 * through the module's provideClosePositionStreams. get() resolves the binder and calls the static
 * method, which returns the module's result only when it is non-null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.close.Data;
import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClosePositionTicketModule_ProvideClosePositionStreamsFactory implements Factory<ClosePositionStreams> {
  private final ClosePositionTicketModule module;

  /**
   * Typed on the close package's Data, so a binder for the FX close ticket's Data cannot satisfy
   * it.
   */
  private final Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider;

  public ClosePositionTicketModule_ProvideClosePositionStreamsFactory(ClosePositionTicketModule module, Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public ClosePositionStreams get() {
    return provideClosePositionStreams(module, binderProvider.get());
  }

  public static ClosePositionStreams provideClosePositionStreams(ClosePositionTicketModule instance, DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams> binder) {
    // If the module returns null, this raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideClosePositionStreams(binder), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
