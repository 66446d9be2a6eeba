/*
 * Exposes an MtfModifyOrderTicket as a DealTicket over MtfModifyOrderModel and MtfEditOrderStreams
 * by passing it through MtfModifyOrderModule. Unlike the dealer-based ticket factories, its input
 * is already a ticket, taken from ticketProvider on each get(). The static method returns the
 * module's result after a null check, and create() builds the factory statically. It shares
 * MtfEditOrderStreams with the edit-order ticket, but its model type differs.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderTicket;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideMtfModifyOrderTicketFactory implements Factory<DealTicket<MtfModifyOrderModel, MtfEditOrderStreams>> {
  private final MtfModifyOrderModule module;

  private final Provider<MtfModifyOrderTicket> ticketProvider;

  public MtfModifyOrderModule_ProvideMtfModifyOrderTicketFactory(MtfModifyOrderModule module,
      Provider<MtfModifyOrderTicket> ticketProvider) {
    this.module = module;
    this.ticketProvider = ticketProvider;
  }

  @Override
  public DealTicket<MtfModifyOrderModel, MtfEditOrderStreams> get() {
    return provideMtfModifyOrderTicket(module, ticketProvider.get());
  }

  public static DealTicket<MtfModifyOrderModel, MtfEditOrderStreams> provideMtfModifyOrderTicket(
      MtfModifyOrderModule module, MtfModifyOrderTicket ticket) {
    DealTicket<MtfModifyOrderModel, MtfEditOrderStreams> provided = module.provideMtfModifyOrderTicket(ticket);
    // A null ticket from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfModifyOrderModule_ProvideMtfModifyOrderTicketFactory create(
      MtfModifyOrderModule module, Provider<MtfModifyOrderTicket> ticketProvider) {
    return new MtfModifyOrderModule_ProvideMtfModifyOrderTicketFactory(module, ticketProvider);
  }
}
