/*
 * Builds MtfModifyOrderTicket objects that pair an edit ticket (MtfEditOrderModel with
 * MtfEditOrderStreams) with a delete ticket (MtfDeleteOrderModel with TicketStreams). The static
 * create wraps two providers in a factory; each get call then asks both providers for a ticket and
 * passes them to newInstance, which forwards them to the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel;
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfModifyOrderTicket_Factory implements Factory<MtfModifyOrderTicket> {
  /**
   * Supplies the edit ticket, which is always passed as the first constructor argument.
   */
  private final Provider<DealTicket<MtfEditOrderModel, MtfEditOrderStreams>> ticketProvider;

  /**
   * Supplies the delete ticket; the two providers cannot be swapped, because their generic types
   * differ and the call would not compile.
   */
  private final Provider<DealTicket<MtfDeleteOrderModel, TicketStreams>>
      deleteTicketProvider;

  public MtfModifyOrderTicket_Factory(
      Provider<DealTicket<MtfEditOrderModel, MtfEditOrderStreams>> ticketProvider,
      Provider<DealTicket<MtfDeleteOrderModel, TicketStreams>> deleteTicketProvider) {
    this.ticketProvider = ticketProvider;
    this.deleteTicketProvider = deleteTicketProvider;
  }

  public static MtfModifyOrderTicket newInstance(
      DealTicket<MtfEditOrderModel, MtfEditOrderStreams> ticket,
      DealTicket<MtfDeleteOrderModel, TicketStreams> deleteTicket) {
    return new MtfModifyOrderTicket(ticket, deleteTicket);
  }

  public static MtfModifyOrderTicket_Factory create(
      Provider<DealTicket<MtfEditOrderModel, MtfEditOrderStreams>> ticketProvider,
      Provider<DealTicket<MtfDeleteOrderModel, TicketStreams>> deleteTicketProvider) {
    return new MtfModifyOrderTicket_Factory(ticketProvider, deleteTicketProvider);
  }

  @Override
  public MtfModifyOrderTicket get() {
    return newInstance(ticketProvider.get(), deleteTicketProvider.get());
  }
}
