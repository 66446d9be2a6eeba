/*
 * Produces the MtfEditOrderStreams for the edit-order ticket. It hands a DealTicketBinder, typed
 * over the modify Data, MtfModifyOrderModel and those streams, to the order ticket module. get()
 * resolves the binder on each call and delegates to the static method, which rejects a null result
 * with a NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.Data;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderTicketModule_ProvideMtfEditOrderStreamsFactory implements Factory<MtfEditOrderStreams> {
  private final MtfOrderTicketModule module;

  /**
   * All three type arguments must match the bound binder, otherwise Dagger cannot satisfy this
   * provider.
   */
  private final Provider<DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>> binderProvider;

  public MtfOrderTicketModule_ProvideMtfEditOrderStreamsFactory(MtfOrderTicketModule module,
      Provider<DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public MtfEditOrderStreams get() {
    return provideMtfEditOrderStreams(module, binderProvider.get());
  }

  public static MtfEditOrderStreams provideMtfEditOrderStreams(MtfOrderTicketModule instance,
      DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams> binder) {
    // The message below is thrown if the module's method returns null.
    return Preconditions.checkNotNull(instance.provideMtfEditOrderStreams(binder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
