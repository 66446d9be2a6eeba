/*
 * Provides the knockout create-position ticket from CreateKnockoutPositionModule. get() takes a
 * MarketDealer from its provider and passes it to the static provideCreateKnockoutPositionTicket
 * with the stored module. The result is a DealTicket typed with KnockoutCreatePositionStreams
 * rather than the plain create-position streams, and a null result is rejected. The dealer is
 * fetched on every get(), so any sharing of it depends on its provider.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.MarketDealer;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionModule_ProvideCreateKnockoutPositionTicketFactory implements Factory<DealTicket<CreatePositionModel, KnockoutCreatePositionStreams>> {
  private final CreateKnockoutPositionModule module;

  private final Provider<MarketDealer> dealerProvider;

  public CreateKnockoutPositionModule_ProvideCreateKnockoutPositionTicketFactory(
      CreateKnockoutPositionModule module, Provider<MarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  /**
   * Builds the same object as the constructor; it only stores the module and provider.
   */
  public static CreateKnockoutPositionModule_ProvideCreateKnockoutPositionTicketFactory create(
      CreateKnockoutPositionModule module, Provider<MarketDealer> dealerProvider) {
    return new CreateKnockoutPositionModule_ProvideCreateKnockoutPositionTicketFactory(module, dealerProvider);
  }

  /**
   * A null ticket from the module ends in a NullPointerException with this message.
   */
  public static DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> provideCreateKnockoutPositionTicket(
      CreateKnockoutPositionModule instance, MarketDealer dealer) {
    return Preconditions.checkNotNull(instance.provideCreateKnockoutPositionTicket(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> get() {
    return provideCreateKnockoutPositionTicket(module, dealerProvider.get());
  }
}
