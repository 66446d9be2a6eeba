package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.positions.PositionDealer;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndividualClosePositionModule_ProvideClosePositionTicketFactory implements Factory<DealTicket<ClosePositionModel, ClosePositionStreams>> {
  private final IndividualClosePositionModule module;

  private final Provider<PositionDealer> dealerProvider;

  public IndividualClosePositionModule_ProvideClosePositionTicketFactory(
      IndividualClosePositionModule module, Provider<PositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public DealTicket<ClosePositionModel, ClosePositionStreams> get() {
    return provideClosePositionTicket(module, dealerProvider.get());
  }

  public static DealTicket<ClosePositionModel, ClosePositionStreams> provideClosePositionTicket(
      IndividualClosePositionModule module, PositionDealer dealer) {
    DealTicket<ClosePositionModel, ClosePositionStreams> provided = module.provideClosePositionTicket(dealer);
    // A null ticket raises a NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static IndividualClosePositionModule_ProvideClosePositionTicketFactory create(
      IndividualClosePositionModule module, Provider<PositionDealer> dealerProvider) {
    return new IndividualClosePositionModule_ProvideClosePositionTicketFactory(module, dealerProvider);
  }
}
