/*
 * Produces the MtfCreateOrderStreams that the other MTF create-order factories read from. get()
 * takes a DealTicketBinder typed to Data, MtfCreateOrderModel and MtfCreateOrderStreams.
 * MtfCreateOrderTicketModule.provideMtfCreateOrderStreams turns the binder into the streams
 * object, which is checked for null before it is returned.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideMtfCreateOrderStreamsFactory
    implements Factory<MtfCreateOrderStreams> {
  private final MtfCreateOrderTicketModule module;

  /**
   * The binder's third type argument is MtfCreateOrderStreams itself, which ties the binder to the
   * streams it yields.
   */
  private final Provider<DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>> binderProvider;

  public MtfCreateOrderTicketModule_ProvideMtfCreateOrderStreamsFactory(
      MtfCreateOrderTicketModule module,
      Provider<DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public MtfCreateOrderStreams get() {
    return provideMtfCreateOrderStreams(module, binderProvider.get());
  }

  /**
   * A null from the module throws a NullPointerException, so downstream factories never receive
   * null streams.
   */
  public static MtfCreateOrderStreams provideMtfCreateOrderStreams(
      MtfCreateOrderTicketModule instance,
      DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams> binder) {
    return Preconditions.checkNotNull(
        instance.provideMtfCreateOrderStreams(binder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
