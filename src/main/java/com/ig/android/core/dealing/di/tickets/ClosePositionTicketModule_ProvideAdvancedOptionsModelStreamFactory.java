/*
 * Obtains the optional PositionOrderType Observable for the plain close-position ticket by giving
 * a DealTicketBinder to the module's provideAdvancedOptionsModelStream. The FX close ticket builds
 * this stream from its module alone, but this path needs the binder, typed on the close Data,
 * ClosePositionModel and ClosePositionStreams. get() resolves the binder and calls the static
 * method, which applies the null check.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.close.Data;
import com.ig.android.core.dealing.markets.data.PositionOrderType;
import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ClosePositionTicketModule_ProvideAdvancedOptionsModelStreamFactory implements Factory<Observable<Optional<PositionOrderType>>> {
  private final ClosePositionTicketModule module;

  /**
   * Binder provider, asked for a binder each time get() runs.
   */
  private final Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider;

  public ClosePositionTicketModule_ProvideAdvancedOptionsModelStreamFactory(ClosePositionTicketModule module, Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public Observable<Optional<PositionOrderType>> get() {
    return provideAdvancedOptionsModelStream(module, binderProvider.get());
  }

  public static Observable<Optional<PositionOrderType>> provideAdvancedOptionsModelStream(ClosePositionTicketModule instance, DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams> binder) {
    // If the module returns a null Observable, this throws NullPointerException; Optionals the
    // stream emits later, including empty ones, are not inspected here.
    return Preconditions.checkNotNull(
        instance.provideAdvancedOptionsModelStream(binder), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
