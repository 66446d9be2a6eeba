/*
 * Supplies MarketStatisticsInteractor by passing a MarketDetailsMarketStatisticsInteractor from
 * the provider through MarketDetailsModule.provideMarketStatisticsInteractor. Code that injects
 * the interface gets whatever the module returns for it. get() resolves the dependency on each
 * call, and the static method throws a NullPointerException if the module yields null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.marketstatistics.MarketDetailsMarketStatisticsInteractor;
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDetailsModule_ProvideMarketStatisticsInteractorFactory
    implements Factory<MarketStatisticsInteractor> {
  private final MarketDetailsModule module;

  /**
   * This is fetched lazily in get(), so constructing this factory never touches the interactor.
   */
  private final Provider<MarketDetailsMarketStatisticsInteractor> interactorProvider;

  public MarketDetailsModule_ProvideMarketStatisticsInteractorFactory(
      MarketDetailsModule module,
      Provider<MarketDetailsMarketStatisticsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MarketStatisticsInteractor get() {
    return provideMarketStatisticsInteractor(module, interactorProvider.get());
  }

  public static MarketStatisticsInteractor provideMarketStatisticsInteractor(
      MarketDetailsModule instance, MarketDetailsMarketStatisticsInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideMarketStatisticsInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
