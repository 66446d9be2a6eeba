/*
 * Provides the create-position ticket from CreatePositionModule. get() obtains a MarketDealer from
 * its provider and passes it to the static provideCreatePositionTicket together with the stored
 * module. The result is a DealTicket<CreatePositionModel, CreatePositionStreams>, and null is
 * rejected. The dealer is fetched on every get(), so any sharing of it depends on its provider's
 * scope.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.positions.MarketDealer;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionModule_ProvideCreatePositionTicketFactory implements Factory<DealTicket<CreatePositionModel, CreatePositionStreams>> {
  private final CreatePositionModule module;

  private final Provider<MarketDealer> dealerProvider;

  public CreatePositionModule_ProvideCreatePositionTicketFactory(CreatePositionModule module,
      Provider<MarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CreatePositionModule_ProvideCreatePositionTicketFactory create(
      CreatePositionModule module, Provider<MarketDealer> dealerProvider) {
    return new CreatePositionModule_ProvideCreatePositionTicketFactory(module, dealerProvider);
  }

  /**
   * Throws NullPointerException carrying this message if the module returns null.
   */
  public static DealTicket<CreatePositionModel, CreatePositionStreams> provideCreatePositionTicket(
      CreatePositionModule instance, MarketDealer dealer) {
    return Preconditions.checkNotNull(instance.provideCreatePositionTicket(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealTicket<CreatePositionModel, CreatePositionStreams> get() {
    return provideCreatePositionTicket(module, dealerProvider.get());
  }
}
