/*
 * Exposes an EditPositionMarketStatisticsInteractor through the MarketStatisticsInteractor type by
 * passing it to the edit-position module. get() resolves the concrete interactor from its
 * provider, then the static method delegates to the module and rejects a null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.marketstatistics.EditPositionMarketStatisticsInteractor;
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideMarketStatisticsInteractorFactory implements Factory<MarketStatisticsInteractor> {
  private final EditPositionTicketModule module;

  /**
   * Provider of the concrete interactor; it is resolved on each get(), and no instance is cached
   * in this factory.
   */
  private final Provider<EditPositionMarketStatisticsInteractor> interactorProvider;

  public EditPositionTicketModule_ProvideMarketStatisticsInteractorFactory(
      EditPositionTicketModule module,
      Provider<EditPositionMarketStatisticsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static MarketStatisticsInteractor provideMarketStatisticsInteractor(
      EditPositionTicketModule module, EditPositionMarketStatisticsInteractor interactor) {
    MarketStatisticsInteractor provided = module.provideMarketStatisticsInteractor(interactor);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public MarketStatisticsInteractor get() {
    // The interactor is resolved before the module is called, so an exception from its provider
    // stops the call here.
    return provideMarketStatisticsInteractor(module, interactorProvider.get());
  }
}
