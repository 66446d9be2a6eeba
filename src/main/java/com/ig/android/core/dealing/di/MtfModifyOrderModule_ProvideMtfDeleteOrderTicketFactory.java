/*
 * Supplies the delete-order DealTicket over MtfDeleteOrderModel and the plain TicketStreams type,
 * built by MtfModifyOrderModule from an MtfOrderDealer. get() draws a dealer from its provider and
 * passes it to the static provide method. That method is just the module call plus a null check.
 * create() offers a static route to the same constructor.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideMtfDeleteOrderTicketFactory implements Factory<DealTicket<MtfDeleteOrderModel, TicketStreams>> {
  private final MtfModifyOrderModule module;

  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfModifyOrderModule_ProvideMtfDeleteOrderTicketFactory(MtfModifyOrderModule module,
      Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public DealTicket<MtfDeleteOrderModel, TicketStreams> get() {
    // Each call fetches a dealer and asks the module again, so this factory keeps no ticket
    // between calls.
    return provideMtfDeleteOrderTicket(module, dealerProvider.get());
  }

  public static DealTicket<MtfDeleteOrderModel, TicketStreams> provideMtfDeleteOrderTicket(
      MtfModifyOrderModule module, MtfOrderDealer dealer) {
    DealTicket<MtfDeleteOrderModel, TicketStreams> provided = module.provideMtfDeleteOrderTicket(dealer);
    // A null ticket from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfModifyOrderModule_ProvideMtfDeleteOrderTicketFactory create(
      MtfModifyOrderModule module, Provider<MtfOrderDealer> dealerProvider) {
    return new MtfModifyOrderModule_ProvideMtfDeleteOrderTicketFactory(module, dealerProvider);
  }
}
