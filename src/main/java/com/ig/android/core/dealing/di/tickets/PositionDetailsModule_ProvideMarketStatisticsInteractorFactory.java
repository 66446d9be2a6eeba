/*
 * Binds the MarketStatisticsInteractor interface to a PositionDetailsMarketStatisticsInteractor
 * for the position details module. get() obtains the concrete interactor from its provider and
 * passes it to the module's provider method. The static method checks that method's return value
 * for null before handing it back.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor;
import com.ig.android.core.dealing.widget.marketstatistics.PositionDetailsMarketStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionDetailsModule_ProvideMarketStatisticsInteractorFactory implements Factory<MarketStatisticsInteractor> {
  private final PositionDetailsModule module;

  /**
   * Consumers asking for the interface receive whatever the module returns when given this
   * concrete interactor.
   */
  private final Provider<PositionDetailsMarketStatisticsInteractor> interactorProvider;

  public PositionDetailsModule_ProvideMarketStatisticsInteractorFactory(
      PositionDetailsModule module,
      Provider<PositionDetailsMarketStatisticsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MarketStatisticsInteractor get() {
    return provideMarketStatisticsInteractor(module, interactorProvider.get());
  }

  public static MarketStatisticsInteractor provideMarketStatisticsInteractor(
      PositionDetailsModule instance, PositionDetailsMarketStatisticsInteractor interactor) {
    // Being static, this can be used with an interactor already in hand, and it keeps the same
    // null check.
    return Preconditions.checkNotNull(instance.provideMarketStatisticsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
