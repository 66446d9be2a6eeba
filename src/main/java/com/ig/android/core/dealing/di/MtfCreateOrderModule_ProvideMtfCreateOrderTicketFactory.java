/*
 * Supplies the create-order DealTicket over MtfCreateOrderModel and MtfCreateOrderStreams by
 * handing an MtfMarketDealer to MtfCreateOrderModule. get() asks dealerProvider for a dealer each
 * time and delegates to the static provide method. That method checks the module's result for null
 * before returning it. create() builds the same factory as the constructor.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderModule_ProvideMtfCreateOrderTicketFactory implements Factory<DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams>> {
  private final MtfCreateOrderModule module;

  /**
   * This provider is queried on every get(), so whether dealers are shared depends on how it is
   * bound, not on this class.
   */
  private final Provider<MtfMarketDealer> dealerProvider;

  public MtfCreateOrderModule_ProvideMtfCreateOrderTicketFactory(MtfCreateOrderModule module,
      Provider<MtfMarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> get() {
    return provideMtfCreateOrderTicket(module, dealerProvider.get());
  }

  public static DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> provideMtfCreateOrderTicket(
      MtfCreateOrderModule module, MtfMarketDealer dealer) {
    DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> provided = module.provideMtfCreateOrderTicket(dealer);
    // A null ticket from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfCreateOrderModule_ProvideMtfCreateOrderTicketFactory create(
      MtfCreateOrderModule module, Provider<MtfMarketDealer> dealerProvider) {
    return new MtfCreateOrderModule_ProvideMtfCreateOrderTicketFactory(module, dealerProvider);
  }
}
