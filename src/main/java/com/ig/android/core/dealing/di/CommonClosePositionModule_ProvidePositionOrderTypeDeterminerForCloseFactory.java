/*
 * Provides the PositionOrderTypeDeterminer used for closing positions, built by
 * CommonClosePositionModule. get() reads MarketDealerStreams and then DealingConfiguration from
 * their providers. Java evaluates arguments left to right, so that order holds. Both values go to
 * the static providePositionOrderTypeDeterminerForClose with the stored module, and a null
 * determiner is rejected. Both providers are called again on every get(), so the freshness of
 * streams and configuration depends on their scopes.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionModule_ProvidePositionOrderTypeDeterminerForCloseFactory implements Factory<PositionOrderTypeDeterminer> {
  private final CommonClosePositionModule module;

  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  public CommonClosePositionModule_ProvidePositionOrderTypeDeterminerForCloseFactory(
      CommonClosePositionModule module, Provider<MarketDealerStreams> streamsProvider,
      Provider<DealingConfiguration> configurationProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so callers always
   * get a usable determiner.
   */
  public static PositionOrderTypeDeterminer providePositionOrderTypeDeterminerForClose(
      CommonClosePositionModule instance, MarketDealerStreams streams,
      DealingConfiguration configuration) {
    return Preconditions.checkNotNull(instance.providePositionOrderTypeDeterminerForClose(streams, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, taking the module and both providers unchanged.
   */
  public static CommonClosePositionModule_ProvidePositionOrderTypeDeterminerForCloseFactory create(
      CommonClosePositionModule module, Provider<MarketDealerStreams> streamsProvider,
      Provider<DealingConfiguration> configurationProvider) {
    return new CommonClosePositionModule_ProvidePositionOrderTypeDeterminerForCloseFactory(module, streamsProvider, configurationProvider);
  }

  @Override
  public PositionOrderTypeDeterminer get() {
    return providePositionOrderTypeDeterminerForClose(module, streamsProvider.get(), configurationProvider.get());
  }
}
