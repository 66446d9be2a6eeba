/*
 * Produces ModifyOrderTicket objects, each combining a ticket for editing an order with one for
 * deleting it. get() takes a ticket from each provider and passes both to newInstance. create
 * wraps the two providers in a new factory.
 */
package com.ig.android.core.dealing.deal.order.edit;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.DeleteOrderStreams;
import com.ig.android.core.dealing.trade.EditOrderStreams;
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

public final class ModifyOrderTicket_Factory implements Factory<ModifyOrderTicket> {
  private final Provider<DealTicket<EditOrderModel, EditOrderStreams>> editTicketProvider;

  /**
   * The delete ticket uses kotlin Unit as its model type, so it carries no model data of its own,
   * only its DeleteOrderStreams.
   */
  private final Provider<DealTicket<Unit, DeleteOrderStreams>> deleteTicketProvider;

  public ModifyOrderTicket_Factory(
      Provider<DealTicket<EditOrderModel, EditOrderStreams>> editTicketProvider,
      Provider<DealTicket<Unit, DeleteOrderStreams>> deleteTicketProvider) {
    this.editTicketProvider = editTicketProvider;
    this.deleteTicketProvider = deleteTicketProvider;
  }

  @Override
  public ModifyOrderTicket get() {
    // The edit ticket is requested before the delete ticket, matching the ModifyOrderTicket
    // constructor order.
    return newInstance(editTicketProvider.get(), deleteTicketProvider.get());
  }

  public static ModifyOrderTicket_Factory create(
      Provider<DealTicket<EditOrderModel, EditOrderStreams>> editTicketProvider,
      Provider<DealTicket<Unit, DeleteOrderStreams>> deleteTicketProvider) {
    return new ModifyOrderTicket_Factory(editTicketProvider, deleteTicketProvider);
  }

  public static ModifyOrderTicket newInstance(
      DealTicket<EditOrderModel, EditOrderStreams> editTicket,
      DealTicket<Unit, DeleteOrderStreams> deleteTicket) {
    return new ModifyOrderTicket(editTicket, deleteTicket);
  }
}
