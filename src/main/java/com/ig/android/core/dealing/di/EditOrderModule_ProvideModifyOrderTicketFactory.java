/*
 * Exposes a ModifyOrderTicket as a DealTicket<ModifyOrderModel, EditOrderStreams> through
 * EditOrderModule.provideModifyOrderTicket. Unlike the other two EditOrderModule factories, its
 * input is a ticket that is already built rather than an OrderDealer, so the module maps one
 * ticket to the DealTicket type. get() resolves that ticket on each call and the static helper
 * rejects null.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel;
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderTicket;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.EditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderModule_ProvideModifyOrderTicketFactory implements Factory<DealTicket<ModifyOrderModel, EditOrderStreams>> {
  private final EditOrderModule module;

  /**
   * Concrete ticket source; the module receives the instance this provider returns.
   */
  private final Provider<ModifyOrderTicket> ticketProvider;

  public EditOrderModule_ProvideModifyOrderTicketFactory(EditOrderModule module,
      Provider<ModifyOrderTicket> ticketProvider) {
    this.module = module;
    this.ticketProvider = ticketProvider;
  }

  @Override
  public DealTicket<ModifyOrderModel, EditOrderStreams> get() {
    return provideModifyOrderTicket(module, ticketProvider.get());
  }

  public static EditOrderModule_ProvideModifyOrderTicketFactory create(EditOrderModule module,
      Provider<ModifyOrderTicket> ticketProvider) {
    return new EditOrderModule_ProvideModifyOrderTicketFactory(module, ticketProvider);
  }

  public static DealTicket<ModifyOrderModel, EditOrderStreams> provideModifyOrderTicket(
      EditOrderModule instance, ModifyOrderTicket ticket) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideModifyOrderTicket(ticket), "Cannot return null from a non-@Nullable @Provides method");
  }
}
