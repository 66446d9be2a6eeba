/*
 * Supplies the edit-position DealTicket over EditPositionModel and EditPositionStreams from
 * IndividualEditPositionModule, fed a PositionDealer. get() pulls the dealer from its provider on
 * every call and routes it through the static provide method. The module method therefore runs
 * once per get(), with no caching in this class. The static method lets a caller that already
 * holds a dealer skip the provider.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.positions.PositionDealer;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndividualEditPositionModule_ProvideEditPositionTicketFactory implements Factory<DealTicket<EditPositionModel, EditPositionStreams>> {
  private final IndividualEditPositionModule module;

  private final Provider<PositionDealer> dealerProvider;

  public IndividualEditPositionModule_ProvideEditPositionTicketFactory(
      IndividualEditPositionModule module, Provider<PositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public DealTicket<EditPositionModel, EditPositionStreams> get() {
    // The dealer is resolved before the module call, so an exception from the provider stops the
    // ticket from being built at all.
    return provideEditPositionTicket(module, dealerProvider.get());
  }

  public static DealTicket<EditPositionModel, EditPositionStreams> provideEditPositionTicket(
      IndividualEditPositionModule module, PositionDealer dealer) {
    DealTicket<EditPositionModel, EditPositionStreams> provided = module.provideEditPositionTicket(dealer);
    // Null from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static IndividualEditPositionModule_ProvideEditPositionTicketFactory create(
      IndividualEditPositionModule module, Provider<PositionDealer> dealerProvider) {
    return new IndividualEditPositionModule_ProvideEditPositionTicketFactory(module, dealerProvider);
  }
}
