/*
 * Supplies a StreamFacade by resolving a SubscriptionMapper and an RxStreamerClient and passing
 * both to ChartModule.provideStreamFacade. The mapper is the same type that
 * ChartModule_ProvideMapperFactory produces. The module's result is null-checked, and each get()
 * calls the module again.
 */
package com.ig.android.core.dealing.deal.chart.di;

import com.ig.android.core.chart.streaming.StreamFacade;
import com.ig.android.core.chart.streaming.SubscriptionMapper;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideStreamFacadeFactory implements Factory<StreamFacade> {
  private final ChartModule module;

  private final Provider<SubscriptionMapper> mapperProvider;

  private final Provider<RxStreamerClient> clientProvider;

  public ChartModule_ProvideStreamFacadeFactory(ChartModule module,
      Provider<SubscriptionMapper> mapperProvider, Provider<RxStreamerClient> clientProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public StreamFacade get() {
    // The mapper is resolved before the client; if resolving either one throws, the module is not
    // called.
    return provideStreamFacade(module, mapperProvider.get(), clientProvider.get());
  }

  public static ChartModule_ProvideStreamFacadeFactory create(ChartModule module,
      Provider<SubscriptionMapper> mapperProvider, Provider<RxStreamerClient> clientProvider) {
    return new ChartModule_ProvideStreamFacadeFactory(module, mapperProvider, clientProvider);
  }

  public static StreamFacade provideStreamFacade(ChartModule instance, SubscriptionMapper mapper,
      RxStreamerClient client) {
    // A null facade from the module raises a NullPointerException with this message rather than
    // reaching chart code.
    return Preconditions.checkNotNull(instance.provideStreamFacade(mapper, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
