/*
 * Exposes the edit-position ticket from AggregatedEditPositionModule to Dagger. Each get() takes a
 * fresh AggregatedPositionDealer from its provider and passes it to the static
 * provideEditPositionTicket together with the stored module. That method delegates to the module
 * and fails on a null result. The module and provider are fixed at construction, and any sharing
 * of the dealer depends on how its provider is scoped.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedEditPositionModule_ProvideEditPositionTicketFactory implements Factory<DealTicket<EditPositionModel, EditPositionStreams>> {
  private final AggregatedEditPositionModule module;

  private final Provider<AggregatedPositionDealer> dealerProvider;

  public AggregatedEditPositionModule_ProvideEditPositionTicketFactory(
      AggregatedEditPositionModule module, Provider<AggregatedPositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static AggregatedEditPositionModule_ProvideEditPositionTicketFactory create(
      AggregatedEditPositionModule module, Provider<AggregatedPositionDealer> dealerProvider) {
    return new AggregatedEditPositionModule_ProvideEditPositionTicketFactory(module, dealerProvider);
  }

  /**
   * Throws NullPointerException carrying this message when the module returns null, so no null
   * ticket reaches a consumer.
   */
  public static DealTicket<EditPositionModel, EditPositionStreams> provideEditPositionTicket(
      AggregatedEditPositionModule instance, AggregatedPositionDealer dealer) {
    return Preconditions.checkNotNull(instance.provideEditPositionTicket(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealTicket<EditPositionModel, EditPositionStreams> get() {
    return provideEditPositionTicket(module, dealerProvider.get());
  }
}
