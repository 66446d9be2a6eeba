/*
 * Supplies the edit-order DealTicket over MtfEditOrderModel and MtfEditOrderStreams from
 * MtfModifyOrderModule, given an MtfOrderDealer. It takes the same dealer type as the delete-order
 * ticket factory. get() fetches the dealer, and the static method calls the module and null-checks
 * the result.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer;
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideMtfEditOrderTicketFactory implements Factory<DealTicket<MtfEditOrderModel, MtfEditOrderStreams>> {
  private final MtfModifyOrderModule module;

  private final Provider<MtfOrderDealer> dealerProvider;

  public MtfModifyOrderModule_ProvideMtfEditOrderTicketFactory(
      MtfModifyOrderModule module, Provider<MtfOrderDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public DealTicket<MtfEditOrderModel, MtfEditOrderStreams> get() {
    // No instance is kept, so each get() yields whatever the module returns for a newly provided
    // dealer.
    return provideMtfEditOrderTicket(module, dealerProvider.get());
  }

  public static DealTicket<MtfEditOrderModel, MtfEditOrderStreams> provideMtfEditOrderTicket(
      MtfModifyOrderModule module, MtfOrderDealer dealer) {
    DealTicket<MtfEditOrderModel, MtfEditOrderStreams> provided = module.provideMtfEditOrderTicket(dealer);
    // Null from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfModifyOrderModule_ProvideMtfEditOrderTicketFactory create(
      MtfModifyOrderModule module, Provider<MtfOrderDealer> dealerProvider) {
    return new MtfModifyOrderModule_ProvideMtfEditOrderTicketFactory(module, dealerProvider);
  }
}
