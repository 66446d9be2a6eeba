/*
 * Exposes the close-position ticket from AggregatedClosePositionModule to Dagger. get() fetches an
 * AggregatedPositionDealer from its provider and passes it, with the module stored at
 * construction, to the static provideClosePositionTicket. That method calls the module and rejects
 * a null result. The dealer is requested again on every get(), so whether callers share one
 * depends on that provider's scope.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedClosePositionModule_ProvideClosePositionTicketFactory implements Factory<DealTicket<ClosePositionModel, ClosePositionStreams>> {
  private final AggregatedClosePositionModule module;

  private final Provider<AggregatedPositionDealer> dealerProvider;

  public AggregatedClosePositionModule_ProvideClosePositionTicketFactory(
      AggregatedClosePositionModule module, Provider<AggregatedPositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  /**
   * Builds the same object as the constructor; wiring code can use it instead of calling new.
   */
  public static AggregatedClosePositionModule_ProvideClosePositionTicketFactory create(
      AggregatedClosePositionModule module, Provider<AggregatedPositionDealer> dealerProvider) {
    return new AggregatedClosePositionModule_ProvideClosePositionTicketFactory(module, dealerProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so consumers never
   * receive a null ticket.
   */
  public static DealTicket<ClosePositionModel, ClosePositionStreams> provideClosePositionTicket(
      AggregatedClosePositionModule instance, AggregatedPositionDealer dealer) {
    return Preconditions.checkNotNull(instance.provideClosePositionTicket(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealTicket<ClosePositionModel, ClosePositionStreams> get() {
    return provideClosePositionTicket(module, dealerProvider.get());
  }
}
