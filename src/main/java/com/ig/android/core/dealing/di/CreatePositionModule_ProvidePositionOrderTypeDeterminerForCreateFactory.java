/*
 * Supplies a PositionOrderTypeDeterminer to Dagger by handing the current MarketDealerStreams and
 * DealingConfiguration to CreatePositionModule.providePositionOrderTypeDeterminerForCreate. get()
 * resolves both dependency providers on each call and routes through the static helper, which
 * rejects a null result. The static create method and the static helper let other code build the
 * factory, or run the provision, without writing the constructor call itself.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionModule_ProvidePositionOrderTypeDeterminerForCreateFactory implements Factory<PositionOrderTypeDeterminer> {
  private final CreatePositionModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  public CreatePositionModule_ProvidePositionOrderTypeDeterminerForCreateFactory(
      CreatePositionModule module, Provider<MarketDealerStreams> marketDealerStreamsProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
    this.dealingConfigurationProvider = dealingConfigurationProvider;
  }

  @Override
  public PositionOrderTypeDeterminer get() {
    // Keeps no cached instance: each call resolves both providers, streams first and then
    // configuration, and asks the module again.
    return providePositionOrderTypeDeterminerForCreate(module, marketDealerStreamsProvider.get(), dealingConfigurationProvider.get());
  }

  public static CreatePositionModule_ProvidePositionOrderTypeDeterminerForCreateFactory create(
      CreatePositionModule module, Provider<MarketDealerStreams> marketDealerStreamsProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider) {
    return new CreatePositionModule_ProvidePositionOrderTypeDeterminerForCreateFactory(module, marketDealerStreamsProvider, dealingConfigurationProvider);
  }

  public static PositionOrderTypeDeterminer providePositionOrderTypeDeterminerForCreate(
      CreatePositionModule instance, MarketDealerStreams marketDealerStreams, DealingConfiguration config) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching the consumer.
    return Preconditions.checkNotNull(instance.providePositionOrderTypeDeterminerForCreate(marketDealerStreams, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
